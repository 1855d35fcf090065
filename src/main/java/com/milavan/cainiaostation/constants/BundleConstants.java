/*
 * Defines the string keys that one screen uses to hand values to another, for example the fields
 * shown on the courier's send-detail page. Each value is unique in this class, so two keys never
 * overwrite each other.
 */
package com.milavan.cainiaostation.constants;

public class BundleConstants {


    public static final String KEY_STATION_STATION_DTO = "key_station_station_dto";
    public static final String KEY_PIC_INFO = "is_pic_info";


    /**
     * The value differs from the constant name, so code on both sides must use this constant
     * rather than a literal built from the name.
     */
    public static final String KEY_FILLINFO_RETURN_ORDERCODE = "is_proxy_fill_info_order_code";
    public static final String KEY_ENTRUST_ORDER_ID = "entrust_order_id";
    public static final String KEY_IS_AGOO_INFO = "is_agoo_info";
    public static final String KEY_STATION_ORDER_ID = "station_order_id";
    public static final String KEY_STATION_ORDER_CODE = "station_order_code";
    public static final String KEY_STATION_ID = "station_id";
    public static final String KEY_ENTRUST_SHOW_FRAGMENT = "entrust_show_fragment";

    public static final String KEY_ITEM_POSITION_RETURN = "is_item_position_return";
    public static final String KEY_ITEM_RESULI_RETURN = "is_item_result_return";

    // 用于控制跳转到快递员接单的哪个tab页面
    public static final String KEY_GO_COURIERWORKACTIVITY_SHOWTYPE = "is_courieractivity_showtype";

    /**
     * This key and the matching _RETURN keys above hold different strings, so they never overwrite
     * each other's entry.
     */
    public static final String KEY_ITEM_POSITION = "is_item_position";
    public static final String KEY_COURIER_ITEM_POSITION = "is_courier_item_position";


    // 快递员寄件详情页需要的信息
    public static final String KEY_EXTRA_SEARIALNUMBER = "extra_searialNumber";
    /**
     * Keys are compared case-sensitively, so the camel-case part of these values must be matched
     * exactly.
     */
    public static final String KEY_EXTRA_ORDERTYPE = "extra_orderType";
    public static final String KEY_EXTRA_COMPANYNAME = "extra_companyName";
    public static final String KEY_EXTRA_STATIONNAME = "extra_stationName";
}
