/*
 * Event with a success flag for BaseEvent and an optional order code string.
 */
package com.milavan.cainiaostation.eventbus.event;

public class STTakeProxyOrderEvent extends BaseEvent {

    private String proxyOrderCode;

    public STTakeProxyOrderEvent(boolean isEventSuccessfully) {
        super(isEventSuccessfully);
    }

    public String getProxyOrderCode() {
        return proxyOrderCode;
    }

    /**
     * Returns this so creating and setting chain, as in new
     * STTakeProxyOrderEvent(true).setProxyOrderCode(code); without this call the code stays null.
     */
    public STTakeProxyOrderEvent setProxyOrderCode(String proxyOrderCode) {
        this.proxyOrderCode = proxyOrderCode;
        return this;
    }
}
