/*
 * Holds one player's ranking row as eight mutable String fields, with plain getters and setters
 * and a toString that prints all eight. Every field starts null, and RankingData never fills
 * countryId, so it stays null unless a caller sets it.
 */
package com.rendanix.studio.cricket.model;

public class RankingModel {
    private String countryAbbr;
    private String countryId;
    private String countryName;
    private String player;
    private String playerObjectId;
    /**
     * Rank and ratings arrive as text copied from the response, so ordering rows by them
     * numerically requires parsing.
     */
    private String rank;
    private String ratings;
    /**
     * Holds an image path, or the empty string that RankingData sets for ODI bowlers past the
     * ninth; null means the field was never set.
     */
    private String playerImage;

    @Override
    public String toString() {
        // Each value is quoted, so an unset field prints as 'null' while an empty one prints as
        // '', which tells the two cases apart.
        return "RankingModel{" +
                "countryAbbr='" + countryAbbr + '\'' +
                ", countryId='" + countryId + '\'' +
                ", countryName='" + countryName + '\'' +
                ", player='" + player + '\'' +
                ", playerObjectId='" + playerObjectId + '\'' +
                ", rank='" + rank + '\'' +
                ", ratings='" + ratings + '\'' +
                ", playerImage='" + playerImage + '\'' +
                '}';
    }

    public String getCountryAbbr() {
        return countryAbbr;
    }

    public void setCountryAbbr(String countryAbbr) {
        this.countryAbbr = countryAbbr;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getPlayer() {
        return player;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public String getPlayerObjectId() {
        return playerObjectId;
    }

    public void setPlayerObjectId(String playerObjectId) {
        this.playerObjectId = playerObjectId;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getRatings() {
        return ratings;
    }

    public void setRatings(String ratings) {
        this.ratings = ratings;
    }

    public String getPlayerImage() {
        return playerImage;
    }

    public void setPlayerImage(String playerImage) {
        this.playerImage = playerImage;
    }
}
