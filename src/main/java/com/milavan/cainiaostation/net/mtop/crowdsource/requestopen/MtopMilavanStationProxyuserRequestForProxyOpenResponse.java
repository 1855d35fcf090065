/*
 * Reply to the open-proxy request, exposing a result wrapper around a Boolean through a covariant
 * getData override so callers need no cast.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.requestopen;

import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationProxyuserRequestForProxyOpenResponse extends BaseOutDo {
	@Override
	public STResultModel<Boolean> getData() {
		return this.data;
	}

	public void setData(STResultModel<Boolean> data) {
		this.data = data;
	}


	private STResultModel<Boolean> data;


}
