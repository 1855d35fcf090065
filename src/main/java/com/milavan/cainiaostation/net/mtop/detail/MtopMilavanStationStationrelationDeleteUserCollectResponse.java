/*
 * Holds the reply of the deleteUserCollect call; getData overrides the BaseOutDo accessor to
 * return an STResultModel carrying a Boolean, and it is null until setData is called.
 */
package com.milavan.cainiaostation.net.mtop.detail;

import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * 删除收藏（MtopMilavanStationStationrelationDeleteUserCollectResponse）
 *
 */
public class MtopMilavanStationStationrelationDeleteUserCollectResponse extends BaseOutDo {

    private STResultModel<Boolean> data;

    @Override
    public STResultModel<Boolean> getData() {
        return data;
    }

    public void setData(STResultModel<Boolean> data) {
        this.data = data;
    }
}
