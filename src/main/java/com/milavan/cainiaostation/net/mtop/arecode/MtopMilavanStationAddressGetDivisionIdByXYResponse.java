/*
 * Response wrapper for the division id lookup by coordinates; getData returns whatever the
 * response carried in data, or null if it was never set.
 */
package com.milavan.cainiaostation.net.mtop.arecode;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationAddressGetDivisionIdByXYResponse extends BaseOutDo {

	private MtopMilavanStationAddressGetDivisionIdByXYResponseData data;

	public MtopMilavanStationAddressGetDivisionIdByXYResponseData getData() {
		return data;
	}

	public void setData(MtopMilavanStationAddressGetDivisionIdByXYResponseData data) {
		this.data = data;   
	}
}
