/*
 * Request bean for fetching information on a set of stations, holding the API name, version, two
 * flags and the station ids as get and set pairs.
 */
package com.milavan.cainiaostation.net.mtop.stationfav;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopCnwirelessCNStationServiceObtainStationsInfoRequest implements IMTOPDataObject {
	private String API_NAME = "mtop.cnwireless.CNStationService.obtainStationsInfo";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = false;
	private boolean NEED_SESSION = true;
	/**
	 * The ids travel as one string, not a list, so callers must encode them first; it stays null
	 * unless set, and nothing here checks its format.
	 */
	private String jsonStationIds = null;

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

	public String getJsonStationIds() {
		return this.jsonStationIds;
	}

	public void setJsonStationIds(String jsonStationIds) {
		this.jsonStationIds = jsonStationIds;
	}

}
