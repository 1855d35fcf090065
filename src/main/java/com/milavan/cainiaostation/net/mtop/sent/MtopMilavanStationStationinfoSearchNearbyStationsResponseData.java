/*
 * Payload of the nearby-station search. model holds the list of MBStationDTO entries; it is null
 * until setModel runs, which stores the caller's list by reference.
 */
package com.milavan.cainiaostation.net.mtop.sent;

import com.milavan.cainiaostation.net.domain.MBStationDTO;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationinfoSearchNearbyStationsResponseData implements IMTOPDataObject {

    /**
     * 附近的站点数据
     */
    private List<MBStationDTO> model;


    public List<MBStationDTO> getModel() {
        return model;
    }

    public void setModel(List<MBStationDTO> model) {
        this.model = model;
    }

}
