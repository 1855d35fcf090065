/*
 * Response type for the comment-list call, extending BaseOutDo; its only data field holds an
 * STResultModel of AllEvaluationDTO, returned unchanged by getData and null until setData is
 * called.
 */
package com.milavan.cainiaostation.net.mtop.evaluate;

import com.milavan.cainiaostation.net.domain.AllEvaluationDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationcommentListCommentResponse extends BaseOutDo
{
	public STResultModel<AllEvaluationDTO> getData()
	{
		return  this.data;
	}
	public void setData(STResultModel<AllEvaluationDTO>  data)
	{
		this.data = data;
	}
	private STResultModel<AllEvaluationDTO>  data;
}
