/*
 * Request object for signing one station order. Besides the API name, version and two flags, it
 * carries the order code and station ID, each with a getter and setter and no validation.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.signorder;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 主动签收订单请求
 *
 */
public class MtopMilavanStationStationorderCustomReceiveRequest implements IMTOPDataObject {
	// 接口API名称
	private String API_NAME = "mtop.milavan.station.stationorder.customReceive";

	// 版本号
	private String VERSION = "1.0";

	// 需要授权
	private boolean NEED_ECODE = true;

	/**
	 * The order code starts as null and the station ID as 0 until their setters run.
	 */
	private boolean NEED_SESSION = true;

	// 站点运单号
	private String stationOrderCode = null;

	// 驿站ID
	private long stationId = 0L;

	public String getAPI_NAME() {
		return this.API_NAME;
	}

	public void setAPI_NAME(String AV) {
		this.API_NAME = AV;
	}

	public String getVERSION() {
		return this.VERSION;
	}

	public void setVERSION(String aV) {
		this.VERSION = aV;
	}

	public boolean isNEED_ECODE() {
		return this.NEED_ECODE;
	}

	public void setNEED_ECODE(boolean nEED_ECODE) {
		this.NEED_ECODE = nEED_ECODE;
	}

	public boolean isNEED_SESSION() {
		return this.NEED_SESSION;
	}

	public void setNEED_SESSION(boolean nEED_SESSION) {
		this.NEED_SESSION = nEED_SESSION;
	}

	public String getStationOrderCode() {
		return this.stationOrderCode;
	}

	/**
	 * Stores the code as given; a null or empty code is not rejected here.
	 */
	public void setStationOrderCode(String stationOrderCode) {
		this.stationOrderCode = stationOrderCode;
	}

	public long getStationId() {
		return this.stationId;
	}

	public void setStationId(long stationId) {
		this.stationId = stationId;
	}
}
