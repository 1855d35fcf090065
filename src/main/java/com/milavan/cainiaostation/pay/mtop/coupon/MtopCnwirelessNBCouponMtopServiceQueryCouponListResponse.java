/*
 * Response holder for the coupon list query; data carries the NbCouponListDTO payload and is read
 * and written only through its getter and setter.
 */
package com.milavan.cainiaostation.pay.mtop.coupon;

import com.milavan.cainiaostation.net.domain.NbCouponListDTO;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopCnwirelessNBCouponMtopServiceQueryCouponListResponse extends BaseOutDo {
    private NbCouponListDTO data;

    public NbCouponListDTO getData() {
        return data;
    }

    public void setData(NbCouponListDTO data) {
        this.data = data;
    }
}
