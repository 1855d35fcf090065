/*
 * Payload for the station-list query: a List of MBStationDTO stored and returned by reference,
 * null rather than empty until setStations is called.
 */
package com.milavan.cainiaostation.net.mtop.find;

import com.milavan.cainiaostation.net.domain.MBStationDTO;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopCnwirelessCNSenderServiceQueryStationListResponseData implements IMTOPDataObject
{
	public List<MBStationDTO> getStations()
	{
		return  this.stations;
	}
	public void setStations(List<MBStationDTO>  stations)
	{
		this.stations = stations;
	}
	private List<MBStationDTO>  stations;
}
