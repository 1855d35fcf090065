/*
 * Event that forwards a success flag to BaseEvent and nothing else.
 */
package com.milavan.cainiaostation.eventbus.event;

public class QueryUserInfoErrorEvent extends BaseEvent {
    public QueryUserInfoErrorEvent(boolean isEventSuccessfully){
        super(isEventSuccessfully);
    }

}
