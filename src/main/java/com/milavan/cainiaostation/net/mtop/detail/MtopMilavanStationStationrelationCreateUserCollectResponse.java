/*
 * Holds the reply of the createUserCollect call; getData overrides BaseOutDo to return an
 * STResultModel carrying a Long, and it is null until setData is called.
 */
package com.milavan.cainiaostation.net.mtop.detail;

import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * 增加收藏(MtopMilavanStationStationrelationCreateUserCollectResponse)
 *
 */
public class MtopMilavanStationStationrelationCreateUserCollectResponse extends BaseOutDo {

    private STResultModel<Long> data;

    @Override
    public STResultModel<Long> getData() {
        return data;
    }

    public void setData(STResultModel<Long> data) {
        this.data = data;
    }
}
