/*
 * Event carrying a single public int state, set by the constructor.
 */
package com.milavan.cainiaostation.eventbus.event;

public class AgooCrowdSourceEvent {

    public int state;

    public AgooCrowdSourceEvent(int state) {
        this.state = state;
    }
}
