/*
 * Holds one commentary entry: ball label, text, runs, over and innings number, all stored as
 * strings that default to empty.
 */
package com.rendanix.studio.cricket.model;

public class CommentaryItem {
	/**
	 * These fields have package access, so other classes in this package can read or write them
	 * directly without going through the setters.
	 */
	String ball_text = "";
	String cms_text = "";
	String runs = "";
	String over = "";
	String inningsNumber = "";

	public String getInningsNumber() {
		return inningsNumber;
	}

	public void setInningsNumber(String inningsNumber) {
		this.inningsNumber = inningsNumber;
	}

	/**
	 * Lists all five fields in declaration order, for logging and debugging.
	 */
	@Override
	public String toString() {
		return "CommentaryItem{" +
				"ball_text='" + ball_text + '\'' +
				", cms_text='" + cms_text + '\'' +
				", runs='" + runs + '\'' +
				", over='" + over + '\'' +
				", inningsNumber='" + inningsNumber + '\'' +
				'}';
	}

	public String getBall_text() {
		return ball_text;
	}

	public void setBall_text(String ball_text) {
		this.ball_text = ball_text;
	}

	public String getCms_text() {
		return cms_text;
	}

	public void setCms_text(String cms_text) {
		this.cms_text = cms_text;
	}

	public String getRuns() {
		return runs;
	}

	public void setRuns(String runs) {
		this.runs = runs;
	}

	public String getOver() {
		return over;
	}

	public void setOver(String over) {
		this.over = over;
	}
}
