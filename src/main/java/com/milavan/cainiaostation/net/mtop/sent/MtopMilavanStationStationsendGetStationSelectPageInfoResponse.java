/*
 * Decoded reply of the station-select page call. getData is narrowed to the ResponseData holder
 * that carries a SelectNearbyStationDTO, and data is null until setData is called.
 */
package com.milavan.cainiaostation.net.mtop.sent;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationsendGetStationSelectPageInfoResponse extends BaseOutDo {

    /**
     * 城市驿站信息
     */
    private MtopMilavanStationStationsendGetStationSelectPageInfoResponseData data;


    @Override
    public MtopMilavanStationStationsendGetStationSelectPageInfoResponseData getData() {
        return data;
    }

    public void setData(MtopMilavanStationStationsendGetStationSelectPageInfoResponseData data) {
        this.data = data;
    }

}
