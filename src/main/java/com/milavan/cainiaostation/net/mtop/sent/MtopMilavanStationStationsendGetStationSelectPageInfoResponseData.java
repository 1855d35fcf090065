/*
 * Payload of the station-select page reply. It holds one SelectNearbyStationDTO in model, which
 * setModel stores by reference and which is null before that call.
 */
package com.milavan.cainiaostation.net.mtop.sent;

import com.milavan.cainiaostation.net.domain.SelectNearbyStationDTO;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationsendGetStationSelectPageInfoResponseData implements IMTOPDataObject {

    /**
     * 选择页附近的城市驿站信息
     */
    private SelectNearbyStationDTO model;


    public SelectNearbyStationDTO getModel() {
        return model;
    }

    public void setModel(SelectNearbyStationDTO model) {
        this.model = model;
    }

}
