/*
 * Response type for the main-page basic call; the data field wraps HomeBasicStationInfoDTO in an
 * STResultModel, the same wrapper the comment-list and main-page extra responses use.
 */
package com.milavan.cainiaostation.net.mtop.home;

import com.milavan.cainiaostation.net.domain.HomeBasicStationInfoDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationtabGetMainPageBasicResponse extends BaseOutDo
{
	public STResultModel<HomeBasicStationInfoDTO> getData()
	{
		return  this.data;
	}
	public void setData(STResultModel<HomeBasicStationInfoDTO>  data)
	{
		this.data = data;
	}
	private STResultModel<HomeBasicStationInfoDTO>  data;
}
