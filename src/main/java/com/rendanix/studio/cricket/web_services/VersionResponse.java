/*
 * Holds two version strings, one per platform, returned unchanged by the getters; both stay null
 * until set.
 */
package com.rendanix.studio.cricket.web_services;

public class VersionResponse {
    private String android;
    private String iOS;

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public String getIOS() {
        return iOS;
    }

    public void setIOS(String iOS) {
        this.iOS = iOS;
    }
}
