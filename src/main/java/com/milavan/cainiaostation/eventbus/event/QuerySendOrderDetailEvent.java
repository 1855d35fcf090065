/*
 * Reports a send-order detail query in one of three forms: a flag, a flag with the order, or an
 * ErrorEvent. Each form goes to the matching BaseEvent constructor.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.mtop.datamodel.sender.MBSendOrderDTO;
import com.milavan.commonsharelibrary.event.ErrorEvent;

public class QuerySendOrderDetailEvent extends BaseEvent {

    /**
     * Null unless the two-argument constructor is used, and it cannot be changed afterwards.
     */
    private MBSendOrderDTO result;

    public QuerySendOrderDetailEvent(boolean isSuccess) {
        super(isSuccess);
    }

    public QuerySendOrderDetailEvent(boolean isSuccess, MBSendOrderDTO result) {
        super(isSuccess);
        this.result = result;
    }

    public QuerySendOrderDetailEvent(ErrorEvent errorEvent) {
        super(errorEvent);
    }

    public MBSendOrderDTO getResult() {
        return result;
    }
}
