/*
 * Event whose two constructors hand either a success flag or an ErrorEvent unchanged to BaseEvent;
 * it adds no state.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.commonsharelibrary.event.ErrorEvent;

public class CancelSendOrderEvent extends BaseEvent {

    public CancelSendOrderEvent(boolean isEventSuccessfully){
        super(isEventSuccessfully);
    }

    public CancelSendOrderEvent(ErrorEvent errorEvent) {
        super(errorEvent);
    }
}
