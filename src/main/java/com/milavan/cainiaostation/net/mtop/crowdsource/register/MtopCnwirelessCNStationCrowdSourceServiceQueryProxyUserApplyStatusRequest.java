/*
 * Request object for querying a proxy user's apply status. It carries only the API name, version
 * and the two flags, each with a getter and setter, and sends no business parameters.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.register;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopCnwirelessCNStationCrowdSourceServiceQueryProxyUserApplyStatusRequest implements IMTOPDataObject {
	// 接口API名称
	private String API_NAME = "mtop.cnwireless.CNStationCrowdSourceService.queryProxyUserApplyStatus";
	// 版本号
	private String VERSION = "1.0";
	// 需要授权
	private boolean NEED_ECODE = true;
	/**
	 * Both flags start as true; the setters can turn either one off for a single request object.
	 */
	private boolean NEED_SESSION = true;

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
}
