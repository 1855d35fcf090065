/*
 * Carries a phone number and a flag for showing SMS, both set at construction.
 */
package com.milavan.commonsharelibrary.event;

public class STHybridCallAndSMSEvent {

    public String phoneNumber;
    public boolean showSMS;

    public STHybridCallAndSMSEvent(String phoneNumber, boolean showSMS) {
        this.phoneNumber = phoneNumber;
        this.showSMS = showSMS;
    }
}
