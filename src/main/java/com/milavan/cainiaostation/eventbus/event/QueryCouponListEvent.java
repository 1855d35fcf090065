/*
 * Reports a coupon list query in one of three forms: a flag alone, a flag with the list, or an
 * ErrorEvent. Only the two-argument constructor sets the result.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.domain.NbCouponListDTO;
import com.milavan.commonsharelibrary.event.ErrorEvent;

/**
 * 获取优惠券列表事件
 */

public class QueryCouponListEvent extends BaseEvent {

    private NbCouponListDTO mResult;

    public QueryCouponListEvent(boolean isSuccess) {
        super(isSuccess);
    }

    public QueryCouponListEvent(boolean isSuccess, NbCouponListDTO result) {
        super(isSuccess);
        this.mResult = result;
    }

    /**
     * The result stays null here.
     */
    public QueryCouponListEvent(ErrorEvent errorEvent) {
        super(errorEvent);
    }

    public NbCouponListDTO getResult() {
        return mResult;
    }
}
