/*
 * Reports the actual fee check. The fee is a primitive double, so an event built from a flag alone
 * or from an ErrorEvent returns 0.0 from getResult, never null.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.commonsharelibrary.event.ErrorEvent;

/**
 * 驿站升级-验证优惠券及获取实际费用接口
 */

public class QueryOrderActualFeeEvent extends BaseEvent {

    private double mResult;

    public QueryOrderActualFeeEvent(boolean isSuccess) {
        super(isSuccess);
    }

    public QueryOrderActualFeeEvent(boolean isSuccess, double result) {
        super(isSuccess);
        this.mResult = result;
    }

    public QueryOrderActualFeeEvent(ErrorEvent errorEvent) {
        super(errorEvent);
    }

    public double getResult() {
        return mResult;
    }
}
