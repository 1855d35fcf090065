/*
 * Event that forwards a success flag to BaseEvent and nothing else.
 */
package com.milavan.cainiaostation.eventbus.event;

public class UpdateStationPageEvent extends BaseEvent{

    public UpdateStationPageEvent(boolean isEventSuccessfully) {
        super(isEventSuccessfully);
    }
}
