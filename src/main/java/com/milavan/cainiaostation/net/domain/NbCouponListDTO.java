/*
 * Extends the paged response base with one page of coupons and a flag for expired coupons.
 */
package com.milavan.cainiaostation.net.domain;

import com.milavan.cainiaostation.net.mtop.datamodel.CNCommonPageRes;
import com.milavan.cainiaostation.net.mtop.datamodel.NBCouponDTO;

import java.util.ArrayList;
import java.util.List;

public class NbCouponListDTO extends CNCommonPageRes {

    /**
     * Starts as an empty ArrayList so a page with no coupons reads as empty rather than null;
     * setCouponList can still store null.
     */
    private List<NBCouponDTO> couponList = new ArrayList<>();
    private boolean hasExpired;

    public List<NBCouponDTO> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<NBCouponDTO> couponList) {
        this.couponList = couponList;
    }

    public boolean isHasExpired() {
        return hasExpired;
    }

    public void setHasExpired(boolean hasExpired) {
        this.hasExpired = hasExpired;
    }

    @Override
    public String toString() {
        // Prints the list through its own toString, so each coupon appears as NBCouponDTO renders
        // itself; fields from the base class are left out.
        return "NbCouponListDTO{" +
                "couponList=" + couponList +
                ", hasExpired=" + hasExpired +
                '}';
    }
}
