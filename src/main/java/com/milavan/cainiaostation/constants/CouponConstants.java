/*
 * Groups the fixed lowercase strings for coupon queries into three families: source, query type
 * and business type.
 */
package com.milavan.cainiaostation.constants;

public class CouponConstants  {


    // queryType=='selectable' req必传字段
    public final static String Source_Station = "station";
    public final static String Source_Pay = "pay";
    public final static String Source_Xianyu = "xianyu";
    public final static String Source_Mine = "mine";
    public final static String Source_Alipay = "alipay";

    /**
     * Selectable is the query type that the note above the source values refers to.
     */
    public final static String QueryType_Selectable = "selectable";
    public final static String QueryType_Available = "available";
    public final static String QueryType_Unavailable = "unavailable";

    public final static String BizType_Community = "community";
    public final static String BizType_School = "school";
    public final static String BizType_ZhongBao = "zb";

}
