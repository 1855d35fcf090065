/*
 * Event carrying one area code string, fixed at construction with no setter.
 */
package com.milavan.cainiaostation.eventbus.event;

public class CityAreCodeEvent {

    private String areCode;
    public CityAreCodeEvent( String areCode){
        this.areCode=areCode;
    }

    public String getAreCode() {
        return areCode;
    }

}
