/*
 * Response wrapper for the comment-info call. getData is overridden to return an STResultModel
 * around MtopMilavanStationGetProxyOrderCommentInfoResponseData, and SaveCommentMtopBusiness
 * passes this class to startRequest when it asks for the latest info.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.submitevalution.getinfo;

import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationGetProxyOrderCommentInfoResponse extends BaseOutDo {
    private STResultModel<MtopMilavanStationGetProxyOrderCommentInfoResponseData> data;

    @Override
    public STResultModel<MtopMilavanStationGetProxyOrderCommentInfoResponseData> getData() {
        return data;
    }

    public void setData(STResultModel<MtopMilavanStationGetProxyOrderCommentInfoResponseData> data) {
        this.data = data;
    }
}
