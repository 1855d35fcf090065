/*
 * Holds the reply to the community main-page call: a STResultModel that wraps one PageDTO.
 */
package com.milavan.cainiaostation.net.mtop.component;

import com.milavan.cainiaostation.net.domain.PageDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationMainpageCommunityGetResponse extends BaseOutDo {

	/**
	 * Stays null until setData is called, so readers must check it before calling getModel.
	 */
	private STResultModel<PageDTO> data;

	public STResultModel<PageDTO> getData() {
		return this.data;
	}

	public void setData(STResultModel<PageDTO> data) {
		this.data = data;
	}

}
