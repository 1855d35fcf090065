/*
 * Response wrapper for the main-page call. getData is overridden to return an STResultModel whose
 * payload is MBProxyMainPageDTO from the same package.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.takeorder.orderlist;

import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationproxyGetProxyMainPageDataResponse extends BaseOutDo {


    private STResultModel<MBProxyMainPageDTO> data;

    @Override
    public STResultModel<MBProxyMainPageDTO> getData() {
        return data;
    }

    public void setData(STResultModel<MBProxyMainPageDTO> data) {
        this.data = data;
    }
}
