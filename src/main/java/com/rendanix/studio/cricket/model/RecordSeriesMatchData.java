/*
 * Carries one match record for display as thirteen String fields, each with a plain getter and
 * setter. Every field starts as an empty string, so getters return "" rather than null until a
 * setter stores something else; passing null to a setter does store null. There is no toString,
 * equals or hashCode, so two instances holding the same values compare unequal and print with the
 * default object text.
 */
package com.rendanix.studio.cricket.model;

public class RecordSeriesMatchData {
    /**
     * matchId is an ordinary mutable field: nothing here keeps it unique or unchanged once set.
     */
    private String matchId = "";
    private String title = "";
    private String description = "";
    private String matchType = "";
    private String team1URL = "";
    private String team2URL = "";
    /**
     * Scores are kept as text exactly as set, with no parsing, so any format passes through but
     * comparing scores requires conversion.
     */
    private String team1Score = "";
    private String team2Score = "";
    private String status = "";
    private String brk = "";
    private String matchStatus = "";
    private String inningNo = "";
    /**
     * The start time is plain text, with no date parsing or time zone handling in this class.
     */
    private String startDateTime = "";

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public String getTeam2URL() {
        return team2URL;
    }

    public void setTeam2URL(String team2URL) {
        this.team2URL = team2URL;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTeam2Score() {
        return team2Score;
    }

    public void setTeam2Score(String team2Score) {
        this.team2Score = team2Score;
    }

    public String getTeam1URL() {
        return team1URL;
    }

    public void setTeam1URL(String team1URL) {
        this.team1URL = team1URL;
    }

    public String getTeam1Score() {
        return team1Score;
    }

    public void setTeam1Score(String team1Score) {
        this.team1Score = team1Score;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getBrk() {
        return brk;
    }

    public void setBrk(String brk) {
        this.brk = brk;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getInningNo() {
        return inningNo;
    }

    public void setInningNo(String inningNo) {
        this.inningNo = inningNo;
    }
}
