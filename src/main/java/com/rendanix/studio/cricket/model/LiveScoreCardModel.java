package com.rendanix.studio.cricket.model;

/**
 * The live part of a scorecard: the recent balls and the status line.
 */
public class LiveScoreCardModel {

    private String prevOver;
    private String status;

    public String getPrevOver() {
        return prevOver;
    }

    public void setPrevOver(String prevOver) {
        this.prevOver = prevOver;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
