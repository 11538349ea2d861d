/*
 * Holds one fall-of-wicket record: a batsman id and name, the over and score recorded for it, and
 * two partners with their partnership runs. Every field is a string that defaults to empty, and
 * every accessor is a plain pass-through.
 */
package com.rendanix.studio.cricket.model;

public class FallOfWickets {
	private String BatsmanId = "";

	private String Over = "";
	private String Score = "";

	private String Name = "";
	/**
	 * The partners are stored as parallel name and id pairs: player1Name goes with player1Id and
	 * player2Name with player2Id. Nothing here checks that the members of a pair match.
	 */
	private String player1Name = "";
	private String player2Name = "";

	private String player1Id = "";
	private String player2Id = "";

	/**
	 * Partnership runs, stored as a string. The value is not derived from Score or from anything
	 * else here.
	 */
	private String partnerShipRun = "";

	@Override
	public String toString() {
		return "FallOfWickets{" +
				"BatsmanId='" + BatsmanId + '\'' +
				", Over='" + Over + '\'' +
				", Score='" + Score + '\'' +
				", Name='" + Name + '\'' +
				", player1Name='" + player1Name + '\'' +
				", player2Name='" + player2Name + '\'' +
				", player1Id='" + player1Id + '\'' +
				", player2Id='" + player2Id + '\'' +
				", partnerShipRun='" + partnerShipRun + '\'' +
				'}';
	}

	public String getPlayer1Name() {
		return player1Name;
	}

	public void setPlayer1Name(String player1Name) {
		this.player1Name = player1Name;
	}

	public String getPlayer2Name() {
		return player2Name;
	}

	public void setPlayer2Name(String player2Name) {
		this.player2Name = player2Name;
	}

	public String getPlayer1Id() {
		return player1Id;
	}

	public void setPlayer1Id(String player1Id) {
		this.player1Id = player1Id;
	}

	public String getPlayer2Id() {
		return player2Id;
	}

	public void setPlayer2Id(String player2Id) {
		this.player2Id = player2Id;
	}

	public String getPartnerShipRun() {
		return partnerShipRun;
	}

	public void setPartnerShipRun(String partnerShipRun) {
		this.partnerShipRun = partnerShipRun;
	}

	public String getBatsmanId() {
		return BatsmanId;
	}

	public void setBatsmanId(String batsmanId) {
		BatsmanId = batsmanId;
	}

	public String getOver() {
		return Over;
	}

	public void setOver(String over) {
		Over = over;
	}

	public String getScore() {
		return Score;
	}

	public void setScore(String score) {
		Score = score;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}
}
