/*
 * Collects shared string keys, action names, integer codes and a default JSON payload as static
 * fields, so separate modules can refer to one literal through one name. The class holds no logic
 * or instance state. Most fields are final compile-time constants, while a few string keys are
 * plain static fields.
 */
package com.milavan.commonsharelibrary.etc;

public class LibConstant {

    /**
     * The class name is stored as plain text, not as a Class reference, so the compiler will not
     * flag it if that class is renamed or moved.
     */
    public static final String FIRST_CLASS_NAME_KEY = "com.milavan.cainiaostation.activitys.StationActivity";

    public static final String SHAREPREFERENCE_NAME = "stationdata";

    public static final String STATION_LOCATION = "cainiai_guoguo_location";

    /**
     * The three strings below are the values for this key. The constant names do not match their
     * values word for word: DEVELOP maps to "pre", DAILY to "test" and RELEASE to "online".
     */
    public static final String GLOBAL_STRING_KEY = "env_flag";
    public static final String GLOBAL_STRING_DEVELOP = "pre";
    public static final String GLOBAL_STRING_DAILY = "test";
    public static final String GLOBAL_STRING_RELEASE = "online";

    /**
     * 存放经纬度信息
     */
    public static final String LAT_KEY = "LAT_KEY";
    /**
     * As with LAT_KEY above, the value is the same text as the constant's name.
     */
    public static final String LON_KEY = "LON_KEY";

    /**
     * 群体名称
     */
    public static final String GROUPNAME_KEY = "android_milavan_app";

    public static final String ACTION_SESSION_EXPIRED = "com.milavan.cainiaostation.SESSION_EXPIRED";

    /**
     * 与阿里日志群体共享TAG
     */
    public static final int TAG_CLICK_PRESS = -613;
    /**
     * The shape tags form a -700 series: -700 for the shape itself and -701 and -702 for its
     * variants. That series is kept apart from the -613 click tag. All four values are negative
     * and distinct, so none collides with another when used in the same keyed lookup.
     */
    public static final int TAG_SHAPE = -700;
    public static final int TAG_SHAPE_OVAL = -701;
    public static final int TAG_SHAPE_RECT = -702;

    /**
     * Unlike the final fields, this and the other non-final static strings in this class are not
     * compile-time constants. Each reference reads the field at run time, and any code can
     * reassign it.
     */
    public static String CROWD_KEY = "open_crowdsource";
    public static String CROWD_TAKEORDER_NUM = "takeorder_number";
    public static String CROWD_GROUP_KEY = "crowdSource";


    /**
     * 首页群体
     */
    public static String GROUP_HOME = "home";
    public static String HOME_BANNER_VERSION = "home_banner_version";
    public static String HOME_HOME_SPLASH = "home_splash";
    public static String HOME_HOME_THEME = "milavan_theme";
    public static String POI_SEARCH_INTERVAL_TIME = "poi_search_interval_time";

    /**
     * 驿站群体
     */
    public static String GROUP_STATION = "station";
    public static String STATION_PICKUP_SERVICE = "station_pickup_service";
    public static String STATION_BANNER_VERSION = "station_banner_version";

    /**
     * 预约群体
     */
    public static String GROUP_SEND_RESERVATION = "send_reservation";
    public static String SEND_RESERVATION_BANNER = "send_reservation_banners";

    /**
     * 物流群体
     */
    public static String GROUP_PACKAGE = "package";

    /**
     * 快递员本地命令群体
     */
    public static String GROUP_POSTMAN = "postman";

    /**
     * 网络不可用
     */
    public static final int NETWORK_UNAVAILABLE = 39313;

    /**
     * mtop系统出错
     */
    public static final int MTOP_SYSTEM_ERROR = 39314;

    /**
     * mtop业务错误
     */
    public static final int MTOP_BIZ_ERROR = 39315;
    /**
     * 距离
     */
    public static final String SENT_DISTANCE_KEY = "SENT_DISTANCE_KEY";
    /**
     * 驿站id
     */
    public static final String SENT_STATIONID_KEY = "SENT_STATIONID_KEY";

    /**
     * Like the distance and station-id keys above, each SENT_* key uses its own constant name as
     * its value.
     */
    public static final String SENT_STATIONNAME_KEY = "SENT_STATIONNAME_KEY";
    public static final String SENT_STANDARDPRICE_KEY = "SENT_STANDARDPRICE_KEY";

    public static final String SENT_SUPPORTALIPAY_KEY = "SENT_SUPPORTALIPAY_KEY";

    public static final String SENT_KUAIDINOHAND_KEY = "SENT_KUAIDINOHAND_KEY";

    ///////////////////////////////////sendoption/////////////////////////////////

    public static final String KEY_STATION_ID = "station_id";
    public static final String KEY_STATION_ORDER_ID="station_order_id";
    public static final String KEY_STATION_ORDER_CODE = "station_order_code";

    public static final String KEY_ENTRUST_ORDER_ID = "entrust_order_id";

    public static final String KEY_ENTRUST_SHOW_FRAGMENT = "entrust_show_fragment";

    public static final String H5_URL_ADDRESS_KEY = "h5_common_url";
    public static final String H5_URL_ADDRESS_TITLE = "h5_common_title";


    /**
     * The two load types are distinct ints, 0 and 1. A new type needs a value not already used
     * here.
     */
    public final static int PHENIX_LOAD_DEFAULT_TYPE = 0;
    public final static int PHENIX_LOAD_FILLET_TYPE = 1;

    /**
     * intent receiver
     * 获取发货点属性值(有px)
     */
    public static final int MILAVAN_ADDRESS_SENT_PACKAGE_FOR_RESULT = 10002;

    /**
     * This code sits between SENT_PACKAGE_FOR_RESULT (10001) and SENT_PACKAGE_SUMBIT_KEY (90006).
     * All four of these codes differ, so one equality check on a returned code tells them apart.
     */
    public static final int MILAVAN_ADDRESS_RECEIVER_PACKAGE_FOR_RESULT = 10003;
    /**
     * 获取发货点属性值
     */
    public static final int SENT_PACKAGE_FOR_RESULT = 10001;

    /**
     * 获取发货点属性值-对方或寄存点地址提交
     */
    public static final int SENT_PACKAGE_SUMBIT_KEY = 90006;


    public static final String SENT_FOR_RESULT_KEY = "SENT_FOR_RESULT_KEY";
    /**
     * 红包地址
     */
    public final static String COUPON_ACTION = "android.intent.action.CouponsDetail";

    public final static String KEY_NEARBYSTATION_PULLDOWN = "nearbystation_pulldown";

    //单个item中左滑显示view，隐藏其他显示view的广播名称
    public final static String COLLECT_BROADCASTRECEIVER_ACTION = "com.milavan.station.COLLECT_BROADCASTRECEIVER_ACTION";
    public final static String KEY_ITEM_POSITION="is_item_position";

    public final static String KEY_STATIONQUERYADDRESS="StationQueryAddress";

    //主题信息
    public final static String THEME_INfO = "theme_info";
    public final static String THEME_VERSION = "theme_version";
    /**
     * The default theme is an escaped JSON object whose fields are all strings: version ("1"),
     * url, startTime and endTime. The backslashes are Java string syntax and are not part of the
     * JSON text.
     */
    public final static String DEFAULT_THEME_INFO = "{\"version\":\"1\",\"url\":\"http://download.taobaocdn.com/freedom/28200/compress/theme.zip\",\"startTime\":\"2015-10-28 00:00:00\",\"endTime\":\"2015-11-20 23:59:59\"}";

    //红包ID和红包金额key
    public final static String COUPON_ID = "coupon_id";
    public final static String COUPON_AMOUNT = "coupon_amount";
    public final static String COUPON_TYPE = "coupon_type";
    public final static String COUPON_BIZ_NAME_IN_USE = "coupon_biz_name_in_use";

    //agoo收到的内容
    public final static String STATION_AGOO_CONTENT = "content";
    //agoo的action
    public final static String STATION_AGOO_ACTION = "com.milavan.station.intent.action.AGOO";
    //区域缓存
    public static final String CACHED_AREA_LIST_FORMAT = "cached_area_list_format";
    /**
     * The area cache keeps three values under separate keys: the formatted list, its version and
     * an area code. A list and its version are therefore stored and read under different names.
     */
    public static final String CACHED_AREA_LIST_VERSION = "cached_area_list_version";
    public static final String CACHED_AREA_CODE = "cached_area_code";

    public static final String FLAG_HOMESPLASH_SETTINGS = "homesplash_settings";//引导页标志

    public static String PACKAGE_KEY_JINGDONG_LOGIN_URL = "jingdong_login";
    /**
     * These two keys are uppercase and end in _KEY, in the same style as LAT_KEY and the SENT_*
     * keys rather than the lowercase keys elsewhere in this class.
     */
    public static final String COMMON_TTID_KEY = "TTID_KEY";
    public static final String COMMON_APPKEY_KEY = "APPKEY_KEY";
}
