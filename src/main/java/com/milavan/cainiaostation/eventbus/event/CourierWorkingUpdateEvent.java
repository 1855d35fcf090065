/*
 * Event with two public mutable ints, type and position, both set by the constructor.
 */
package com.milavan.cainiaostation.eventbus.event;

public class CourierWorkingUpdateEvent {

    public int type;
    public int position;
    public CourierWorkingUpdateEvent(int type,int position){
        this.type = type;
        this.position = position;
    }
}
