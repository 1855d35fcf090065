/*
 * Holds the state of one order payment: the station and order identity, the original and actual
 * prices, the chosen coupon and its deductions, the pay-info string and the pay result. Price
 * getters never return null, because an unset amount reads as a new zero BigDecimal. Most price
 * setters also turn null or empty input into zero, so callers can do arithmetic on any price
 * without a null check.
 */
package com.milavan.cainiaostation.pay.mtop;

import android.text.TextUtils;

import java.math.BigDecimal;

public class PayOrderParamBundle {
    /**
     * 驿站id
     */
    private long stationId;
    /**
     * 订单的CODE
     */
    private String orderCode;
    /**
     * 订单的id
     */
    private long orderId;
    /**
     * 实付金额
     */
    private BigDecimal acturalPayPrice;
    /**
     * 商品原价
     */
    private BigDecimal orderPrice;
    /**
     * 选中的优惠券id
     */
    private long couponId;
    /**
     * 是否支付成功
     */
    private boolean payStatus;
    /**
     * 支付失败时的错误码
     */
    private String errorCode;
    /**
     * 支付失败时的错误信息
     */
    private String errorMsg;
    /**
     * 优惠券减免的额度
     */
    private BigDecimal couponPrice;
    /**
     * 优惠券真实减免的额度
     */
    private BigDecimal acturalPayCouponPrice;
    /**
     * 支付信息
     */
    private String orderPayInfo;
    /**
     * 优惠券类型
     */
    private int couponType;

    public long getStationId() {
        return stationId;
    }

    public void setStationId(long stationId) {
        this.stationId = stationId;
    }


    public long getOrderId() {
        return orderId;
    }

    /**
     * Takes a boxed Long so that a missing id from the caller becomes 0 instead of throwing during
     * unboxing.
     */
    public void setOrderId(Long orderId) {
        if (orderId == null) {
            this.orderId = 0;
        } else {
            this.orderId = orderId.longValue();
        }
    }

    public BigDecimal getActuralPayPrice() {
        // A fresh zero is built on each call while the field is unset, so callers can add or
        // compare amounts without checking for null.
        return (acturalPayPrice == null ? new BigDecimal(0) : acturalPayPrice);
    }

    /**
     * Empty or null text becomes zero. Any other text must be a plain decimal such as "12.50", or
     * the BigDecimal constructor throws NumberFormatException.
     */
    public void setActuralPayPrice(String acturalPrice) {
        if (!TextUtils.isEmpty(acturalPrice)) {
            this.acturalPayPrice = new BigDecimal(acturalPrice);
        } else {
            this.acturalPayPrice = new BigDecimal(0);
        }
    }

    public void setActuralPayPrice(BigDecimal acturalPrice) {
        if (acturalPrice != null) {
            this.acturalPayPrice = acturalPrice;
        } else {
            this.acturalPayPrice = new BigDecimal(0);
        }
    }

    public BigDecimal getOrderPrice() {
        return (orderPrice == null ? new BigDecimal(0) : orderPrice);
    }

    public void setOrderPrice(String orderPrice) {
        if (TextUtils.isEmpty(orderPrice)) {
            this.orderPrice = new BigDecimal(0);
        } else {
            this.orderPrice = new BigDecimal(orderPrice);
        }
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public boolean isPayStatus() {
        return payStatus;
    }

    public void setPayStatus(boolean payStatus) {
        this.payStatus = payStatus;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public BigDecimal getCouponPrice() {
        return couponPrice == null ? new BigDecimal(0) : couponPrice;
    }

    /**
     * Unlike the other price setters, this one stores null as given; getCouponPrice still reads it
     * back as zero.
     */
    public void setCouponPrice(BigDecimal couponPrice) {
        this.couponPrice = couponPrice;
    }

    public BigDecimal getActuralPayCouponPrice() {
        return acturalPayCouponPrice == null ? new BigDecimal(0) : acturalPayCouponPrice;
    }

    /**
     * Follows the same empty-to-zero and parsing rule as the String price setter above.
     */
    public void setActuralPayCouponPrice(String acturalPayCouponPrice) {
        if (TextUtils.isEmpty(acturalPayCouponPrice)) {
            this.acturalPayCouponPrice = new BigDecimal(0);
        } else {
            this.acturalPayCouponPrice = new BigDecimal(acturalPayCouponPrice);
        }
    }

    public void setActuralPayCouponPrice(BigDecimal acturalPayCouponPrice) {
        if (acturalPayCouponPrice == null) {
            this.acturalPayCouponPrice = new BigDecimal(0);
        } else {
            this.acturalPayCouponPrice = acturalPayCouponPrice;
        }
    }

    /**
     * 是否使用了优惠券
     */
    public boolean isUseCoupon() {
        // Any positive coupon id counts as a chosen coupon. An id of 0, which is the default for
        // an unset long, or a negative id means no coupon, so couponId 0 gives false.
        return getCouponId() > 0;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderPayInfo() {
        return orderPayInfo;
    }

    public void setOrderPayInfo(String orderPayInfo) {
        this.orderPayInfo = orderPayInfo;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }
}
