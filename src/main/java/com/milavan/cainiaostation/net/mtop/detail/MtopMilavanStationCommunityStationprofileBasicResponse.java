/*
 * Holds the reply of the stationprofile.basic call: getData overrides the BaseOutDo accessor to
 * return an STResultModel wrapping a StationBaseDTO, which is null until setData is called.
 */
package com.milavan.cainiaostation.net.mtop.detail;

import com.milavan.cainiaostation.net.domain.StationBaseDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * 根据stationID获取站点基础信息（MtopMilavanStationCommunityStationprofileBasicResponse）
 *
 */
public class MtopMilavanStationCommunityStationprofileBasicResponse extends BaseOutDo {


    private STResultModel<StationBaseDTO> data;
    @Override
    public STResultModel<StationBaseDTO> getData() {
        return data;
    }

    public void setData(STResultModel<StationBaseDTO> data) {
        this.data = data;
    }
}
