/*
 * Holds the string keys under which cached data and one-time display flags are stored. Changing a
 * value makes anything stored under the old key unreachable.
 */
package com.milavan.cainiaostation.constants;

public class SharedPreConstants {
    public static final String CACHED_PROXY_USER_INFO = "cached_proxy_user_info";
    public static final String CACHED_PROXY_USER_INFO_SCHOOL_ID = "cached_proxy_user_info_school_id";
    /**
     * Like several keys here, the value does not follow the constant name, so only the value
     * matters for stored data.
     */
    public static final String CACHED_LAST_ENTRUST_ORDER_INFO = "cached_last_entrust_order_user_info";
    public static final String CACHED_STATION_MAIN_PAGE_DATA_FAV = "cached_station_mainpapa_data_fav";
    public static final String CACHED_STATION_MAIN_PAGE_DATA_NEARBY = "cached_station_mainpapa_data_nearby";
    public static final String CACHED_STATION_SCHOOL_MAIN_PAGE_DATA_FAV = "cached_station_school_mainpapa_data_fav";
    /**
     * These two values end in an underscore so that a suffix can be appended to form a per-suffix
     * key. The _TIME value itself begins with "cached_user_info_", so a prefix search on that
     * string matches both families.
     */
    public static final String CACHED_USER_INFO = "cached_user_info_";
    public static final String CACHED_USER_INFO_TIME = "cached_user_info_time_";
    public static final String CACHED_FAV_STATIONS = "cached_fav_stations";
    /**
     * Unlike the other cache keys, this value has no "cached_" prefix, so a search on that prefix
     * would miss it.
     */
    public static final String CACHED_SELF_PICK_BAGS_UNREAD_NUMBER = "self_pick_bags_unread_number";

    public final static String REGISTER_COURIER = "register_courier";

    public final static String SHOW_ENTRUST_ORDER_TITLE = "show_entrust_order_title";

    public final static String SHADE_SHOW_STATION_ADDRESS = "shade_show_station_address";
    public static final String STATION_SHOW_SHADE = "station_show_shade";
    public static final String SHADE_SHOW_EVALUATE = "shade_show_evaluate";

}
