/*
 * String keys of push-message JSON fields; the link, bizType, mailNo and tpCode values match the
 * keys the handlers read.
 */
package com.milavan.cainiaostation.constants;

public class STAgooConstants {

    public static final String Param_BizType = "bizType";
    public static final String Param_LinkUrl = "url";

    // 短信通知固定参数
    public static final String Param_MailNo = "mailNo";
    /**
     * Named CpCode but holds the key "tpCode", the same literal AgooStationHandler reads.
     */
    public static final String Param_CpCode = "tpCode";

    //授权取件消息通知的参数
    public static final String Param_StationId = "stationId";
    public static final String Param_IntrustName = "intrustName";
    public static final String Param_PlientName = "clientName";
    public static final String Param_ProxyOrderCode = "proxyOrderCode";
    public static final String Param_CpName = "tpName";

}
