/*
 * Response holder for the my-comment list: getData overrides the BaseOutDo accessor to return the
 * typed STResultModel wrapping a list of TopEvaluationDTO, set through setData.
 */
package com.milavan.cainiaostation.net.mtop.evaluate;

import com.milavan.cainiaostation.net.domain.TopEvaluationDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationcommentListMyCommentResponse extends BaseOutDo{
    private STResultModel<List<TopEvaluationDTO>> data;

    @Override
    public STResultModel<List<TopEvaluationDTO>> getData() {
        return data;
    }

    public void setData(STResultModel<List<TopEvaluationDTO>> data) {
        this.data = data;
    }
}
