/*
 * Event whose two constructors pass either a success flag or an ErrorEvent unchanged to the
 * matching BaseEvent constructor, adding no fields.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.commonsharelibrary.event.ErrorEvent;

public class CommitEvaluateErrorEvent extends BaseEvent{
    public CommitEvaluateErrorEvent(boolean isEventSuccessfully){
        super(isEventSuccessfully);
    }

    public CommitEvaluateErrorEvent(ErrorEvent errorEvent) {
        super(errorEvent);
    }
}
