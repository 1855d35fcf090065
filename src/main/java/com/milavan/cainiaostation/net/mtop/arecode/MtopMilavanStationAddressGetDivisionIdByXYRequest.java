/*
 * Request body for the MTOP call that looks up a division id from a longitude and latitude. Unlike
 * the session-bound requests nearby, it sets both the encoding flag and the session flag to false.
 */
package com.milavan.cainiaostation.net.mtop.arecode;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationAddressGetDivisionIdByXYRequest implements IMTOPDataObject{

	private String API_NAME = "mtop.milavan.station.address.getDivisionIdByXY";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = false;
	private boolean NEED_SESSION = false;
	/**
	 * Defaults to 3 unless a caller sets another value, and is sent to the service as given.
	 */
	private long level = 3L;
	/**
	 * Both coordinates default to 0.0, so a caller that forgets to set them sends the point 0,0
	 * instead of failing.
	 */
	private double longitude = 0.0;
	private double latitude = 0.0;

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

	public long getLevel() {
		return level;
	}

	public void setLevel(long level) {
		this.level = level;   
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;   
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;   
	}
}
