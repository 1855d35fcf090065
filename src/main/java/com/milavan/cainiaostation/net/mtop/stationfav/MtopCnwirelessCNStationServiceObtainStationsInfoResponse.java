/*
 * Response type for the stations info call: it extends BaseOutDo and adds only the data wrapper,
 * which stays null until set.
 */
package com.milavan.cainiaostation.net.mtop.stationfav;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopCnwirelessCNStationServiceObtainStationsInfoResponse extends BaseOutDo {
	private MtopCnwirelessCNStationServiceObtainStationsInfoResponseData data;
	public MtopCnwirelessCNStationServiceObtainStationsInfoResponseData getData() {
		return this.data;
	}
	public void setData(MtopCnwirelessCNStationServiceObtainStationsInfoResponseData data) {
		this.data = data;
	}

}
