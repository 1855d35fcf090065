/*
 * Carries the outcome of a proxy-order cancellation: the success flag goes to the BaseEvent
 * constructor, and the response data is attached afterwards through setData.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.mtop.crowdsource.cancleorder.crowdsource.MtopCnwirelessCNStationCrowdSourceServiceCancelProxyOrderResponseData;

public class CancelProxyOrderEvent extends BaseEvent {

    /**
     * Stays null until setData is called, so readers must check it when only the constructor has
     * run.
     */
    private MtopCnwirelessCNStationCrowdSourceServiceCancelProxyOrderResponseData data;

    public CancelProxyOrderEvent(boolean isSuccess) {
        super(isSuccess);
    }

    public MtopCnwirelessCNStationCrowdSourceServiceCancelProxyOrderResponseData getData() {
        return data;
    }

    public void setData(MtopCnwirelessCNStationCrowdSourceServiceCancelProxyOrderResponseData data) {
        this.data = data;
    }
}
