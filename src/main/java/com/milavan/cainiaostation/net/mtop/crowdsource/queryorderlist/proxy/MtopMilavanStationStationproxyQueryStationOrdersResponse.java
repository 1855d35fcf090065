/*
 * Response envelope for the station proxy order query. getData returns an STPageResult wrapping a
 * list of MBStationOrderDTO in place of BaseOutDo's untyped data, and it is null until setData
 * runs.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.queryorderlist.proxy;

import com.milavan.cainiaostation.net.domain.MBStationOrderDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.STPageResult;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationproxyQueryStationOrdersResponse extends
        BaseOutDo {

    private STPageResult<List<MBStationOrderDTO>> data;

    @Override
    public STPageResult<List<MBStationOrderDTO>> getData() {
        return data;
    }

    public void setData(STPageResult<List<MBStationOrderDTO>> data) {
        this.data = data;
    }
}
