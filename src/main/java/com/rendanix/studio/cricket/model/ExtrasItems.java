/*
 * Plain holder for one innings' summary values, each kept as the text received, so no parsing or
 * arithmetic happens here. A caller that needs numbers must parse them and handle null or empty
 * values itself. Setters store and getters return without validation.
 */
package com.rendanix.studio.cricket.model;

/**
 * One innings' totals and extras, as the scorecard sends them (strings).
 */
public class ExtrasItems {

    /**
     * Every field stays null until its setter runs; nothing fills defaults.
     */
    private String bye;
    private String extra;
    private String lb;
    private String nb;
    private String total;
    private String wb;
    private String wickets;
    /**
     * Stored as given, for example "5.43", and never computed from total and over.
     */
    private String rr;
    private String over;
    private String batId;
    /**
     * Text like the rest; this class keeps no link to other model objects.
     */
    private String bowlId;

    public String getBye() {
        return bye;
    }

    public void setBye(String bye) {
        this.bye = bye;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getLb() {
        return lb;
    }

    public void setLb(String lb) {
        this.lb = lb;
    }

    public String getNb() {
        return nb;
    }

    public void setNb(String nb) {
        this.nb = nb;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getWb() {
        return wb;
    }

    public void setWb(String wb) {
        this.wb = wb;
    }

    public String getWickets() {
        return wickets;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }

    public String getRr() {
        return rr;
    }

    public void setRr(String rr) {
        this.rr = rr;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public String getBatId() {
        return batId;
    }

    public void setBatId(String batId) {
        this.batId = batId;
    }

    public String getBowlId() {
        return bowlId;
    }

    public void setBowlId(String bowlId) {
        this.bowlId = bowlId;
    }
}
