/*
 * Response wrapper for submitting a rating; getData overrides BaseOutDo's to return an
 * STResultModel typed with a Boolean model.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.evaluation.commit;

import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationproxyAddPingjiaResponse extends BaseOutDo {

    private STResultModel<Boolean> data;

    @Override
    public STResultModel<Boolean> getData() {
        return data;
    }

    public void setData(STResultModel<Boolean> data) {
        this.data = data;
    }
}
