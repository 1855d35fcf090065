/*
 * Request parameters for the proxy-order comment-info call: four mutable settings hold the API
 * name, version 2.0 and two flags, and two query values identify the order and the station. Both
 * query values stay at their defaults, null for proxyOrderCode and 0 for stationId, until their
 * setters are called.
 */
package com.milavan.cainiaostation.net.mtop.evaluate;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationproxyGetProxyOrderCommentInfoRequest implements IMTOPDataObject
{
	private  String API_NAME = "mtop.milavan.station.stationproxy.getProxyOrderCommentInfo";

	private  String VERSION = "2.0";

	/**
	 * Unlike the comment-list and main-page requests, which set NEED_ECODE to false, this request
	 * and saveComment set it to true.
	 */
	private  boolean NEED_ECODE = true;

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
	
	public String getProxyOrderCode()
	{
		return proxyOrderCode;
	}
	public void setProxyOrderCode(String  proxyOrderCode)
	{
		this.proxyOrderCode = proxyOrderCode;
	}
	private String  proxyOrderCode = null;
	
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
