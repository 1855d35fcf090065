/*
 * Wraps the station list, so callers reach it as response.getData().getData(); either level may be
 * null if it was never set.
 */
package com.milavan.cainiaostation.net.mtop.stationfav;

import com.milavan.cainiaostation.net.domain.MBStationDTO;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopCnwirelessCNStationServiceObtainStationsInfoResponseData  implements IMTOPDataObject{
	private List<MBStationDTO> data;
	public List<MBStationDTO> getData() {
		return this.data;
	}
	public void setData(List<MBStationDTO> data) {
		this.data = data;
	}

}
