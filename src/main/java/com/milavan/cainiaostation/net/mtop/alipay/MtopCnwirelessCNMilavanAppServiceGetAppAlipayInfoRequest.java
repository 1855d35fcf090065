/*
 * Request body for the MTOP call that fetches Alipay settings. It holds the API name, the version,
 * whether encoding and a session are needed, and the service type to ask for.
 */
package com.milavan.cainiaostation.net.mtop.alipay;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopCnwirelessCNMilavanAppServiceGetAppAlipayInfoRequest implements IMTOPDataObject{

	private String API_NAME = "mtop.cnwireless.CNMilavanAppService.getAppAlipayInfo";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;
	/**
	 * Left null until set; GetAlipayInfoMtopBusiness returns early on a null type, so it never
	 * sends a request with this field unset.
	 */
	private String serviceType = null;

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

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;   
	}
}
