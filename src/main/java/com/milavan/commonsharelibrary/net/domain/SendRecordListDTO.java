/*
 * Holds one sent-record entry as a plain bean: a private field per item, each with a getter
 * returning the stored value and a setter replacing it, with no validation or derived values.
 * There is no constructor beyond the default, so String, Long, Integer and Date fields start null
 * and booleans start false, which means an unset number or date reaches callers as null.
 */
package com.milavan.commonsharelibrary.net.domain;

import java.util.Date;

public class SendRecordListDTO {

    private static final long serialVersionUID = -7926713551557529877L;

    private String stationOrderCode;//站点快递单号

    /**
     * Boxed Long, so an unset id is null and assigning it to a long throws NullPointerException.
     */
    private Long stationId;//站点ID


    /**
     * 发件记录信息
     */
    private Integer orderStatus;  //订单状态码

    private String orderStatusDesc;  //订单状态描述

    private Date gmtCreate;//填单时间
    private Date gmtModified;//交易时间，建议显示平台的交易时间

    private String mailNo;//运单号
    private String sendCode;//发件码-发件安全码
    /**
     * Primitive flags: a value never set reads as false rather than null, so a false value and a
     * missing one look the same.
     */
    private boolean canCancel;
    private boolean showDetail;
    private String promptDesc;
    private String payCode;//支付码



    /**
     * Held as a String, not a boolean: test it with equals against the text value and expect null
     * when unset.
     */
    private String payStatus;//商家运费支付状态 true-已支付，false-未支付

    private String alipayAccount;//退款支付宝账号

    /**
     * The field keeps the is prefix while its accessors drop it (isAcceptOrderTimeout,
     * setAcceptOrderTimeout), so the bean property is acceptOrderTimeout; a mapper that binds by
     * field name would expect the key isAcceptOrderTimeout instead. isTakeOrderTimeout below
     * follows the same pattern.
     */
    private boolean isAcceptOrderTimeout;

    private boolean isTakeOrderTimeout;

    private String showComplainText;

    /**
     * 取件服务
     */
    private String pickupService;
    private String pickupServiceDesc;

    //收件对象地址详情
    private String receiverAddress;

    //收件对象地区代码
    private String receiverAreaCode;

    private String receiverName;

    //站点收件时间
    private Date stationGetGoodsTime;

    //送往菜鸟时间
    private Date onlineSendToCpTime;

    //菜鸟收件时间
    private Date cpGetGoodsTime;

    //业务订单号
    private Long tradeId;

    //退单号
    private Long refundId;

    public Long getStationId() {
        return stationId;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }

    public String getStationOrderCode() {
        return stationOrderCode;
    }

    public void setStationOrderCode(String stationOrderCode) {
        this.stationOrderCode = stationOrderCode;
    }

    /**
     * Returns the boxed Integer as stored; switching on it or comparing it with == against an int
     * unboxes it and throws NullPointerException when unset.
     */
    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing it through the result changes
     * this record too; every Date getter here behaves the same way.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Stores the caller's Date instance itself, so later edits to that object show up here.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    public String getSendCode() {
        return sendCode;
    }

    public void setSendCode(String sendCode) {
        this.sendCode = sendCode;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public boolean isShowDetail() {
        return showDetail;
    }

    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }

    public String getPromptDesc() {
        return promptDesc;
    }

    public void setPromptDesc(String promptDesc) {
        this.promptDesc = promptDesc;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public boolean isAcceptOrderTimeout() {
        return isAcceptOrderTimeout;
    }

    public void setAcceptOrderTimeout(boolean acceptOrderTimeout) {
        isAcceptOrderTimeout = acceptOrderTimeout;
    }

    public boolean isTakeOrderTimeout() {
        return isTakeOrderTimeout;
    }

    public void setTakeOrderTimeout(boolean takeOrderTimeout) {
        isTakeOrderTimeout = takeOrderTimeout;
    }

    public String getShowComplainText() {
        return showComplainText;
    }

    public void setShowComplainText(String showComplainText) {
        this.showComplainText = showComplainText;
    }

    public String getPickupService() {
        return pickupService;
    }

    public void setPickupService(String pickupService) {
        this.pickupService = pickupService;
    }

    public String getPickupServiceDesc() {
        return pickupServiceDesc;
    }

    public void setPickupServiceDesc(String pickupServiceDesc) {
        this.pickupServiceDesc = pickupServiceDesc;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverAreaCode() {
        return receiverAreaCode;
    }

    public void setReceiverAreaCode(String receiverAreaCode) {
        this.receiverAreaCode = receiverAreaCode;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public Date getStationGetGoodsTime() {
        return stationGetGoodsTime;
    }

    public void setStationGetGoodsTime(Date stationGetGoodsTime) {
        this.stationGetGoodsTime = stationGetGoodsTime;
    }

    public Date getOnlineSendToCpTime() {
        return onlineSendToCpTime;
    }

    public void setOnlineSendToCpTime(Date onlineSendToCpTime) {
        this.onlineSendToCpTime = onlineSendToCpTime;
    }

    public Date getCpGetGoodsTime() {
        return cpGetGoodsTime;
    }

    public void setCpGetGoodsTime(Date cpGetGoodsTime) {
        this.cpGetGoodsTime = cpGetGoodsTime;
    }

    /**
     * Nullable Long; compare two ids with equals, since == on Long objects compares references,
     * e.g. two separately boxed 1000L values are not ==, while values from -128 to 127 come from
     * the Long.valueOf cache.
     */
    public Long getTradeId() {
        return tradeId;
    }

    public void setTradeId(Long tradeId) {
        this.tradeId = tradeId;
    }

    /**
     * Nullable like tradeId; null means no value was set.
     */
    public Long getRefundId() {
        return refundId;
    }

    public void setRefundId(Long refundId) {
        this.refundId = refundId;
    }
}
