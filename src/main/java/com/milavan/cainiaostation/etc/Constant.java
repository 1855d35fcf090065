/*
 * Shared constants for the station app: string keys for passing values between screens and
 * storage, integer codes that tag each network request type, station category numbers, and
 * fallback JSON configs. Nothing is computed here; callers compare or pass these values, so a code
 * must stay unique within the set it is matched against. The request codes fall in 70000s, 80000s
 * and 90000s ranges but are not declared in numeric order, so scan the whole class before choosing
 * a new one.
 */
package com.milavan.cainiaostation.etc;

/**
 * 常量
 */
public class Constant {
    /**
     * Default area data version, zero, kept beside the stored version key KEY_LOCAL_AREA_VERSION
     * further down.
     */
    public final static int DEFAULT_AREA_DATA_VERSION = 0;

    /**
     * The two station id keys differ in spelling, one with an underscore and one in camel case, so
     * a value stored under one is not found under the other; use the one the receiving side reads.
     */
    public final static String STATION_ID_KEY = "station_id";
    public final static String STATION_ID_KEY_WEEX = "stationId";
    public final static String USER_ID_KEY = "USER_ID";

    public final static String STATION_IS_HOME_KEY = "is_home";

    public static final String NEARBY_STATION_REQUEST_FAILED = "60001";
    /**
     * The string "0x9991" read as hexadecimal equals 39313, the value of
     * COMMON_NETWORK_UNAVAILABLE below, so the same number exists in string and int form; keep the
     * two in step if either changes.
     */
    public static final String NETWORK_UNAVAILABLE = "0x9991";
    public static final int COMMON_NETWORK_UNAVAILABLE = 39313;

    /**
     * Request type codes. In the 80001 to 80028 run, 80005 is unassigned and 80011 to 80013 are
     * declared further down, out of order. Two codes with the same value could not be told apart
     * wherever they are compared.
     */
    public static final int NEARBY_STATION_REQUEST_TYPE = 80001;
    public static final int MY_COLLECT_STATION_REQUEST_TYPE = 80002;
    public final static int FIND_STATION_TYPE = 80003;
    public static final int SIGNEDSELFPICK_LIST_TYPE = 80004;
    public static final int AUTHORIZE_FRIEND_GET_LIST_TYPE = 70001;
    public static final int AUTHORIZE_FRIEND_DEL_FRIEND_TYPE = 70002;
    public static final int AUTHORIZE_FRIEND_ADD_FRIEND_TYPE = 70003;
    public static final int GET_CITY_ARE_CODE_TYPE=90001;
    public static final int GET_BARCODE_TYPE=90002;
    public static final int GET_EVALUATE_TYEP=90003;
    public static final int SUBMIT_EVALUATE_TYEP=90004;
    public static final int SEARCH_NEARBY_STATION_TYEP=90005;
    public static final int STATION_SCHOOL_MAIN_DATA_TYEP = 90006;
    public static final int STATION_SCHOOL_USER_TYEP = 90007;
    public static final int STATION_EXCLUSIVE_SHOP_TYPE = 90008;
    public static final int STATION_DETAIL_BASE_TYPE = 90009;
    public static final int STATION_DETAIL_EXTRA_TYPE = 90010;
    public static final int STATION_DETAIL_CREATE_USER_COLLECT = 90011;
    public static final int STATION_DETAIL_DELETE_USER_COLLECT = 90012;
    public static final int STATION_PICKUP_UN_TYPE = 90013;
    public static final int STATION_PICKUP_TYPE = 90014;
    public static final int STATION_HOME_BASIC_TYPE = 90015;
    public static final int STATION_HOME_BASIC_MSG_EXTRA_TYPE = 90016;
    public static final int STATION_ALL_EVALUATION_TYPE = 90017;
    public static final int STATION_MY_EVALUATION_TYPE = 90018;
    public static final int STATION_AR_SQ_SANDBOX_TYPE = 91000;

    /**
     * String station types, separate from the integer station categories that follow.
     */
    public static final String StationType_Send = "send";
    public static final String StationType_Station_Send_Or_Ds = "sendords";
    public static final String StationType_Station_DS = "ds";
    /**
     * Integer station categories run 1 to 5 here and continue with 8, 9, 14 and 17 further down,
     * so a new category must avoid all of these.
     */
    public static final int STATION_TYPE = 1;
    public static final int STATION_SCHOOL = 2;
    public static final int STATION_COMMUNITY_THREE = 3;
    public static final int STATION_PROPERTY = 4;
    public static final int STATION_FROM_MENTIONING_CABINET = 5;
    /**
     * Crowd-source request codes share the 80000s range with the station request codes above, so
     * new codes here must not reuse those values.
     */
    public static final int CROWED_SOURCE_WAIT_TAKE_ORDER_REQUEST_TYPE = 80006;
    public static final int CROWED_SOURCE_TAKE_ORDER_REQUEST_TYPE = 80007;
    public static final int CROWED_SOURCE_STATION_ORDERS_REQUEST_TYPE = 80008;
    public static final int CROWED_SOURCE_CREATE_ORDER_REQUEST_TYPE = 80009;
    public final static int CROWED_SOURCE_REGISTER_STATUS_REQUEST_TYPE = 80010;
    public static final int CROWED_SOURCE_COMMIT_EVALUATE_REQUEST_TYPE = 80014;
    public static final int CROWED_SOURCE_GET_EVALUATE_CONSTANTS_REQUEST_TYPE = 80015;
    public static final int CROWED_SOURCE_ORDER_DETAIL_REQUEST_TYPE = 80016;
    public static final int CROWED_SOURCE_CANCLE_ORDER_REQUEST_TYPE = 80017;
    public static final int CROWED_SOURCE_CONFIRM_ORDER_ARRIVED_REQUEST_TYPE = 80018;
    public static final int QUERY_STATION_SEND_ORDER_REQUEST_TYPE = 80019;
    public static final int QUERY_TAOBAO_USER_INFO_REQUEST_TYPE = 80020;
    public static final int GET_APP_ALIPAY_INFO_REQUEST_TYPE = 80021;
    public static final int STATION_SEND_ORDER_DETAIL_TYPE = 80022;
    public static final int STATION_SEND_ORDER_CANCLE_TYPE = 80023;
    public static final int CROWED_SOURCE_REQUEST_OPEN_TYPE = 80024;
    public static final int GET_STATION_SEND_ORDER_ALIPAY_INFO_REQUEST_TYPE = 80025;
    public static final int GET_STATION_SEND_ORDER_ACTUAL_FEE = 80026;
    public static final int GET_STATION_SEND_ORDER_DIRECT_PAY = 80027;
    public static final int GET_COUPON_LIST = 80028;
    public final static int QUERY_DIVISION_REQUEST_TYPE = 80012;
    public final static int UPLOAD_USER_PIC_REQUEST_TYPE = 80013;
    public final static int SIGNEDSELFPICK_SIGN_ORDER_TYPE = 80011;

    public final static int ENTRUSTORDER_ATBAOGUOXIA_LIST_TYPE = 70004;
    public final static int ENTRUSTORDER_CREATEPAGE_DATA = 70005;
    public final static int ENTRUSTORDER_GETEXTRA_DISCOUNT = 70006;

    public static final int STATION_COMMUNITY_KUAIDI = 9;
    public static final int STATION_COMMUNITY_PERSONAL = 14;
    public static final int STATION_PROFESSION = 17;
    public static final int STATION_LINKAGE = 8;

    /**
     * This code lies well outside the 70000 to 91000 ranges used by the other request codes, so it
     * cannot collide with them.
     */
    public static final int CROWED_SOURCE_REQUEST_CHANGE_SCHOOL = 655361;

    public static final String WEBVIEW_URL = "webview_url";
    public final static String CACHED_LOCATION = "cached_location";

    /**
     * File name and storage keys for local area data; the version key pairs with
     * DEFAULT_AREA_DATA_VERSION.
     */
    public static final String LOCAL_FILE_NAME = "new_area.json";
    public static final String KEY_LOCAL_AREA_VERSION = "localAreaDataVersion";
    public static final String KEY_LOCAL_AREA_DATA = "localAreaData";

    //station notice
    public static final String STATION_NOTICE_URL = "URL";
    public static final String STATION_PICKUP_PARAM_KEY = "ALL_STATION_LIST_KEY";
    public static final String STATION_HOME_BASIC_KEY = "home_station_key";


    /**
     * config
     */
    public static String GROUP_COMMON = "common";

    /**
     * 通讯录权限规则配置
     */
    public static String COMMON_KEY_ADDRESS_LIBRARY = "address_library";
    /**
     * Fallback address library config as JSON, with a format tag, an integer version of 1 and a
     * url field. It is built by concatenation, so the quotes and commas between the pieces must
     * stay balanced for the text to parse.
     */
    public static String ADDRESS_LIBRARY_DEFAULT_CONFIG = "{" +
            "\"format\":\"json_v1\"," +
            "\"version\":1," +
            "\"url\":\"http://wuliu.taobao.com/user/output_address.do?range=all\"" +
            "}";

    /**
     * 对应解析规则
     */
    public static String COMMON_KEY_SCAN_URL_RULE = "scan_url_rule";
    public static String SCAN_URL_RULE_DEFAULT_CONFIG = "";

    /**
     * 对应解析规则
     */
    public static String COMMON_KEY_MOBILE_RULES = "mobile_rules_pre";
    /**
     * Fallback JSON whose version is the quoted string "3", unlike the integer version above. Its
     * content is one string of comma-separated digit groups of differing lengths.
     */
    public static String MOBILE_RULES_DEFAULT_CONFIG = "{" +
            "\"version\":\"3\"," +
            "\"content\":\"134,135,136,137,138,139,150,151,157,158,159,182,184,187,188,170,130,131,132,147,152,155,156,185,186,133,1349,153,180,189,177,176,178,400,181,183\"" +
            "}";
}
