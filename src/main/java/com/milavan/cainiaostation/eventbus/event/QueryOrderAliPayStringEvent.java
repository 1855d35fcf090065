/*
 * Returns a payment string result. The flag-only and ErrorEvent constructors leave it null, so
 * only the two-argument form yields a usable value.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.commonsharelibrary.event.ErrorEvent;

/**
 * 车票获取支付宝签名事件
 */

public class QueryOrderAliPayStringEvent extends BaseEvent {

    /**
     * Set only in the constructor, since there is no setter.
     */
    private String mResult;

    public QueryOrderAliPayStringEvent(boolean isSuccess) {
        super(isSuccess);
    }

    public QueryOrderAliPayStringEvent(boolean isSuccess, String result) {
        super(isSuccess);
        this.mResult = result;
    }

    public QueryOrderAliPayStringEvent(ErrorEvent errorEvent) {
        super(errorEvent);
    }

    public String getResult() {
        return mResult;
    }
}
