package com.milavan.commonsharelibrary.event;

/**
 * An ErrorEvent that a business hands on to its page's presenter.
 */
public class BaseErrorEvent {
    private ErrorEvent errorEvent;

    public BaseErrorEvent(ErrorEvent errorEvent) {
        this.errorEvent = errorEvent;
    }

    public ErrorEvent getErrorEvent() {
        return errorEvent;
    }
}
