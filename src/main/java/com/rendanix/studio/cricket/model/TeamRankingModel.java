/*
 * Holds one team's rank, points, name, ratings and id as strings, set and read without parsing.
 */
package com.rendanix.studio.cricket.model;

/**
 * One team row of a ranking list.
 */
public class TeamRankingModel {

    /**
     * Rank stays text, so sorting it as a string would put "10" before "2".
     */
    private String rank;
    private String points;
    private String team;
    private String ratings;
    private String team_id;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getRatings() {
        return ratings;
    }

    public void setRatings(String ratings) {
        this.ratings = ratings;
    }

    /**
     * team_id has a setter but no getter, so it cannot be read back through this class.
     */
    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }
}
