/*
 * Response holder for the pay-string call; data wraps the returned String inside STResultModel and
 * is filled through setData.
 */
package com.milavan.cainiaostation.pay.mtop.paystring;

import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationsendGetPayStringResponse extends BaseOutDo {
    private STResultModel<String> data;

    public STResultModel<String> getData() {
        return data;
    }

    public void setData(STResultModel<String> data) {
        this.data = data;
    }

}
