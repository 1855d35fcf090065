/*
 * Describes the request that cancels a proxy order. Besides the API name, version and the ecode
 * and session flags, it carries the order code, a status, a picked flag, the station id and a
 * free-text reason. Each field has a plain getter and setter.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.cancleorder.crowdsource;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopCnwirelessCNStationCrowdSourceServiceCancelProxyOrderRequest implements IMTOPDataObject {

	/**
	 * The endpoint name is stationproxy.cancelProxyOrder, which is not the CrowdSource service
	 * named in the class. Callers should go by this string.
	 */
	private String API_NAME = "mtop.milavan.station.stationproxy.cancelProxyOrder";

	// API版本号
	private String VERSION = "1.0";

	private boolean NEED_ECODE = true;

	private boolean NEED_SESSION = true;

	/**
	 * Defaults to 0, and stationId does too. Neither is checked here, so a caller that leaves them
	 * unset sends 0.
	 */
	private long status = 0;

	private String proxyOrderCode = null;

	/**
	 * Because the field is named isPicked, the bean-style getter becomes isIsPicked.
	 */
	private boolean isPicked = false;

	private long stationId = 0;

	/**
	 * Null until set. A cancel request sent without calling setCancelReason carries a null reason.
	 */
	private String cancelReason = null;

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

	public long getStatus() {
		return this.status;
	}

	public void setStatus(long status) {
		this.status = status;
	}

	public String getProxyOrderCode() {
		return this.proxyOrderCode;
	}

	public void setProxyOrderCode(String proxyOrderCode) {
		this.proxyOrderCode = proxyOrderCode;
	}

	public boolean isIsPicked() {
		return this.isPicked;
	}

	public void setIsPicked(boolean isPicked) {
		this.isPicked = isPicked;
	}

	public long getStationId() {
		return this.stationId;
	}

	public void setStationId(long stationId) {
		this.stationId = stationId;
	}

	public String getCancelReason() {
		return this.cancelReason;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

}
