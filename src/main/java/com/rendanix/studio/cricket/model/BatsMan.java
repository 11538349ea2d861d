/*
 * Holds one batsman's scorecard line: identity, figures, dismissal text and role flags, all set
 * through plain setters with no checks or derived values. Figures are kept as strings, so any
 * formatting, such as a strike rate with decimals, is left to the caller, and nothing here parses
 * or validates them.
 */
package com.rendanix.studio.cricket.model;

public class BatsMan {
	private String BatsManId = "";
	/**
	 * Figures start as "-" rather than empty or zero, so a batsman whose numbers have not been set
	 * yet shows a dash; id, dismissal and name start empty instead.
	 */
	private String Runs = "-";
	private String balls = "-";
	private String fours = "-";
	private String sixes = "-";
	private String strikeRate = "-";

	private String Dismissal = "";
	private String batsManName = "";
	/**
	 * All four flags start false until set. Nothing here keeps onStrike consistent with batting or
	 * limits how many batsmen carry a flag, so callers must do that.
	 */
	private boolean batting;
	private boolean onStrike;
	private boolean captain;
	private boolean keeper;

	/**
	 * Lists every field, so one call shows the full state for logging.
	 */
	@Override
	public String toString() {
		return "BatsMan{" +
				"BatsManId='" + BatsManId + '\'' +
				", Runs='" + Runs + '\'' +
				", balls='" + balls + '\'' +
				", fours='" + fours + '\'' +
				", sixes='" + sixes + '\'' +
				", strikeRate='" + strikeRate + '\'' +
				", Dismissal='" + Dismissal + '\'' +
				", batsManName='" + batsManName + '\'' +
				", batting=" + batting +
				", onStrike=" + onStrike +
				", captain=" + captain +
				", keeper=" + keeper +
				'}';
	}

	public String getBatsManId() {
		return BatsManId;
	}

	public void setBatsManId(String batsManId) {
		BatsManId = batsManId;
	}

	public String getRuns() {
		return Runs;
	}

	public void setRuns(String runs) {
		Runs = runs;
	}

	public String getBalls() {
		return balls;
	}

	public void setBalls(String balls) {
		this.balls = balls;
	}

	public String getFours() {
		return fours;
	}

	public void setFours(String fours) {
		this.fours = fours;
	}

	public String getSixes() {
		return sixes;
	}

	public void setSixes(String sixes) {
		this.sixes = sixes;
	}

	public String getStrikeRate() {
		return strikeRate;
	}

	public void setStrikeRate(String strikeRate) {
		this.strikeRate = strikeRate;
	}

	public String getDismissal() {
		return Dismissal;
	}

	public void setDismissal(String dismissal) {
		Dismissal = dismissal;
	}

	public boolean isBatting() {
		return batting;
	}

	public void setBatting(boolean batting) {
		this.batting = batting;
	}

	public boolean isOnStrike() {
		return onStrike;
	}

	public void setOnStrike(boolean onStrike) {
		this.onStrike = onStrike;
	}

	public String getBatsManName() {
		return batsManName;
	}

	public void setBatsManName(String batsManName) {
		this.batsManName = batsManName;
	}

	public boolean isCaptain() {
		return captain;
	}

	public void setCaptain(boolean captain) {
		this.captain = captain;
	}

	public boolean isKeeper() {
		return keeper;
	}

	public void setKeeper(boolean keeper) {
		this.keeper = keeper;
	}
}
