/*
 * Response holder for the not-commented list: getData overrides the BaseOutDo accessor to return
 * an STResultModel typed to a list of NotEvaluationDTO, stored and replaced through setData.
 */
package com.milavan.cainiaostation.net.mtop.evaluate;

import com.milavan.cainiaostation.net.domain.NotEvaluationDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationcommentListNotCommentedResponse extends BaseOutDo{
    private STResultModel<List<NotEvaluationDTO>> data;

    @Override
    public STResultModel<List<NotEvaluationDTO>> getData() {
        return data;
    }

    public void setData(STResultModel<List<NotEvaluationDTO>> data) {
        this.data = data;
    }
}
