/*
 * Response holder for station search: getData overrides the BaseOutDo accessor to return an
 * STPageResult wrapping a list of MBStationDTO, which FindStationBusiness unwraps and checks.
 */
package com.milavan.cainiaostation.net.mtop.find;

import com.milavan.cainiaostation.net.mtop.datamodel.STPageResult;
import com.milavan.cainiaostation.net.domain.MBStationDTO;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationinfoSearchStationsResponse extends BaseOutDo {
    private STPageResult<List<MBStationDTO>> data;

    @Override
    public STPageResult<List<MBStationDTO>> getData() {
        return data;
    }

    public void setData(STPageResult<List<MBStationDTO>> data) {
        this.data = data;
    }
}
