/*
 * Reply to the sign-order request. StationOrderSignMtopBusiness treats the order as signed only
 * when the wrapped Boolean equals TRUE, so false or null counts as failure.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.signorder;

import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * 主动签收站点运单返回结果
 *
 */
public class MtopMilavanStationStationorderCustomReceiveResponse extends BaseOutDo {

	private STResultModel<Boolean> data;

	@Override
	public STResultModel<Boolean> getData() {
		return this.data;
	}

	public void setData(STResultModel<Boolean> data) {
		this.data = data;
	}

}
