/*
 * Holds a series' match id, start date, type name, status and name as strings with plain getters
 * and setters, plus a toString that prints all five.
 */
package com.rendanix.studio.cricket.model;

public class SeriesModel {

	/**
	 * The first three fields start as "" but series_status and series_name start as null, so their
	 * getters return null and toString prints "null" until set; being package-private, all five
	 * can also be written directly from this package.
	 */
	String
			matchId = "",
			startDate = "",
			series_type_name = "",
			series_status,
			series_name;

	@Override
	public String toString() {
		return "SeriesModel{" +
				"matchId='" + matchId + '\'' +
				", startDate='" + startDate + '\'' +
				", series_type_name='" + series_type_name + '\'' +
				", series_status='" + series_status + '\'' +
				", series_name='" + series_name + '\'' +
				'}';
	}

	public String getMatchId() {
		return matchId;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getSeries_type_name() {
		return series_type_name;
	}

	public void setSeries_type_name(String series_type_name) {
		this.series_type_name = series_type_name;
	}

	public String getSeries_status() {
		return series_status;
	}

	public void setSeries_status(String series_status) {
		this.series_status = series_status;
	}

	public String getSeries_name() {
		return series_name;
	}

	public void setSeries_name(String series_name) {
		this.series_name = series_name;
	}




}
