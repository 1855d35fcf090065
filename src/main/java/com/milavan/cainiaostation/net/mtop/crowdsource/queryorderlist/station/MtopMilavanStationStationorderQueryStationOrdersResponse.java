/*
 * Holds the reply to the station order query, typed as a result wrapper around one page of
 * take-order data.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.queryorderlist.station;

import com.milavan.cainiaostation.net.mtop.datamodel.MBTakeOrderPageDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationorderQueryStationOrdersResponse extends BaseOutDo {

	/**
	 * Covariant override, so callers get the typed wrapper without a cast.
	 */
	@Override
	public STResultModel<MBTakeOrderPageDTO> getData() {
		return this.data;
	}

	public void setData(STResultModel<MBTakeOrderPageDTO> data) {
		this.data = data;
	}

	private STResultModel<MBTakeOrderPageDTO> data;

}
