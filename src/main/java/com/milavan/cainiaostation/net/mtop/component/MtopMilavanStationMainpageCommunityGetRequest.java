/*
 * Describes one call that fetches the station community main page. It holds the API name and
 * version, the session and ecode flags, and the latitude and longitude to send. Each field has a
 * getter and a setter that read or replace it.
 */
package com.milavan.cainiaostation.net.mtop.component;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationMainpageCommunityGetRequest implements IMTOPDataObject {

	private String API_NAME = "mtop.milavan.station.mainpage.community.get";

	private String VERSION = "1.0";

	/**
	 * This request defaults NEED_ECODE to false. The crowdsource requests below default it to
	 * true.
	 */
	private boolean NEED_ECODE = false;

	private boolean NEED_SESSION = true;

	/**
	 * Both coordinates start at 0.0, so a caller that sets neither sends the point 0.0, 0.0.
	 */
	private double latitude = 0.0;

	private double longitude = 0.0;

	public String getAPI_NAME() {
		return this.API_NAME;
	}

	public void setAPI_NAME(String API_NAME) {
		this.API_NAME = API_NAME;
	}

	public String getVERSION() {
		return this.VERSION;
	}

	public void setVERSION(String VERSION) {
		this.VERSION = VERSION;
	}

	public boolean isNEED_ECODE() {
		return this.NEED_ECODE;
	}

	public void setNEED_ECODE(boolean NEED_ECODE) {
		this.NEED_ECODE = NEED_ECODE;
	}

	public boolean isNEED_SESSION() {
		return this.NEED_SESSION;
	}

	public void setNEED_SESSION(boolean NEED_SESSION) {
		this.NEED_SESSION = NEED_SESSION;
	}

	public double getLatitude() {
		return this.latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return this.longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

}
