/*
 * Holds the send-record list in model. The getter returns the stored reference as is, which is
 * null until setModel is called.
 */
package com.milavan.commonsharelibrary.net.mtop.sendrecord;

import com.milavan.commonsharelibrary.net.domain.SendRecordListDTO;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationGetSendReocrdResponseData implements IMTOPDataObject {
    private List<SendRecordListDTO> model;

    public List<SendRecordListDTO> getModel() {
        return model;
    }

    public void setModel(List<SendRecordListDTO> model) {
        this.model = model;
    }


}
