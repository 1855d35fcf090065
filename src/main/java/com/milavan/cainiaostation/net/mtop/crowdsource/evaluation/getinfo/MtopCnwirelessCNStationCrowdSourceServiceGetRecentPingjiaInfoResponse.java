/*
 * Response wrapper for the recent-rating lookup. getData overrides BaseOutDo's to return an
 * STResultModel whose model type is PingjiaRecentInfoAndPingjiaConstantsData.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.evaluation.getinfo;

import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopCnwirelessCNStationCrowdSourceServiceGetRecentPingjiaInfoResponse extends BaseOutDo {
    private STResultModel<PingjiaRecentInfoAndPingjiaConstantsData> data;

    @Override
    public STResultModel<PingjiaRecentInfoAndPingjiaConstantsData> getData() {
        return data;
    }

    public void setData(STResultModel<PingjiaRecentInfoAndPingjiaConstantsData> data) {
        this.data = data;
    }
}
