/*
 * Delivers one evaluated order's detail object, and with no setter the reference is fixed once
 * constructed.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.domain.EvaluateOrderDetailDTO;

public class EvaluateOrderDetailEvent {
    private EvaluateOrderDetailDTO evaluateOrderDetailDTO;

    /**
     * Stores the reference as given, including null.
     */
    public EvaluateOrderDetailEvent(EvaluateOrderDetailDTO evaluateOrderDetailDTO) {
        this.evaluateOrderDetailDTO = evaluateOrderDetailDTO;
    }

    public EvaluateOrderDetailDTO getEvaluateOrderDetailDTO() {
        return evaluateOrderDetailDTO;
    }
}
