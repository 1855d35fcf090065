/*
 * Holds the summary of one send order as a mutable bean: station and order identifiers, a status
 * code with its text, creation and update times, pickup and receiver details, payment, refund and
 * pricing values, and several display flags. Each accessor reads or writes one field directly,
 * with no validation, conversion or defaulting, so a getter returns exactly what its setter
 * stored. MBSendOrderDTO extends this class and adds complaint, share, sender, receiver, transit,
 * logistics company and station objects on top of these fields, so the two classes serialize
 * together.
 */
package com.milavan.cainiaostation.net.mtop.datamodel.sender;

import java.io.Serializable;
import java.util.Date;

/**
 * Fields without initializers keep the Java defaults. A new instance reports stationId, tradeId
 * and refundId as 0, fee and the prices as 0.0, and every flag as false, and the getters cannot
 * tell these apart from values set on purpose. String and Date fields start as null.
 */
public class MBSimpleSendOrderDTO implements Serializable {

    /**
     * Fixed serialization id; changing it makes Java deserialization reject streams written with
     * the old value, which includes serialized MBSendOrderDTO objects because this class is their
     * superclass.
     */
    private static final long serialVersionUID = -1924506123868947397L;

    /**
     * 站点id
     */
    private long stationId;

    /**
     * 站点下单单号
     */
    private String stationOrderCode;

    /**
     * 订单状态
     */
    private int orderStatus;
    /**
     * 订单状态描述
     */
    private String orderStatusDesc;

    /**
     * 创建时间
     */
    private Date gmtCreate;

    /**
     * 最后一次更新时间
     */
    private Date gmtModified;

    /**
     * 运单号
     */
    private String mailNo;

    /**
     * 站点取件码
     */
    private String sendCode;

    /**
     * 用户能不能取消这个订单
     */
    private boolean canCancel;

    /**
     * 显示详情按钮
     */
    private boolean showDetail;

    /**
     * 提示信息
     */
    private String promptDesc;

    /**
     * 付款code码
     */
    private String payCode;

    /**
     * 邮费支付状态
     */
    private String payStatus;

    /*是否是站点超时未受理的订单*/
    private boolean isAcceptOrderTimeout;

    /*是否是派件超时的订单*/
    private boolean isTakeOrderTimeout;

    /*显示投诉文案*/
    private String showComplainText;

    /**
     * 取件服务
     */
    private String pickupService; //取件方式
    /**
     * Set separately from pickupService; nothing here keeps this description in step with the
     * service value, so a caller changing one has to set the other as well.
     */
    private String pickupServiceDesc; //取件方式描述

    /**
     * 收货人地址
     */
    private String receiverAddress;

    /**
     * 地区code
     */
    private String receiverAreaCode;

    /**
     * 收货人
     */
    private String receiverName;


    /**
     * 站点收货时间
     */
    private Date stationGetGoodsTime;

    /**
     * 站点发货时间（即线上下单，线上发货给菜鸟的时间）
     */
    private Date onlineSendToCpTime;

    /**
     * 承运商收货时间cp_get_goods_time
     */
    private Date cpGetGoodsTime;

    /**
     * 菜鸟订单号
     */
    private long tradeId;

    /**
     * 退款id
     */
    private long refundId;

    /**
     * 提现账户
     */
    private String alipayAccount;

    /**
     * 手续费
     */
    private double fee;

    /**
     * 内容名称
     */
    private String contentName;

    /**
     * 起始重量
     */
    private int startWeight;

    /**
     * 起始重量费用
     */
    private double startPrice;

    /**
     * 续费费用
     */
    private double continuePrice;

    public long getStationId() {
        return stationId;
    }

    public void setStationId(long stationId) {
        // Any long is accepted, including 0 and negative values; no range check is made here.
        this.stationId = stationId;
    }

    /**
     * @return the stationOrderCode
     */
    public String getStationOrderCode() {
        return stationOrderCode;
    }

    /**
     * @param stationOrderCode the stationOrderCode to set
     */
    public void setStationOrderCode(String stationOrderCode) {
        this.stationOrderCode = stationOrderCode;
    }

    /**
     * @return the orderStatus
     */
    public int getOrderStatus() {
        // The int code and orderStatusDesc are independent fields and neither is derived from the
        // other, so updating the status without the description leaves the two out of step.
        return orderStatus;
    }

    /**
     * @param orderStatus the orderStatus to set
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * @return the orderStatusDesc
     */
    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    /**
     * @param orderStatusDesc the orderStatusDesc to set
     */
    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    /**
     * @return the gmtCreate
     */
    public Date getGmtCreate() {
        // Returns the stored Date object itself, not a copy, so calling setTime on the result also
        // changes this order; the same holds for gmtModified and the three goods-time getters.
        return gmtCreate;
    }

    /**
     * @param gmtCreate the gmtCreate to set
     */
    public void setGmtCreate(Date gmtCreate) {
        // Keeps the caller's reference, so later changes to that Date show through getGmtCreate;
        // null is accepted and stored as is.
        this.gmtCreate = gmtCreate;
    }

    /**
     * @return the gmtModified
     */
    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * @param gmtModified the gmtModified to set
     */
    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    /**
     * @return the mailNo
     */
    public String getMailNo() {
        return mailNo;
    }

    /**
     * @param mailNo the mailNo to set
     */
    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    /**
     * @return the sendCode
     */
    public String getSendCode() {
        return sendCode;
    }

    /**
     * @param sendCode the sendCode to set
     */
    public void setSendCode(String sendCode) {
        this.sendCode = sendCode;
    }


    /**
     * @return the canCancel
     */
    public boolean isCanCancel() {
        // False until setCanCancel(true) is called, so an order read before the flag is filled in
        // reports that it cannot be cancelled.
        return canCancel;
    }

    /**
     * @param canCancel the canCancel to set
     */
    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    /**
     * @return the showDetail
     */
    public boolean isShowDetail() {
        return showDetail;
    }

    /**
     * @param showDetail the showDetail to set
     */
    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }

    /**
     * @return the promptDesc
     */
    public String getPromptDesc() {
        return promptDesc;
    }

    /**
     * @param promptDesc the promptDesc to set
     */
    public void setPromptDesc(String promptDesc) {
        this.promptDesc = promptDesc;
    }

    /**
     * @return the payCode
     */
    public String getPayCode() {
        return payCode;
    }

    /**
     * @param payCode the payCode to set
     */
    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    /**
     * @return the payStatus
     */
    public String getPayStatus() {
        return payStatus;
    }

    /**
     * @param payStatus the payStatus to set
     */
    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * @return isAcceptOrderTimeout
     */
    public boolean isAcceptOrderTimeout() {
        // By JavaBeans naming this getter exposes property acceptOrderTimeout, while
        // setIsAcceptOrderTimeout maps to property isAcceptOrderTimeout, so tools that bind by
        // bean properties see the two under different names; keep this in mind before renaming
        // either one.
        return isAcceptOrderTimeout;
    }

    /**
     * @param isTimeOut the isAcceptOrderTimeout to set
     */
    public void setIsAcceptOrderTimeout(boolean isTimeOut) {
        this.isAcceptOrderTimeout = isTimeOut;
    }

    /**
     * @return the isTakeOrderTimeout
     */
    public boolean isTakeOrderTimeout() {
        // Paired with setIsTakeOrderTimeout, with the same split between getter and setter names
        // as the accept-timeout flag.
        return isTakeOrderTimeout;
    }

    /**
     * @param isTakeOrderTimeout
     */
    public void setIsTakeOrderTimeout(boolean isTakeOrderTimeout) {
        this.isTakeOrderTimeout = isTakeOrderTimeout;
    }

    /**
     * @return showComplainText
     */
    public String getShowComplainText() {
        return showComplainText;
    }

    /**
     * @param showComplainText
     */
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

    /**
     * stationGetGoodsTime, onlineSendToCpTime and cpGetGoodsTime are set independently. No order
     * between them is checked, and any one may be null while the others are set.
     */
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
     * Reads 0 when the trade id was never set, because the field is a primitive long.
     */
    public long getTradeId() {
        return tradeId;
    }

    public void setTradeId(long tradeId) {
        this.tradeId = tradeId;
    }

    public long getRefundId() {
        return refundId;
    }

    public void setRefundId(long refundId) {
        this.refundId = refundId;
    }


    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    /**
     * Returns the double exactly as stored, with no rounding: after setFee(0.1 + 0.2) this returns
     * 0.30000000000000004.
     */
    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }


    public int getStartWeight() {
        return startWeight;
    }

    public void setStartWeight(int startWeight) {
        this.startWeight = startWeight;
    }

    /**
     * startWeight, startPrice and continuePrice are stored as three separate values, and no charge
     * is computed from them in this class.
     */
    public double getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(double startPrice) {
        this.startPrice = startPrice;
    }

    public double getContinuePrice() {
        return continuePrice;
    }

    public void setContinuePrice(double continuePrice) {
        this.continuePrice = continuePrice;
    }
}
