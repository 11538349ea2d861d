/*
 * Holds three bowling figures as strings with value-based equality, so two instances with the same
 * three strings compare equal and hash alike, as keys in hash-based collections need.
 */
package com.rendanix.studio.cricket.model;

public class BolwingModel {

    /**
     * These fields have no default and stay null until set. equals and hashCode call methods on
     * each of them, so all three must be set before either is called.
     */
    private String bowling_strike;
    private String economy_rate;
    private String four_wickets;

    @Override
    public String toString() {
        return "BolwingModel{" +
                "bowling_strike='" + bowling_strike + '\'' +
                ", economy_rate='" + economy_rate + '\'' +
                ", four_wickets='" + four_wickets + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        BolwingModel that = (BolwingModel) obj;

        if (!bowling_strike.equals(that.bowling_strike)) return false;
        if (!economy_rate.equals(that.economy_rate)) return false;
        return four_wickets.equals(that.four_wickets);
    }

    /**
     * Combines the three hashes in field order with the usual multiply-by-31 scheme, over the same
     * fields that equals compares.
     */
    @Override
    public int hashCode() {
        int result = bowling_strike.hashCode();
        result = 31 * result + economy_rate.hashCode();
        result = 31 * result + four_wickets.hashCode();
        return result;
    }

    public String getBowling_strike() {
        return bowling_strike;
    }

    public void setBowling_strike(String bowling_strike) {
        this.bowling_strike = bowling_strike;
    }

    public String getEconomy_rate() {
        return economy_rate;
    }

    public void setEconomy_rate(String economy_rate) {
        this.economy_rate = economy_rate;
    }

    public String getFour_wickets() {
        return four_wickets;
    }

    public void setFour_wickets(String four_wickets) {
        this.four_wickets = four_wickets;
    }
}
