/*
 * Response type for the main page data call: it extends BaseOutDo and adds only the data payload,
 * which stays null until set.
 */
package com.milavan.cainiaostation.net.mtop.station;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationmainGetMainPageDataResponse extends BaseOutDo  {
	private MtopMilavanStationStationmainGetMainPageDataResponseData data;
	public MtopMilavanStationStationmainGetMainPageDataResponseData getData() {
		return this.data;
	}
	public void setData(MtopMilavanStationStationmainGetMainPageDataResponseData data) {
		this.data = data;
	}
}
