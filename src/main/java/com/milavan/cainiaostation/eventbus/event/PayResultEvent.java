package com.milavan.cainiaostation.eventbus.event;

/**
 * 支付结果: 0 paid, 1 waiting for confirmation, 2 failed.
 */
public class PayResultEvent {
    private int result;

    public PayResultEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
