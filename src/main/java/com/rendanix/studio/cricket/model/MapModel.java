/*
 * Holds one set of batting figures as strings, filled through setters and read back unchanged. No
 * figure is parsed or checked, so a missing value stays null and a strike rate such as "87.5"
 * stays text.
 */
package com.rendanix.studio.cricket.model;

/**
 * One format's batting figures from a player's averages.
 */
public class MapModel {

    /**
     * Stored as given, not derived from runs, which this class does not use for it.
     */
    private String batting_strike_rate;
    private String fifties;
    private String hundreds;
    private String innings;
    private String matches;
    private String runs;

    public String getBatting_strike_rate() {
        return batting_strike_rate;
    }

    public void setBatting_strike_rate(String batting_strike_rate) {
        this.batting_strike_rate = batting_strike_rate;
    }

    public String getFifties() {
        return fifties;
    }

    public void setFifties(String fifties) {
        this.fifties = fifties;
    }

    public String getHundreds() {
        return hundreds;
    }

    public void setHundreds(String hundreds) {
        this.hundreds = hundreds;
    }

    public String getInnings() {
        return innings;
    }

    public void setInnings(String innings) {
        this.innings = innings;
    }

    public String getMatches() {
        return matches;
    }

    public void setMatches(String matches) {
        this.matches = matches;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }
}
