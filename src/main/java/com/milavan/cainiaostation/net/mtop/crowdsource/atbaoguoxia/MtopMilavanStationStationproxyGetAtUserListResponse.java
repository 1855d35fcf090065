/*
 * Holds the reply to the at-user list call: a STResultModel that wraps a list of ProxyUserDO.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.atbaoguoxia;

import com.milavan.cainiaostation.net.domain.ProxyUserDO;
import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationproxyGetAtUserListResponse extends BaseOutDo {

	/**
	 * Null until set. When set, its model is a list that may be empty.
	 */
	private STResultModel<List<ProxyUserDO>> data;

	public STResultModel<List<ProxyUserDO>> getData() {
		return this.data;
	}

	public void setData(STResultModel<List<ProxyUserDO>> data) {
		this.data = data;
	}

}
