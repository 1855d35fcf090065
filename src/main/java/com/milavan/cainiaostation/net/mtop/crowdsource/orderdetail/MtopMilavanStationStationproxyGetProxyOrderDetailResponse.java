/*
 * Response wrapper for the order detail call. Unlike the cancel and confirm responses, getData
 * returns the detail data object directly rather than an STResultModel.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.orderdetail;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationproxyGetProxyOrderDetailResponse extends BaseOutDo {
    private MtopMilavanStationStationproxyGetProxyOrderDetailResponseData data;

    @Override
    public MtopMilavanStationStationproxyGetProxyOrderDetailResponseData getData() {
        return data;
    }

    public void setData(MtopMilavanStationStationproxyGetProxyOrderDetailResponseData data) {
        this.data = data;
    }
}
