/*
 * Reports the result of signing for self-pick bags. The flag goes to BaseEvent, and the order
 * result is attached later with setData, staying null until then.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.mtop.datamodel.CNStationOrderRes;

public class SignedSelfPickBagsEvent extends BaseEvent {

    private CNStationOrderRes data;

    public SignedSelfPickBagsEvent(boolean isSuccess) {
        super(isSuccess);
    }

    public CNStationOrderRes getData() {
        return data;
    }

    public void setData(CNStationOrderRes data) {
        this.data = data;
    }
}
