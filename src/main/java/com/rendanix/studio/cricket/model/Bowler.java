/*
 * Holds one bowler's scorecard figures as strings, plus two flags for the current and previous
 * bowler. Every accessor passes values through with no parsing, validation or derived values.
 */
package com.rendanix.studio.cricket.model;

public class Bowler {
    /**
     * All string fields start empty rather than null, so a getter returns an empty string for an
     * unset figure unless a setter has stored null.
     */
    private String BowlerId = "";
    private String Runs = "";
    private String over = "";
    private String wickets = "";
    private String Maidens = "";
    private String Economyrate = "";
    private String Noballs = "";
    private String bowlerName = "";
    private String Wides = "";
    private String Dots = "";
    /**
     * Kept apart from bowlerName; the two names are set independently and are never synced here.
     */
    private String live_current_name = "";
    /**
     * Both flags start false. Nothing here stops one bowler from having both set, or several
     * bowlers from having bowlingNow set, so callers must keep these consistent across the list.
     */
    private boolean bowlingNow;
    private boolean bowlingPrev;

    public boolean isBowlingPrev() {
        return bowlingPrev;
    }

    public void setBowlingPrev(boolean bowlingPrev) {
        this.bowlingPrev = bowlingPrev;
    }

    public String getBowlerId() {
        return BowlerId;
    }

    public void setBowlerId(String bowlerId) {
        BowlerId = bowlerId;
    }

    public String getRuns() {
        return Runs;
    }

    public void setRuns(String runs) {
        Runs = runs;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public String getWickets() {
        return wickets;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }

    public String getMaidens() {
        return Maidens;
    }

    public void setMaidens(String maidens) {
        Maidens = maidens;
    }

    public String getEconomyrate() {
        return Economyrate;
    }

    public void setEconomyrate(String economyrate) {
        Economyrate = economyrate;
    }

    public String getNoballs() {
        return Noballs;
    }

    public void setNoballs(String noballs) {
        Noballs = noballs;
    }

    public String getWides() {
        return Wides;
    }

    public void setWides(String wides) {
        Wides = wides;
    }

    public String getDots() {
        return Dots;
    }

    public void setDots(String dots) {
        Dots = dots;
    }

    public boolean isBowlingNow() {
        return bowlingNow;
    }

    public void setBowlingNow(boolean bowlingNow) {
        this.bowlingNow = bowlingNow;
    }

    public String getBowlerName() {
        return bowlerName;
    }

    public void setBowlerName(String bowlerName) {
        this.bowlerName = bowlerName;
    }

    public String getLive_current_name() {
        return live_current_name;
    }

    public void setLive_current_name(String live_current_name) {
        this.live_current_name = live_current_name;
    }
}
