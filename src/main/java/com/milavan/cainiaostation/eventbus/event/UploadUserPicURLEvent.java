/*
 * Event whose two constructors pass either a success flag or an ErrorEvent unchanged to BaseEvent,
 * adding no fields.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.commonsharelibrary.event.ErrorEvent;

public class UploadUserPicURLEvent extends BaseEvent{
    public UploadUserPicURLEvent(boolean isEventSuccessfully){
        super(isEventSuccessfully);
    }

    public UploadUserPicURLEvent(ErrorEvent errorEvent) {
        super(errorEvent);
    }
}
