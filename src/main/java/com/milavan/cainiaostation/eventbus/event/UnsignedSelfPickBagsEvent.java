/*
 * Event with a success flag and a CNStationOrderRes payload that is attached after construction
 * through setData.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.mtop.datamodel.CNStationOrderRes;

public class UnsignedSelfPickBagsEvent extends BaseEvent {

    /**
     * Stays null until setData is called.
     */
    private CNStationOrderRes data;

    public UnsignedSelfPickBagsEvent(boolean success) {
        super(success);
    }

    public CNStationOrderRes getData() {
        return data;
    }

    public void setData(CNStationOrderRes data) {
        this.data = data;
    }
}
