package com.milavan.commonlibrary.navigation.constant;

/**
 * Which page the station tab shows: its kind ("weex" or "h5") and URL. STATION_TYPE and
 * STATION_URL are set by the host when it configures the tab; the defaults apply while they are
 * empty.
 */
public class NavigationConstant {

    public static String STATION_TYPE = "";
    public static String STATION_URL = "";

    public static final String STATION_DEFAULT_TYPE = "weex";
    public static final String STATION_DEFAULT_URL = "guoguo://go/stationProfile";
}
