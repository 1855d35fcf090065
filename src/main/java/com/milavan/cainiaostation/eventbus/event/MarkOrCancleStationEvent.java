/*
 * Station mark or cancel result event. Besides the success flag for BaseEvent, it keeps a kind
 * string and a mark flag, and the kind is tested without regard to case.
 */
package com.milavan.cainiaostation.eventbus.event;

public class MarkOrCancleStationEvent extends BaseEvent {

    private String eventType;
    private boolean isMarkStationEvent;

    public MarkOrCancleStationEvent(String eventType, boolean isEventSuccessfully, boolean isMarkStationEvent){
        super(isEventSuccessfully);
        this.eventType = eventType;
        this.isMarkStationEvent = isMarkStationEvent;
    }
    /**
     * eventType must not be null, since equalsIgnoreCase is called on it. "FAV" also matches, and
     * an unknown kind makes both checks false.
     */
    public boolean isFavEvent(){
        return eventType.equalsIgnoreCase("fav");
    }

    public boolean isSendHistoryEvent(){
        return eventType.equalsIgnoreCase("sendhistory");
    }

    public boolean isMarkStationEvent(){
        return isMarkStationEvent;
    }

}
