/*
 * Event wrapping one SentPackageDTO, stored and returned by reference with no setter, so sender
 * and receivers share the same object.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.commonlibrary.net.dto.SentPackageDTO;

public class SentPackageMessageEvent {
    private SentPackageDTO sentPackageDTO;

    public SentPackageMessageEvent(SentPackageDTO sentPackageDTO){
        this.sentPackageDTO = sentPackageDTO;
    }

    public SentPackageDTO getSentPackageDTO() {
        return sentPackageDTO;
    }
}
