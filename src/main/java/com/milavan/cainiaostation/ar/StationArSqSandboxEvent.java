/*
 * Carries one query outcome from the business to the presenter: a success flag, an optional page
 * model, or, in the error form, the wrapped network error handled by BaseEvent.
 */
package com.milavan.cainiaostation.ar;

import com.milavan.cainiaostation.eventbus.event.BaseEvent;
import com.milavan.cainiaostation.net.mtop.datamodel.MBTakeOrderPageDTO;
import com.milavan.commonsharelibrary.event.ErrorEvent;

public class StationArSqSandboxEvent  extends BaseEvent{

    /**
     * Set only by the two-argument constructor; it is null otherwise.
     */
    private MBTakeOrderPageDTO model;

    public StationArSqSandboxEvent(boolean success) {
        super(success);
    }

    public StationArSqSandboxEvent(boolean success, MBTakeOrderPageDTO model) {
        this(success);
        this.model = model;
    }

    public StationArSqSandboxEvent(ErrorEvent event) {
        super(event);
    }

    public MBTakeOrderPageDTO getModel() {
        return model;
    }
}
