/*
 * Payload of the sender main-page reply. Its single model field holds a SentPackageDTO from the
 * shared common library and is null until setModel runs.
 */
package com.milavan.cainiaostation.net.mtop.sent;

import com.milavan.commonlibrary.net.dto.SentPackageDTO;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationsendGetSenderMainPageResponseData implements IMTOPDataObject {

    /**
     * 寄件主页信息
     */
    private SentPackageDTO model;


    public SentPackageDTO getModel() {
        return model;
    }

    public void setModel(SentPackageDTO model) {
        this.model = model;
    }

}
