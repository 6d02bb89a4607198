package com.belneza.kompas.official.configs;

/**
 * Values the legacy screens share.
 */
public class Global {
    public static final String EMPTY = "";

    /**
     * What a lookup in DatabasePersistentData returns when no row matched.
     */
    public static final String STRING_ARRAY_EMPTY = "[]";

    public static final boolean DEBUG_MODE = false;
    public static final int DEBUG_QA_BUILD = 0;

    public static final int ACTIVITY_REQUEST_CODE = 1;
    public static final long DAY_MILLISECONDS = 24L * 60 * 60 * 1000;

    /**
     * Ad units of the article's top, bottom and middle banners.
     */
    public static final String GOOGLE_ADS_ID = "/6499/example/banner";
    public static final String GOOGLE_ADS_ID_2 = "/6499/example/banner";
    public static final String GOOGLE_ADS_ID_MIDDLE = "/6499/example/banner";
}
