/*
 * Reports a proxy-order detail query: the success flag is handed to BaseEvent at construction, and
 * the detail response is attached later with its setter. An event can therefore be posted without
 * any data.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.mtop.crowdsource.orderdetail.MtopMilavanStationStationproxyGetProxyOrderDetailResponseData;

public class EntrustOrderDetailEvent extends BaseEvent {

    /**
     * Null until setOrderDetailResponseData runs.
     */
    private MtopMilavanStationStationproxyGetProxyOrderDetailResponseData orderDetailResponseData;

    public EntrustOrderDetailEvent(boolean isSuccess) {
        super(isSuccess);
    }

    public MtopMilavanStationStationproxyGetProxyOrderDetailResponseData getOrderDetailResponseData() {
        return orderDetailResponseData;
    }

    public void setOrderDetailResponseData(MtopMilavanStationStationproxyGetProxyOrderDetailResponseData orderDetailResponseData) {
        this.orderDetailResponseData = orderDetailResponseData;
    }
}
