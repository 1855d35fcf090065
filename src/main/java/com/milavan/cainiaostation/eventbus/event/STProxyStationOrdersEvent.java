/*
 * Delivers a success flag with a list of station orders. The list is stored without copying and
 * may be null.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.domain.MBStationOrderDTO;

import java.util.List;

/**
 * 查询众包订单数列表event
 */

public class STProxyStationOrdersEvent extends BaseEvent {

    /**
     * Assigned only in the constructor, with no setter.
     */
    private List<MBStationOrderDTO> result;

    public STProxyStationOrdersEvent(boolean isSuccess, List<MBStationOrderDTO> result) {
        super(isSuccess);
        this.result = result;
    }

    public List<MBStationOrderDTO> getResult() {
        return result;
    }
}
