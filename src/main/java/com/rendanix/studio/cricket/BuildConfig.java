package com.rendanix.studio.cricket;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.rendanix.studio.cricket";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 25;
    public static final String VERSION_NAME = "2.9";
    public static final String Base_URL = "http://203.0.113.10/ipl/api/";
    public static final String Key = "YOUR_API_KEY";
}
