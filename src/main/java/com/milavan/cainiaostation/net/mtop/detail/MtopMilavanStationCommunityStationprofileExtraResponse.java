/*
 * Holds the reply of the stationprofile.extra call: getData overrides the BaseOutDo accessor to
 * return an STResultModel wrapping a StationProfileExtraDataDTO, which stays null until setData
 * stores one.
 */
package com.milavan.cainiaostation.net.mtop.detail;

import com.milavan.cainiaostation.net.domain.StationProfileExtraDataDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * 根据stationID获取站点额外信息（MtopMilavanStationCommunityStationprofileExtraResponse）
 *
 */
public class MtopMilavanStationCommunityStationprofileExtraResponse extends BaseOutDo {

    private STResultModel<StationProfileExtraDataDTO> data;

    @Override
    public STResultModel<StationProfileExtraDataDTO> getData() {
        return data;
    }

    public void setData(STResultModel<StationProfileExtraDataDTO> data) {
        this.data = data;
    }
}
