/*
 * Collects the event and argument keys for usage statistics, grouped by screen under the section
 * comments. Every value in the class is distinct, so each event is counted on its own. Most groups
 * share a leading word, such as "tackpackage_" or "station_", but not every one does.
 */
package com.milavan.cainiaostation.constants;

public class StatisticsConstants {

    /**
     * Longitude and latitude are stored under two separate keys rather than one combined value.
     */
    public static final String GET_LNG_KEY = "lng_key";
    public static final String GET_LAT_KEY = "lat_key";

    public static final String SENT_PACKAGE_ARGS_KEY = "sent_package_args_key";

    // 首页曝光点
    public static final String KEY_STATION_BANNER = "statin_banner";

    //我要取件
    public static final String KEY_TACKPACKAGE_WAITPICKUP = "tackpackage_waitpickup"; // 待接单取件
    /**
     * The pick-up events share the "tackpackage_" prefix, so a prefix filter on it selects this
     * whole section.
     */
    public static final String KEY_TACKPACKAGE_WAITPICKUPRECRUIT = "tackpackage_waitpickuprecruit"; // 待接单招募短信
    public static final String KEY_TACKPACKAGE_WAITPICKUPPHONE = "tackpackage_waitpickupphone"; // 待接单电话
    public static final String KEY_TACKPACKAGE_PICKUP = "tackpackage_pickup"; // 取件
    public static final String KEY_TACKPACKAGE_PICKUPPHONE = "tackpackage_pickupphone"; // 取件电话
    public static final String KEY_TACKPACKAGE_PICKUPEVALUATE = "tackpackage_pickupevaluate"; // 取件评价
    public static final String KEY_TACKPACKAGE_PICKUPPRECRUITIINFO ="tackpackage_pickuprecruitinfo"; //我要取件：招募详情

    //我要寄件
    public static final String KEY_SENDNOPAYMENT_ONLINEPAY = "sendpay_onlinepay"; // 待支付
    /**
     * These two values begin with different words, so no single prefix covers the send-package
     * events.
     */
    public static final String KEY_WAITGETORDER_PORTRAIT = "waitgetorder_portrait"; //待接单头像
    public static final String KEY_WAITORDER_GRABORDER = "waitorder_graborder"; //待接单抢单

    public static final String KEY_WAITPICKUP_INFO = "waitpickup_info"; // 待接单业务信息数据

    /**
     * "pickup_info" is also the tail of "waitpickup_info", so a suffix or substring match on it
     * selects both events; compare the whole string.
     */
    public static final String KEY_PICKUP_INFO = "pickup_info"; // 待取件业务信息数据

    //成长页面
    public static final String KEY_MYMISSION_STATION = "mymission_station"; // 我的任务点击站点
    public static final String KEY_MYMISSION_EVALUATE = "mymission_evaluate"; // 我的任务点击评价
    public static final String KEY_MYMISSION_EVALUTESUBMIT = "mymission_evaluatesubmit"; // 评价页面点击提交

    //招募页面
    public static final String KEY_RECRUI_JOIN = "recruit_join"; // 认证加入取件点击加入
    /**
     * These values use the prefix "recruit_", which is longer than the RECRUI in the constant
     * names.
     */
    public static final String KEY_RECRUI_EVALUATESUBMIT = "recruit_evaluatesubmit"; // 认证加入取件评价页面点击提交

    //驿站菜单页面
    public static final String KEY_EXCLUSIVE_STATION_SENDPACKAGE = "sendpackage"; // 寄件
    /**
     * This value lacks the "station_" prefix that the other events in this section carry, so
     * grouping by that prefix leaves it out.
     */
    public static final String KEY_EXCLUSIVE_STATION_MYSTATIONDETAIL = "station_mystationdetail"; // 我的驿站
    public static final String KEY_EXCLUSIVE_STATION_NEW_USER_RED_ENVELOPE = "station_new_user_red_envelope"; // 新人红包
    public static final String KEY_EXCLUSIVE_STATION_MAP = "station_map"; // 地图
    /**
     * This is a different string from KEY_STATION_BANNER's value, so the two banners are counted
     * as separate events.
     */
    public static final String KEY_EXCLUSIVE_STATION_BANNER = "station_banner"; // banner
    public static final String KEY_EXCLUSIVE_STATION_FINDSTATION = "station_findstation"; // nearby
    public static final String KEY_EXCLUSIVE_STATION_MARKET_MORE = "station_market_more"; // 查看更多优惠
    public static final String KEY_EXCLUSIVE_STATION_TAKEPACKAGE = "station_takepackage"; // 取件
    public static final String KEY_EXCLUSIVE_STATION_STATIONDETAIL = "station_stationdetail"; // 详情页面
    public static final String KEY_EXCLUSIVE_STATION_WAITCOLLECTION = "station_waitcollection"; // 待揽件
    /**
     * The value ends in "sendpay", not in the PAY from the constant name.
     */
    public static final String KEY_EXCLUSIVE_STATION_PAY = "station_sendpay"; // 付款寄件
    /**
     * The three product keys differ only in their last letter.
     */
    public static final String KEY_EXCLUSIVE_STATION_PRODUCT_A = "station_product_a"; // A产品
    public static final String KEY_EXCLUSIVE_STATION_PRODUCT_B = "station_product_b"; // B产品
    public static final String KEY_EXCLUSIVE_STATION_PRODUCT_C = "station_product_c"; // C产品

    //我的审核页面
    public static final String KEY_NEARBYSTATION_STATIONDETAIL = "nearbystation_stationdetail"; // 附近站点补充资料点击
}
