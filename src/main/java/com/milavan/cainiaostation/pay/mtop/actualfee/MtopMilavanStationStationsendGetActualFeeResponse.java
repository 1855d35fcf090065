/*
 * Response holder for the actual-fee call; data wraps the returned fee as a Double inside
 * STResultModel and is filled through setData.
 */
package com.milavan.cainiaostation.pay.mtop.actualfee;

import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationsendGetActualFeeResponse extends BaseOutDo {
    private STResultModel<Double> data;

    public STResultModel<Double> getData() {
        return data;
    }

    public void setData(STResultModel<Double> data) {
        this.data = data;
    }

}
