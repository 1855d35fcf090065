/*
 * Event that only forwards a success flag to BaseEvent, with no ErrorEvent form.
 */
package com.milavan.cainiaostation.eventbus.event;

public class ConfirmArrivedProxyOrderEvent extends BaseEvent{
    public ConfirmArrivedProxyOrderEvent(boolean isEventSuccessfully){
        super(isEventSuccessfully);
    }
}
