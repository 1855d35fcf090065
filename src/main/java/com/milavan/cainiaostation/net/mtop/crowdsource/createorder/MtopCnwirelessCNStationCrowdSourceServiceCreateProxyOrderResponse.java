/*
 * Holds the reply to the create-order calls: a STResultModel that wraps the create result data.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.createorder;

import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopCnwirelessCNStationCrowdSourceServiceCreateProxyOrderResponse extends BaseOutDo {

	/**
	 * Null until set. createProxyOrder sends requests to both endpoints expecting this response
	 * type.
	 */
	private STResultModel<MtopCnwirelessCNStationCrowdSourceServiceCreateProxyOrderResponseData> data;

	public STResultModel<MtopCnwirelessCNStationCrowdSourceServiceCreateProxyOrderResponseData> getData() {
		return this.data;
	}

	public void setData(STResultModel<MtopCnwirelessCNStationCrowdSourceServiceCreateProxyOrderResponseData> data) {
		this.data = data;
	}

}
