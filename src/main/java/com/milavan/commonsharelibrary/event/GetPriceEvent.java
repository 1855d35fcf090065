/*
 * Serializable event that only holds another GetPriceEvent, given to the constructor or setter and
 * returned as-is by the getter.
 */
package com.milavan.commonsharelibrary.event;

import java.io.Serializable;

public class GetPriceEvent implements Serializable {
    private GetPriceEvent getPriceEvent;

    public GetPriceEvent(GetPriceEvent getPriceEvent) {
        this.getPriceEvent = getPriceEvent;
    }

    public GetPriceEvent getGetPriceEvent() {
        return getPriceEvent;
    }

    public void setGetPriceEvent(GetPriceEvent getPriceEvent) {
        this.getPriceEvent = getPriceEvent;
    }
}
