/*
 * Holds one season's history entry as strings (year, winner, runner-up, session, venue, won-by
 * text and a versus title) plus an int array for logos.
 */
package com.rendanix.studio.cricket.model;

public class HistoryModelData {
	private String IplYear = "";
	private String IplWinner = "";
	private String IplRunnerUp = "";
	private String IplSession = "";
	private String IplVenue = "";
	private String IplWonBy = "";
	private String IplvsTitle = "";

	/**
	 * Unlike the strings, the logo array starts null. The setter and getter pass the same array
	 * reference in and out, so a change made through one is seen through the other.
	 */
	private int[] imageLogo;

	public String getIplWonBy() {
		return IplWonBy;
	}

	public void setIplWonBy(String iplWonBy) {
		IplWonBy = iplWonBy;
	}

	public String getIplVenue() {
		return IplVenue;
	}

	public void setIplVenue(String iplVenue) {
		IplVenue = iplVenue;
	}

	public String getIplvsTitle() {
		return IplvsTitle;
	}

	public void setIplvsTitle(String iplvsTitle) {
		IplvsTitle = iplvsTitle;
	}

	public int[] getImageLogo() {
		return imageLogo;
	}

	public void setImageLogo(int[] imageLogo) {
		this.imageLogo = imageLogo;
	}

	public String getIplYear() {
		return IplYear;
	}

	public void setIplYear(String iplYear) {
		IplYear = iplYear;
	}

	public String getIplWinner() {
		return IplWinner;
	}

	public void setIplWinner(String iplWinner) {
		IplWinner = iplWinner;
	}

	public String getIplRunnerUp() {
		return IplRunnerUp;
	}

	public void setIplRunnerUp(String iplRunnerUp) {
		IplRunnerUp = iplRunnerUp;
	}

	public String getIplSession() {
		return IplSession;
	}

	public void setIplSession(String iplSession) {
		IplSession = iplSession;
	}

	/**
	 * Includes only year, winner, runner-up and session. Venue, won-by, title and logos are left
	 * out of the output.
	 */
	@Override
	public String toString() {
		return "HistoryModelData{" +
				"IplYear='" + IplYear + '\'' +
				", IplWinner='" + IplWinner + '\'' +
				", IplRunnerUp='" + IplRunnerUp + '\'' +
				", IplSession='" + IplSession + '\'' +
				'}';
	}
}
