/*
 * Carries one fixture's text fields, from match id and teams to scores, status and start time, all
 * read and written through plain accessors. Identity rests only on matchId and groundId: equals
 * and hashCode both use just those two, so the object keeps the same hash while its scores or
 * status change. Every field starts as an empty string, so getters return "" rather than null
 * until a setter stores something else.
 */
package com.rendanix.studio.cricket.model;

import android.util.Log;

public class SeriesFixtureData {
	/**
	 * Defaulting each field to "" lets equals, hashCode and toString work without null checks as
	 * long as no setter is given null.
	 */
	private String matchId = "",title = "",description = "",matchType = "",team1URL="",team2URL = "",team1Score = "",team2Score = "",status = "",
			brk = "",matchStatus = "",inningNo = "",startDateTime = "",fullDescription = "",groundId = "";

	/**
	 * Requires the exact same class, so a subclass instance never equals a SeriesFixtureData. Two
	 * fixtures with matchId "101" and groundId "7" are equal even if their titles or scores
	 * differ; one with groundId "8" is not.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		SeriesFixtureData that = (SeriesFixtureData) o;

		// Throws if this object's matchId was set to null; a null matchId in the other object
		// simply gives false.
		if (!matchId.equals(that.matchId)) return false;
        return groundId.equals(that.groundId);

    }

	@Override
	public String toString() {
		return "SeriesFixtureData{" +
				"matchId='" + matchId + '\'' +
				", title='" + title + '\'' +
				", description='" + description + '\'' +
				", matchType='" + matchType + '\'' +
				", team1URL='" + team1URL + '\'' +
				", team2URL='" + team2URL + '\'' +
				", team1Score='" + team1Score + '\'' +
				", team2Score='" + team2Score + '\'' +
				", status='" + status + '\'' +
				", brk='" + brk + '\'' +
				", matchStatus='" + matchStatus + '\'' +
				", inningNo='" + inningNo + '\'' +
				", startDateTime='" + startDateTime + '\'' +
				", fullDescription='" + fullDescription + '\'' +
				", groundId='" + groundId + '\'' +
				'}';
	}

    @Override
    public int hashCode() {
        // Combines the two fields that equals compares, so equal fixtures hash alike. It throws if
        // either has been set to null.
        int result = matchId.hashCode();
        result = 31 * result + groundId.hashCode();
        return result;
    }

    public String getGroundId() {
		return groundId;
	}

	public void setGroundId(String groundId) {
		this.groundId = groundId;
	}

	public String getMatchId() {
		return matchId;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getMatchType() {
		return matchType;
	}

	public void setMatchType(String matchType) {
		this.matchType = matchType;
	}

	public String getTeam1URL() {
		return team1URL;
	}

	public void setTeam1URL(String team1URL) {
		this.team1URL = team1URL;
	}

	public String getTeam2URL() {
		return team2URL;
	}

	public void setTeam2URL(String team2URL) {
		this.team2URL = team2URL;
	}

	public String getTeam1Score() {
		return team1Score;
	}

	public void setTeam1Score(String team1Score) {
		this.team1Score = team1Score;
	}

	public String getTeam2Score() {
		return team2Score;
	}

	public void setTeam2Score(String team2Score) {
		this.team2Score = team2Score;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getBrk() {
		return brk;
	}

	public void setBrk(String brk) {
		this.brk = brk;
	}

	public String getMatchStatus() {
		return matchStatus;
	}

	public void setMatchStatus(String matchStatus) {
		this.matchStatus = matchStatus;
	}

	public String getInningNo() {
		return inningNo;
	}

	public void setInningNo(String inningNo) {
		this.inningNo = inningNo;
	}

	public String getStartDateTime() {

		// Each read writes the current start time to the debug log under the tag "start-".
		Log.d("start-",this.startDateTime);
		return startDateTime;
	}

	public void setStartDateTime(String startDateTime) {


		this.startDateTime = startDateTime;
	}

	public String getFullDescription() {
		return fullDescription;
	}

	public void setFullDescription(String fullDescription) {
		this.fullDescription = fullDescription;
	}
}
