/*
 * Holds one row of a player's career figures as sixteen strings: headings and
 * records_class_medium_name, then appearance counts, batting totals and rates, milestones,
 * boundaries and fielding dismissals. Every accessor copies a value in or out without parsing or
 * checking, so numbers keep whatever text form the caller supplied.
 */
package com.rendanix.studio.cricket.model;

public class PlayerInfoModel {
    /**
     * No field has an initializer, so all of them start null, unlike the empty-string defaults in
     * the scorecard models. A getter on an unset field returns null, and toString prints the word
     * null for it.
     */
    private String headings;
    private String records_class_medium_name;
    private String matches;
    private String innings;
    private String notouts;
    private String runs;
    private String high_score;
    /**
     * The average and strike rate are stored as given, not computed from runs, innings, not-outs
     * or balls faced. For example, 500 runs over 12 innings with 2 not-outs shows an average of
     * 50.0 only if the caller sets that text.
     */
    private String batting_average;
    private String balls_faced;
    private String batting_strike_rate;
    private String hundreds;
    private String fifties;
    private String fours;
    private String sixes;
    private String caught;
    private String stumped;

    /**
     * Lists all sixteen fields in declaration order, so a single log line shows which values have
     * been filled in.
     */
    @Override
    public String toString() {
        return "PlayerInfoModel{" +
                "headings='" + headings + '\'' +
                ", records_class_medium_name='" + records_class_medium_name + '\'' +
                ", matches='" + matches + '\'' +
                ", innings='" + innings + '\'' +
                ", notouts='" + notouts + '\'' +
                ", runs='" + runs + '\'' +
                ", high_score='" + high_score + '\'' +
                ", batting_average='" + batting_average + '\'' +
                ", balls_faced='" + balls_faced + '\'' +
                ", batting_strike_rate='" + batting_strike_rate + '\'' +
                ", hundreds='" + hundreds + '\'' +
                ", fifties='" + fifties + '\'' +
                ", fours='" + fours + '\'' +
                ", sixes='" + sixes + '\'' +
                ", caught='" + caught + '\'' +
                ", stumped='" + stumped + '\'' +
                '}';
    }

    public String getHeadings() {
        return headings;
    }

    /**
     * Stores the reference as given; passing null returns the field to its unset state.
     */
    public void setHeadings(String headings) {
        this.headings = headings;
    }

    public String getRecords_class_medium_name() {
        return records_class_medium_name;
    }

    public void setRecords_class_medium_name(String records_class_medium_name) {
        this.records_class_medium_name = records_class_medium_name;
    }

    public String getMatches() {
        return matches;
    }

    public void setMatches(String matches) {
        this.matches = matches;
    }

    public String getInnings() {
        return innings;
    }

    public void setInnings(String innings) {
        this.innings = innings;
    }

    public String getNotouts() {
        return notouts;
    }

    public void setNotouts(String notouts) {
        this.notouts = notouts;
    }

    /**
     * Runs, like every count here, is returned exactly as stored, so callers that parse it must
     * handle null and non-numeric text.
     */
    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public String getHigh_score() {
        return high_score;
    }

    public void setHigh_score(String high_score) {
        this.high_score = high_score;
    }

    public String getBatting_average() {
        return batting_average;
    }

    public void setBatting_average(String batting_average) {
        this.batting_average = batting_average;
    }

    public String getBalls_faced() {
        return balls_faced;
    }

    public void setBalls_faced(String balls_faced) {
        this.balls_faced = balls_faced;
    }

    public String getBatting_strike_rate() {
        return batting_strike_rate;
    }

    public void setBatting_strike_rate(String batting_strike_rate) {
        this.batting_strike_rate = batting_strike_rate;
    }

    public String getHundreds() {
        return hundreds;
    }

    public void setHundreds(String hundreds) {
        this.hundreds = hundreds;
    }

    public String getFifties() {
        return fifties;
    }

    public void setFifties(String fifties) {
        this.fifties = fifties;
    }

    public String getFours() {
        return fours;
    }

    public void setFours(String fours) {
        this.fours = fours;
    }

    public String getSixes() {
        return sixes;
    }

    public void setSixes(String sixes) {
        this.sixes = sixes;
    }

    /**
     * Caught and stumped are separate fields with no combined total; callers add them if they need
     * one.
     */
    public String getCaught() {
        return caught;
    }

    public void setCaught(String caught) {
        this.caught = caught;
    }

    public String getStumped() {
        return stumped;
    }

    public void setStumped(String stumped) {
        this.stumped = stumped;
    }
}
