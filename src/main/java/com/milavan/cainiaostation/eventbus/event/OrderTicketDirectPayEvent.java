/*
 * Signals the direct-pay result with no payload, built from either a success flag or an
 * ErrorEvent, each forwarded to BaseEvent.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.commonsharelibrary.event.ErrorEvent;

/**
 * 车票获取直接发起支付事件
 */

public class OrderTicketDirectPayEvent extends BaseEvent {

    public OrderTicketDirectPayEvent(boolean isSuccess) {
        super(isSuccess);
    }

    public OrderTicketDirectPayEvent(ErrorEvent errorEvent) {
        super(errorEvent);
    }
}
