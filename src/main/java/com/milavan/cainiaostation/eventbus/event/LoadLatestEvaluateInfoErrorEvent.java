package com.milavan.cainiaostation.eventbus.event;

import com.milavan.commonsharelibrary.event.ErrorEvent;

/**
 * Event built from either a success flag or an ErrorEvent, each passed unchanged to the matching
 * BaseEvent constructor.
 */
public class LoadLatestEvaluateInfoErrorEvent extends BaseEvent{
    public LoadLatestEvaluateInfoErrorEvent(boolean isEventSuccessfully){
        super(isEventSuccessfully);
    }
    public LoadLatestEvaluateInfoErrorEvent(ErrorEvent errorEvent) {
        super(errorEvent);
    }
}
