/*
 * Response wrapper for the collected stations call; data holds the ResponseData whose model list
 * carries the stations, and getData returns null when nothing was set.
 */
package com.milavan.cainiaostation.net.mtop.collect;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationrelationGetUserCollectedStationResponse extends BaseOutDo {

	private MtopMilavanStationStationrelationGetUserCollectedStationResponseData data;

	public MtopMilavanStationStationrelationGetUserCollectedStationResponseData getData() {
		return data;
	}

	public void setData(MtopMilavanStationStationrelationGetUserCollectedStationResponseData data) {
		this.data = data;   
	}
}
