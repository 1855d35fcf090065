/*
 * Event whose two constructors pass either a success flag or an ErrorEvent unchanged to the
 * matching BaseEvent constructor, adding no state.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.commonsharelibrary.event.ErrorEvent;

public class SenderOrderListByStatusErrorEvent extends BaseEvent{
    public SenderOrderListByStatusErrorEvent(boolean isEventSuccessfully){
        super(isEventSuccessfully);
    }

    public SenderOrderListByStatusErrorEvent(ErrorEvent errorEvent) {
        super(errorEvent);
    }

}
