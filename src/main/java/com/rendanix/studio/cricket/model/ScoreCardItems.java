/*
 * Holds one scorecard: an innings count, lists of live score entries, batsmen, bowlers and
 * fall-of-wicket records, and an extras object. Every list and the extras start as empty, non-null
 * instances, so callers can add to them right after construction. Getters hand back the stored
 * objects themselves, so changes made through them alter this scorecard, and setters swap in the
 * given reference, null included.
 */
package com.rendanix.studio.cricket.model;

import java.util.ArrayList;

//Model class
public class ScoreCardItems {
    /**
     * Stays zero until setNoOfInnings is called; nothing here keeps it in step with the lists.
     */
    private int noOfInnings = 0;
    private ArrayList<LiveScoreCardModel> liveScoreCardModelsList = new ArrayList<>();
    private ArrayList<BatsMan> batsMans = new ArrayList<>();
    private ArrayList<Bowler>  bowlers = new ArrayList<>();
    private ArrayList<FallOfWickets> fallOfWickets = new ArrayList<>();
    private ExtrasItems extras = new ExtrasItems();

    public ScoreCardItems() {

    }

    public ArrayList<LiveScoreCardModel> getLiveScoreCardModelsList() {
        return liveScoreCardModelsList;
    }

    public void setLiveScoreCardModelsList(ArrayList<LiveScoreCardModel> liveScoreCardModelsList) {
        this.liveScoreCardModelsList = liveScoreCardModelsList;
    }

    public int getNoOfInnings() {
        return noOfInnings;
    }

    public void setNoOfInnings(int noOfInnings) {
        this.noOfInnings = noOfInnings;
    }

    public ArrayList<BatsMan> getBatsMans() {
        return batsMans;
    }

    public void setBatsMans(ArrayList<BatsMan> batsMans) {
        this.batsMans = batsMans;
    }

    public ArrayList<Bowler> getBowlers() {
        return bowlers;
    }

    public void setBowlers(ArrayList<Bowler> bowlers) {
        this.bowlers = bowlers;
    }

    public ArrayList<FallOfWickets> getFallOfWickets() {
        return fallOfWickets;
    }

    public void setFallOfWickets(ArrayList<FallOfWickets> fallOfWickets) {
        this.fallOfWickets = fallOfWickets;
    }

    public ExtrasItems getExtras() {
        return extras;
    }

    public void setExtras(ExtrasItems extras) {
        this.extras = extras;
    }
}
