/*
 * Holds navigation address constants, each built at compile time by joining a scheme, a shared
 * domain and a path, or a custom-scheme prefix and a path. Interface fields are implicitly public
 * static final, so callers read them directly.
 */
package com.milavan.cainiaostation.etc;

public interface StationBundleNavUrls {

    String NAV_DOMAIN = "milavan.com";
    String NAV_PREFIX = "guoguo://go";
    String NAV_HTTP = "http://";
    String NAV_HTTPS = "https://";

    /**
     * Each of these entries joins NAV_HTTP, NAV_DOMAIN and a path, so changing the domain constant
     * moves all of them together.
     */
    String NAV_HTTP_FIND_STATION = NAV_HTTP + NAV_DOMAIN + "/station_find";
    String NAV_HTTP_COMMUNITY_STATION_PICKUP = NAV_HTTP + NAV_DOMAIN + "/station/communityPickup";
    String NAV_HTTP_COMMUNITY_STATION_DETAIL = NAV_HTTP + NAV_DOMAIN + "/station/stationProfile";
    String NAV_HTTP_CROWD_SOURCE_HOME = NAV_HTTP + NAV_DOMAIN + "/station/crowdSourceHome";

    String NAV_HTTP_PICK_BAGS = NAV_HTTP + NAV_DOMAIN + "/self_pick_bags";
    String NAV_HTTP_SEND_PACKAGE = NAV_HTTP + NAV_DOMAIN + "/send_package_from_station";

    /**
     * Despite the NAV_HTTP name, this entry and the ones below start with NAV_PREFIX rather than
     * the HTTP scheme.
     */
    String NAV_HTTP_ALL_STATION_EVALUATION = NAV_PREFIX + "/allComment";
    String NAV_HTTP_NOT_STATION_EVALUATION = NAV_PREFIX + "/unfinishedComment";
    String NAV_HTTP_MY_STATION_EVALUATION = NAV_PREFIX + "/myComment";

    String NAV_HTTP_STATION_FIND = NAV_PREFIX + "/findStation";
    String NAV_HTTP_STATION_DETAIL = NAV_PREFIX + "/stationProfile";
}
