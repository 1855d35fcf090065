/*
 * Holds the main page reply body as one NearbyStationMainDTO model, reached from the response
 * through getData then getModel, and null until set.
 */
package com.milavan.cainiaostation.net.mtop.station;

import com.milavan.cainiaostation.net.domain.NearbyStationMainDTO;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationmainGetMainPageDataResponseData implements IMTOPDataObject{
	private NearbyStationMainDTO model;

	public NearbyStationMainDTO getModel() {
		return this.model;
	}
	public void setModel(NearbyStationMainDTO model) {
		this.model = model;
	}

}
