/*
 * Decoded reply of the nearby-station search. getData is narrowed to the ResponseData holder whose
 * model is the station list, and data is null until setData runs.
 */
package com.milavan.cainiaostation.net.mtop.sent;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationinfoSearchNearbyStationsResponse extends BaseOutDo {

    private MtopMilavanStationStationinfoSearchNearbyStationsResponseData data;


    @Override
    public MtopMilavanStationStationinfoSearchNearbyStationsResponseData getData() {
        return data;
    }

    public void setData(MtopMilavanStationStationinfoSearchNearbyStationsResponseData data) {
        this.data = data;
    }

}
