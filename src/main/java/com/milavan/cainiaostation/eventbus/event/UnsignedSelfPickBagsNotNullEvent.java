/*
 * Event carrying one public int position set by the constructor.
 */
package com.milavan.cainiaostation.eventbus.event;

public class UnsignedSelfPickBagsNotNullEvent {
    public int position;
    public UnsignedSelfPickBagsNotNullEvent(int position){
        this.position = position;
    }
}
