/*
 * Lists navigation route strings. Most are NAV_PREFIX plus a page name, so editing the prefix
 * moves them all; the two entrust routes are spelled out whole, one with the same scheme and one
 * an http address, and do not follow a prefix change.
 */
package com.milavan.commonsharelibrary.etc;

public class STNavUrls {

    /**
     * Concatenations with it are compile-time constants, so other classes inline the values and
     * must be recompiled after a change.
     */
    public static final String NAV_PREFIX = "guoguo://go/";

    /**
     * 发送包裹
     */
    public static final String NAV_URL_STATION_SEND_PACKAGE = NAV_PREFIX + "sendPackageFromStation";

    /**
     * 货架条码扫描
     */
    public static final String NAV_URL_STATION_BARCODE = NAV_PREFIX + "stationBarcode";

    /**
     * 详情
     */
    public static final String NAV_URL_STATION_SEND_DETAIL = NAV_PREFIX + "stationSendDetail";

    /**
     * 打开站点寄件记录
     */
    public static final String NAV_URL_STATION_SEND_RECORD = NAV_PREFIX + "stationSentRecord";

    /**
     * 附近站点
     */
    public static final String NAV_URL_FIND_SELECT_NEARBY_STATION_GO = NAV_PREFIX + "findSelectStation";

    /**
     * 群养打开扫码页面 路由
     */
    public static final String NAV_URL_SELECT_NEARBY_STATION_GO = NAV_PREFIX + "selectNearbyStation";

    /**
     * 对扫到的授权码进行授权
     */
    public static final String NAV_URL_STATION_AUTHORIZE_FRIEND = NAV_PREFIX + "stationAuthorizefriend";

    /**
     * 打开站点已授权代寄包裹列表
     */
    public static final String NAV_URL_STATION_SIGNED_BAG_LIST = NAV_PREFIX + "signedSelfPickBags";


    /**
     * 窗口托管输入快递单号页面
     */
    public static final String NAV_URL_ENTRUST_AT_BAOGUOXIA = "guoguo://go/crowed_source_at_baoguoxia";

    /**
     * 窗口托管拉窗口托管订单列表
     */
    public static final String NAV_URL_ENTRUST_ORDER = "http://milavan.com/entrust_order";
}
