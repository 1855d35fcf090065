/*
 * Lists one constant for each kind of remote request the app makes, so a single response handler
 * can tell which call a result belongs to.
 */
package com.milavan.cainiaostation.constants;

/**
 * mtop请求类型常量
 */

public enum RequestTypeConstants {
    /**
     * 1、获取用户未签收的驿站订单
     */
    TYPE_QUERY_UNSIGNED_STATION_ORDERS,
    /**
     * 2、获取用户已签收的驿站订单
     */
    TYPE_QUERY_SIGNED_STATION_ORDERS,
    /**
     * 3、签收菜鸟驿站的订单
     */
    TYPE_SIGN_STATION_ORDER,
    /**
     * 5、创建代寄订单
     */
    TYPE_CREATE_PROXY_ORDER,
    /**
     * 6、取消代寄下单
     */
    TYPE_CANCEL_PROXY_ORDER,
    /**
     * 7、取消送件接单
     */
    TYPE_CANCEL_SEND_ORDER,
    /**
     * 8、查询用户信息
     */
    TYPE_QUERY_USER_INFO,
    /**
     * 1-1、 查询订单详情或者代寄的订单详情
     */
    TYPE_GET_ENTRUST_ORDER_DETAIL,
    /**
     * 1-2、上传用户图像到个人中心
     */
    TYPE_UPLOAD_USER_PIC_URL,
    /**
     * 1-3、确认代寄的订单到件
     */
    TYPE_CONFIRM_PROXY_ORDER_ARRIVED,
    /**
     * 1-4、获取用户众包评分
     */
    TYPE_GET_CROWDSOURCE_LATEST_EVALUATE_INFO,
    /**
     * 1-5、提交用户众包评分
     */
    TYPE_COMMIT_CROWDSOURCE_EVALUATE_INFO,

    /**
     * 查询寄件人的各状态订单列表
     */
    TYPE_QUERY_SENDER_ORDER_LIST_BY_STATUS,


    /**
     * 获取支付宝支付的app参数
     */
    TYPE_GET_APP_ALIPAY_INFO,

    /**
     * The numbers in the doc comments are labels, not ordinal() values. ordinal() counts
     * declaration order from 0, so this constant is 14, and inserting a constant earlier shifts
     * every later ordinal.
     */
    TYPE_GET_FAV_STATIONS_INFO


}
