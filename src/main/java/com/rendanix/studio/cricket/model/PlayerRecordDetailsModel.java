/*
 * Holds one row of a bowling record table as fifteen strings, among them player, matches, balls,
 * conceded, wickets, bbi, bbm, average, strike rate and economy. Accessors copy values in and out
 * without parsing or validation.
 */
package com.rendanix.studio.cricket.model;

public class PlayerRecordDetailsModel {

	/**
	 * No field has an initializer, so every field is null until set, and toString prints null for
	 * it.
	 */
	private String balls;
	private String conceded;
	/**
	 * The average, strike rate and economy are stored, not derived from balls, conceded and
	 * wickets. For example, 1200 balls, 600 conceded and 30 wickets give 20.0, 40.0 and 3.0 only
	 * if the caller sets those strings.
	 */
	private String bowling_average;
	private String bowling_strike_rate;
	private String economy_rate;
	private String innings_bowled;
	private String five_wickets;
	private String ten_wickets;
	private String player;
	private String matches;
	private String span;
	/**
	 * bbi and bbm are separate free-text fields; nothing here relates them to wickets or conceded.
	 */
	private String bbi;
	private String bbm;
	private String wickets;
	private String abbreviation_teams;


	/**
	 * Prints the fields in alphabetical order rather than declaration order, which is the same
	 * order as the getters below.
	 */
	@Override
	public String toString() {
		return "PlayerRecordDetailsModel{" +
				"abbreviation_teams='" + abbreviation_teams + '\'' +
				", balls='" + balls + '\'' +
				", bbi='" + bbi + '\'' +
				", bbm='" + bbm + '\'' +
				", bowling_average='" + bowling_average + '\'' +
				", bowling_strike_rate='" + bowling_strike_rate + '\'' +
				", conceded='" + conceded + '\'' +
				", economy_rate='" + economy_rate + '\'' +
				", five_wickets='" + five_wickets + '\'' +
				", innings_bowled='" + innings_bowled + '\'' +
				", matches='" + matches + '\'' +
				", player='" + player + '\'' +
				", span='" + span + '\'' +
				", ten_wickets='" + ten_wickets + '\'' +
				", wickets='" + wickets + '\'' +
				'}';
	}

	public String getAbbreviation_teams() {
		return abbreviation_teams;
	}

	public void setAbbreviation_teams(String abbreviation_teams) {
		this.abbreviation_teams = abbreviation_teams;
	}

	public String getBalls() {
		return balls;
	}

	public void setBalls(String balls) {
		this.balls = balls;
	}

	public String getBbi() {
		return bbi;
	}

	public void setBbi(String bbi) {
		this.bbi = bbi;
	}

	public String getBbm() {
		return bbm;
	}

	public void setBbm(String bbm) {
		this.bbm = bbm;
	}

	public String getBowling_average() {
		return bowling_average;
	}

	public void setBowling_average(String bowling_average) {
		this.bowling_average = bowling_average;
	}

	public String getBowling_strike_rate() {
		return bowling_strike_rate;
	}

	public void setBowling_strike_rate(String bowling_strike_rate) {
		this.bowling_strike_rate = bowling_strike_rate;
	}

	public String getConceded() {
		return conceded;
	}

	public void setConceded(String conceded) {
		this.conceded = conceded;
	}

	public String getEconomy_rate() {
		return economy_rate;
	}

	public void setEconomy_rate(String economy_rate) {
		this.economy_rate = economy_rate;
	}

	public String getFive_wickets() {
		return five_wickets;
	}

	public void setFive_wickets(String five_wickets) {
		this.five_wickets = five_wickets;
	}

	public String getInnings_bowled() {
		return innings_bowled;
	}

	public void setInnings_bowled(String innings_bowled) {
		this.innings_bowled = innings_bowled;
	}

	public String getMatches() {
		return matches;
	}

	public void setMatches(String matches) {
		this.matches = matches;
	}

	public String getPlayer() {
		return player;
	}

	/**
	 * Stores only the player's name text. There is no id field, so rows can be told apart only by
	 * their content.
	 */
	public void setPlayer(String player) {
		this.player = player;
	}

	public String getSpan() {
		return span;
	}

	public void setSpan(String span) {
		this.span = span;
	}

	public String getTen_wickets() {
		return ten_wickets;
	}

	public void setTen_wickets(String ten_wickets) {
		this.ten_wickets = ten_wickets;
	}

	public String getWickets() {
		return wickets;
	}

	public void setWickets(String wickets) {
		this.wickets = wickets;
	}


}
