/*
 * Carries a list of send-record DTOs set in the constructor; the getter returns that same list
 * object, so holders share it.
 */
package com.milavan.commonsharelibrary.event;

import com.milavan.commonsharelibrary.net.domain.SendRecordListDTO;

import java.util.List;

public class SendRecordListEvent {
    private List<SendRecordListDTO> sendRecordListDTO;

    public SendRecordListEvent(List<SendRecordListDTO> sendRecordListDTO) {
        this.sendRecordListDTO = sendRecordListDTO;
    }

    public List<SendRecordListDTO> getSendRecordListDTO() {
        return sendRecordListDTO;
    }
}
