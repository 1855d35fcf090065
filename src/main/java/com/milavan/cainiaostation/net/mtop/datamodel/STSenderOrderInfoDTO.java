/*
 * Plain bean describing one sender order: its codes, status, payment and refund fields, receiver,
 * and timestamps along the handover chain. Every field is private with a matching getter and
 * setter and no logic, so each getter returns exactly what was last set. Unlike PickStationIdDTO
 * it does not implement IMTOPDataObject.
 */
package com.milavan.cainiaostation.net.mtop.datamodel;

import java.util.Date;

public class STSenderOrderInfoDTO {
    // 站点订单code
    private String stationOrderCode;
    
    // 站点主键
    private long stationId;
    
    // 订单状态
    private int orderStatus;
    
    // 状态描述
    private String orderStatusDesc;
    
    // 下单时间
    private Date gmtCreate;
    
    // 更新时间
    private Date gmtModified;
    
    // 物理跟踪号
    private String mailNo;
    
    // 集包号
    private String sendCode;
    
    // 是否可以取消订单
    private boolean canCancel;
    
    // 是否显示查看图片详情按钮
    private boolean showDetail;
    
    // 提示描述文字
    private String promptDesc;
    
    // 支付宝交易号
    private String payCode;
    
    // 支付状态：
    //      PAID(已支付)，其余皆为未支付(UNPAID)
    private String payStatus;
    
    // 是否超过接单TTL
    private boolean isAcceptOrderTimeout;
    
    // 是否超过自提订单
    private boolean isTakeOrderTimeout;
    
    // 是否显示申诉按钮: 为空不显示
    private String showComplainText;
    
    // 自提服务
    private String pickupService;
    
    // 自提服务描述
    private String pickupServiceDesc;
    
    // 目的城市
    private String receiverAddress;
    
    // 目的区域
    private String receiverAreaCode;
    
    // 收件人姓名
    private String receiverName;
    
    // 站点揽件时间
    private Date stationGetGoodsTime;
    
    // 上线发件时间
    private Date onlineSendToCpTime;
    
    // 快递公司收件时间
    private Date cpGetGoodsTime;
    
    // 支付宝交易号
    private long tradeId;
    
    // 退款ID
    private long refundId;
    
    // 支付宝帐号
    private String alipayAccount;

    /**
     * A primitive long, so an order never given a station id reports 0 rather than null.
     */
    public long getStationId() {
        return stationId;
    }

    public void setStationId(long stationId) {
        this.stationId = stationId;
    }

    public String getStationOrderCode() {
        return stationOrderCode;
    }

    public void setStationOrderCode(String stationOrderCode) {
        this.stationOrderCode = stationOrderCode;
    }

    /**
     * Status is a plain int; its text travels separately in orderStatusDesc, and nothing here
     * keeps the two in step.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that mutates it changes this
     * order's creation time.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Stores the caller's Date reference as is; changing that Date afterwards also changes this
     * field.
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

    /**
     * Defaults to false, so an order whose flag was never set reads as not cancellable.
     */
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

    /**
     * Returned raw with no normalising; a null value falls into the unpaid case, since only PAID
     * marks payment.
     */
    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * Both timeout flags default to false, so an unset flag reads as still within its time limit.
     */
    public boolean isAcceptOrderTimeout() {
        return isAcceptOrderTimeout;
    }

    public void setIsAcceptOrderTimeout(boolean isAcceptOrderTimeout) {
        this.isAcceptOrderTimeout = isAcceptOrderTimeout;
    }

    public boolean isTakeOrderTimeout() {
        return isTakeOrderTimeout;
    }

    public void setIsTakeOrderTimeout(boolean isTakeOrderTimeout) {
        this.isTakeOrderTimeout = isTakeOrderTimeout;
    }

    /**
     * No trimming or null handling here, so callers decide how to treat null versus empty when
     * hiding the button.
     */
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

    /**
     * The three handover times stationGetGoodsTime, onlineSendToCpTime and cpGetGoodsTime are
     * independent nullable Dates; nothing here orders them or requires one before another.
     */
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
     * tradeId is a long while payCode holds a trade number as a String; they are set separately
     * and never checked against each other.
     */
    public long getTradeId() {
        return tradeId;
    }

    public void setTradeId(long tradeId) {
        this.tradeId = tradeId;
    }

    /**
     * Defaults to 0 when no refund id was set, which a reader cannot tell apart from a real id of
     * 0.
     */
    public long getRefundId() {
        return refundId;
    }

    public void setRefundId(long refundId) {
        this.refundId = refundId;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    /**
     * Stored as given, with no format check on the account string.
     */
    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

}
