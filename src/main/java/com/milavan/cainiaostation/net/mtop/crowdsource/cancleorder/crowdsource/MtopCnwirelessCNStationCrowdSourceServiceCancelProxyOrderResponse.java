/*
 * Holds the reply to the cancel call: a STResultModel that wraps the cancel result object.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.cancleorder.crowdsource;

import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopCnwirelessCNStationCrowdSourceServiceCancelProxyOrderResponse extends BaseOutDo {

	/**
	 * Null until set. Its model reports whether the cancel succeeded, together with the picked
	 * flag and the status.
	 */
	private STResultModel<MtopCnwirelessCNStationCrowdSourceServiceCancelProxyOrderResponseData> data;

	public STResultModel<MtopCnwirelessCNStationCrowdSourceServiceCancelProxyOrderResponseData> getData() {
		return this.data;
	}

	public void setData(STResultModel<MtopCnwirelessCNStationCrowdSourceServiceCancelProxyOrderResponseData> data) {
		this.data = data;
	}

}
