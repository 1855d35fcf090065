/*
 * String tags for station event types; each constant holds a short lowercase tag.
 */
package com.milavan.cainiaostation.constants;

public class StationDefConstants {

    public static final String EventType_Select = "sendselect";
    public static final String EventType_Fav = "fav";
    /**
     * For example, EventTpye_SendHome_Nearby holds "sendhomenearby".
     */
    public static final String EventTpye_SendNearby = "sendnearby";
    public static final String EventTpye_SendHome_Nearby = "sendhomenearby";
    public static final String EventType_SendHistory = "sendhistory";
    public static final String EventType_SendSearch = "sendsearch";
    public static final String EventType_Detail = "detail";
}
