/*
 * Response wrapper for the save-comment call. getData is overridden to return the STResultModel
 * around MtopMilavanStationSaveCommentResponseData, and SaveCommentMtopBusiness passes this class
 * to startRequest when it commits an evaluation.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.submitevalution.commit;

import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationSaveCommentResponse extends BaseOutDo {
    private STResultModel<MtopMilavanStationSaveCommentResponseData> data;

    @Override
    public STResultModel<MtopMilavanStationSaveCommentResponseData> getData() {
        return data;
    }

    public void setData(STResultModel<MtopMilavanStationSaveCommentResponseData> data) {
        this.data = data;
    }
}
