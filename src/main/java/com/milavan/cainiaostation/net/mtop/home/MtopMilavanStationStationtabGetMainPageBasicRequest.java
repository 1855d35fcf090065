/*
 * Request parameters for the main-page basic call, version 1.0 with NEED_ECODE false and
 * NEED_SESSION true. It carries a position as lng and lat, a station id and a needChange flag. All
 * four values are primitives defaulting to 0 or false, so an unset field cannot be told apart from
 * one that was deliberately set to zero or false.
 */
package com.milavan.cainiaostation.net.mtop.home;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationtabGetMainPageBasicRequest implements IMTOPDataObject
{
	private  String API_NAME = "mtop.milavan.station.stationtab.getMainPageBasic";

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
	
	public boolean isNeedChange()
	{
		return needChange;
	}
	public void setNeedChange(boolean needChange)
	{
		this.needChange = needChange;
	}
	/**
	 * needChange is the only field here that the otherwise matching main-page extra request lacks.
	 */
	private boolean needChange = false;
	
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
	private long stationId = 0;
}
