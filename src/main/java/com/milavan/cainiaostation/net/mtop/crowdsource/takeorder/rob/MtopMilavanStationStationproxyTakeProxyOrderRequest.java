/*
 * Carries the request for the takeProxyOrder call: one proxyOrderCode plus the API name, version
 * and two boolean flags. Each of these values is held per instance, with a default and a public
 * setter. Nothing in the class checks the code or ties the flags together.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.takeorder.rob;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationproxyTakeProxyOrderRequest implements IMTOPDataObject {
	/**
	 * Stays null until setProxyOrderCode is called; no getter or setter here validates it.
	 */
	private String proxyOrderCode = null;

	private String API_NAME = "mtop.milavan.station.stationproxy.takeProxyOrder";

	private String VERSION = "1.0";

	private boolean NEED_ECODE = true;

	private boolean NEED_SESSION = true;


	public String getAPI_NAME() {
		return API_NAME;
	}

	public void setAPI_NAME(String api_name) {
		this.API_NAME = api_name;
	}

	public String getVERSION() {
		return VERSION;
	}

	public void setVERSION(String version) {
		this.VERSION = version;
	}

	public boolean isNEED_ECODE() { return NEED_ECODE;}

	public void setNEED_ECODE(boolean need_ecode) { this.NEED_ECODE = need_ecode; }

	public boolean isNEED_SESSION() { return NEED_SESSION; }

	public void setNEED_SESSION(boolean need_session) { this.NEED_SESSION = need_session; }


	public String getProxyOrderCode() {
		return proxyOrderCode;
	}

	public void setProxyOrderCode(String proxyOrderCode) {
		this.proxyOrderCode = proxyOrderCode;
	}
}
