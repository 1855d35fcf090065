/*
 * Describes the request that confirms a proxy order has arrived. It carries the order code and the
 * station id, along with the API name, version and the ecode and session flags.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.confirmorder;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopCnwirelessCNStationCrowdSourceServiceConfirmArrivedProxyOrderRequest implements IMTOPDataObject {

	private String API_NAME = "mtop.milavan.station.stationproxy.confirmArrivedProxyOrder";

	// API版本号
	private String VERSION = "1.0";

	private boolean NEED_ECODE = true;

	private boolean NEED_SESSION = true;

	/**
	 * Null until set.
	 */
	private String proxyOrderCode = null;

	//微站 编号
	private Long stationId = null;

	/**
	 * stationId is a boxed Long that starts as null. The getter can return null, so callers must
	 * not unbox it without a check. The cancel request, by contrast, uses a primitive that
	 * defaults to 0.
	 */
	public Long getStationId() {
		return stationId;
	}

	public void setStationId(Long stationId) {
		this.stationId = stationId;
	}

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

	public String getProxyOrderCode() {
		return proxyOrderCode;
	}

	public void setProxyOrderCode(String proxyOrderCode) {
		this.proxyOrderCode = proxyOrderCode;
	}

}
