/*
 * Response holder for the direct-pay call; data wraps a Boolean outcome inside STResultModel, set
 * and read through the accessors below.
 */
package com.milavan.cainiaostation.pay.mtop.directpay;

import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationsendTicketDirectPayResponse extends BaseOutDo {
    private STResultModel<Boolean> data;

    public STResultModel<Boolean> getData() {
        return data;
    }

    public void setData(STResultModel<Boolean> data) {
        this.data = data;
    }

}
