/*
 * Carries a success flag plus an order type, which stays at 0 until setOrderType is called.
 */
package com.milavan.cainiaostation.eventbus.event;

/**
 * 查询驿站订单数列表event
 */

public class QueryStationOrdersErrorEvent extends BaseEvent {

    private long orderType;

    public long getOrderType() {
        return orderType;
    }

    public void setOrderType(long orderType) {
        this.orderType = orderType;
    }

    public QueryStationOrdersErrorEvent(boolean isSuccess) {
        super(isSuccess);
    }
}
