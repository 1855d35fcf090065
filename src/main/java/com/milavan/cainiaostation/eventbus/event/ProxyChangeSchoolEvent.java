/*
 * Event with two flags: the success flag goes to BaseEvent, while result is kept here for
 * getResult.
 */
package com.milavan.cainiaostation.eventbus.event;

public class ProxyChangeSchoolEvent extends BaseEvent {
    private boolean result;
    public ProxyChangeSchoolEvent(boolean isEventSuccessfully,boolean result){
        super(isEventSuccessfully);
        this.result=result;
    }
    public boolean getResult(){
        return result;
    }

}
