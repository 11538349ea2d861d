/*
 * Holds one row of a points table as twelve mutable String fields, each read and written through a
 * plain getter and setter with no validation or conversion. Every value, including the ones named
 * Match, Won and Pts, is kept as text, so callers that compare or add them must parse them first.
 */
package com.rendanix.studio.cricket.model;

public class PointTableModel {
    /**
     * No field has an initializer, so each getter returns null until its setter has been called.
     */
    private String Pos;
    private String Team;
    private String Match;
    private String Won;
    private String lost;
    private String Tied;
    private String Nr;
    private String Pts;
    private String teamAbbr;
    private String teamId;
    private String drawn;
    private String netRunRte;

    public String getNetRunRte() {
        return netRunRte;
    }

    public void setNetRunRte(String netRunRte) {
        this.netRunRte = netRunRte;
    }

    public String getDrawn() {
        return drawn;
    }

    public void setDrawn(String drawn) {
        this.drawn = drawn;
    }

    @Override
    public String toString() {
        return "PointTableModel{" +
                "Pos='" + Pos + '\'' +
                ", Team='" + Team + '\'' +
                ", Match='" + Match + '\'' +
                ", Won='" + Won + '\'' +
                ", lost='" + lost + '\'' +
                ", Tied='" + Tied + '\'' +
                ", Nr='" + Nr + '\'' +
                ", Pts='" + Pts + '\'' +
                ", teamAbbr='" + teamAbbr + '\'' +
                ", teamId='" + teamId + '\'' +
                '}';
    }

    public String getPos() {
        return Pos;
    }

    /**
     * Stores the argument exactly as given, null included; none of the setters check or trim their
     * input.
     */
    public void setPos(String Pos) {
        this.Pos = Pos;
    }

    public String getTeam() {
        return Team;
    }

    public void setTeam(String Team) {
        this.Team = Team;
    }

    public String getMatch() {
        return Match;
    }

    public void setMatch(String Match) {
        this.Match = Match;
    }

    public String getWon() {
        return Won;
    }

    public void setWon(String Won) {
        this.Won = Won;
    }

    public String getLost() {
        return lost;
    }

    public void setLost(String lost) {
        this.lost = lost;
    }

    public String getTied() {
        return Tied;
    }

    public void setTied(String Tied) {
        this.Tied = Tied;
    }

    public String getNr() {
        return Nr;
    }

    public void setNr(String Nr) {
        this.Nr = Nr;
    }

    public String getPts() {
        return Pts;
    }

    public void setPts(String Pts) {
        this.Pts = Pts;
    }

    public String getTeamAbbr() {
        return teamAbbr;
    }

    public void setTeamAbbr(String teamAbbr) {
        this.teamAbbr = teamAbbr;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
