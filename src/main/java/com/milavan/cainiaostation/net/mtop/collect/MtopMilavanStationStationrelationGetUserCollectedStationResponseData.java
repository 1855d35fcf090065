/*
 * Payload of the collected stations response: a list of CollectStationDTO in model, returned as
 * the same list reference that was set, or null.
 */
package com.milavan.cainiaostation.net.mtop.collect;

import com.milavan.cainiaostation.net.domain.CollectStationDTO;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationrelationGetUserCollectedStationResponseData implements IMTOPDataObject{

	private List<CollectStationDTO> model;

	public List<CollectStationDTO> getModel() {
		return model;
	}

	public void setModel(List<CollectStationDTO> model) {
		this.model = model;   
	}
}
