/*
 * Response type for the main-page extra call: getData returns an STResultModel of
 * EvaluationMainDataDTO, or null if setData has not been called.
 */
package com.milavan.cainiaostation.net.mtop.home;

import com.milavan.cainiaostation.net.domain.EvaluationMainDataDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationtabGetMainPageExtraResponse extends BaseOutDo
{
	public STResultModel<EvaluationMainDataDTO> getData()
	{
		return  this.data;
	}
	public void setData(STResultModel<EvaluationMainDataDTO>  data)
	{
		this.data = data;
	}
	private STResultModel<EvaluationMainDataDTO>  data;
}
