/*
 * Reply to the proxy-user apply-status query, exposing its payload as
 * QueryProxyUserApplyStatusResponseData through a covariant getData override.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.register;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopCnwirelessCNStationCrowdSourceServiceQueryProxyUserApplyStatusResponse extends BaseOutDo {
	private QueryProxyUserApplyStatusResponseData data;

	@Override
	public QueryProxyUserApplyStatusResponseData getData() {
		return this.data;
	}

	public void setData(QueryProxyUserApplyStatusResponseData data) {
		this.data = data;
	}


}
