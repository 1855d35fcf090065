/*
 * Holds the reply to the confirm-arrived call: a STResultModel that wraps a Boolean.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.confirmorder;

import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopCnwirelessCNStationCrowdSourceServiceConfirmArrivedProxyOrderResponse extends BaseOutDo {

	/**
	 * Both the wrapper and its Boolean model may be null.
	 */
	private STResultModel<Boolean> data;

	public STResultModel<Boolean> getData() {
		return this.data;
	}

	public void setData(STResultModel<Boolean> data) {
		this.data = data;
	}

}
