/*
 * Holds one ErrorEvent by reference. Unlike the event classes here that accept an ErrorEvent, it
 * does not extend BaseEvent.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.commonsharelibrary.event.ErrorEvent;

public class BaseErrorEvent {
    private ErrorEvent errorEvent;

    public BaseErrorEvent(ErrorEvent errorEvent) {
        this.errorEvent = errorEvent;
    }

    public ErrorEvent getErrorEvent() {
        return errorEvent;
    }
}
