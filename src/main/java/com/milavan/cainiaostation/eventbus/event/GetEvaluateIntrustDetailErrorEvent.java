/*
 * Event forwarding only a success flag to BaseEvent, with no fields of its own.
 */
package com.milavan.cainiaostation.eventbus.event;

public class GetEvaluateIntrustDetailErrorEvent extends BaseEvent{
    public GetEvaluateIntrustDetailErrorEvent(boolean isEventSuccessfully){
        super(isEventSuccessfully);
    }
}
