/*
 * One coupon for sending: its id, its amount as a double and a display name string, held as a
 * serializable bean.
 */
package com.milavan.cainiaostation.net.mtop.datamodel;

import java.io.Serializable;

/**
 * 寄件优惠券.
 */
public class NBCouponDTO implements Serializable {

    private long couponId;
    /**
     * Primitive double; unset reads as 0.0.
     */
    private double amount;
    private String showBizNameInUse;

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getShowBizNameInUse() {
        return showBizNameInUse;
    }

    public void setShowBizNameInUse(String showBizNameInUse) {
        this.showBizNameInUse = showBizNameInUse;
    }
}
