/*
 * Response wrapper for the change-school call. getData is overridden to return an STResultModel
 * whose payload is a single Boolean.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.takeorder.orderlist;

import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationproxyChangeSchoolResponse extends BaseOutDo{


    private STResultModel<Boolean> data;

    @Override
    public STResultModel<Boolean> getData() {
        return data;
    }

    public void setData(STResultModel<Boolean> data) {
        this.data = data;
    }
}
