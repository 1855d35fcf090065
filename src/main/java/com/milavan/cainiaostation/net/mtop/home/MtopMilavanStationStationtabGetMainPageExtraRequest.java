/*
 * Request parameters for the main-page extra call, version 1.0 with NEED_ECODE false and
 * NEED_SESSION true. It carries the same lng, lat and stationId as the basic request but has no
 * needChange flag. All three are primitives defaulting to 0, so an unset value and a real zero
 * look the same.
 */
package com.milavan.cainiaostation.net.mtop.home;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationtabGetMainPageExtraRequest implements IMTOPDataObject
{
	private  String API_NAME = "mtop.milavan.station.stationtab.getMainPageExtra";

	private  String VERSION = "1.0";

	private  boolean NEED_ECODE = false;

	private  boolean NEED_SESSION = true;

	public String getAPI_NAME() {
		return API_NAME;
	}

	public void setAPI_NAME(String API_NAME) {
		this.API_NAME = API_NAME;
	}

	public String getVERSION() {
		return VERSION;
	}

	public void setVERSION(String VERSION) {
		this.VERSION = VERSION;
	}

	public boolean isNEED_ECODE() {
		return NEED_ECODE;
	}

	public void setNEED_ECODE(boolean NEED_ECODE) {
		this.NEED_ECODE = NEED_ECODE;
	}

	public boolean isNEED_SESSION() {
		return NEED_SESSION;
	}

	public void setNEED_SESSION(boolean NEED_SESSION) {
		this.NEED_SESSION = NEED_SESSION;
	}
	
	public double getLng()
	{
		return lng;
	}
	public void setLng(double lng)
	{
		this.lng = lng;
	}
	private double lng = 0;
	
	public double getLat()
	{
		return lat;
	}
	public void setLat(double lat)
	{
		this.lat = lat;
	}
	private double lat = 0;
	
	public long getStationId()
	{
		return stationId;
	}
	public void setStationId(long stationId)
	{
		this.stationId = stationId;
	}
	/**
	 * Because stationId is a primitive long, getStationId never returns null and gives 0 when the
	 * id was never set.
	 */
	private long stationId = 0;
}
