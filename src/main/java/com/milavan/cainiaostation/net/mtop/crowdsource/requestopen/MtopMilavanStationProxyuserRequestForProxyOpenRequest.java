/*
 * Request object for asking to open proxy service. Like the apply-status request, it holds only
 * the API name, version and the two flags, each exposed through a getter and setter, and has no
 * business parameters.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.requestopen;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationProxyuserRequestForProxyOpenRequest implements IMTOPDataObject {
	// 接口API名称
	private String API_NAME = "mtop.milavan.station.proxyuser.requestForProxyOpen";
	// 版本号
	private String VERSION = "1.0";
	// 需要授权
	private boolean NEED_ECODE = true;
	/**
	 * Both flags default to true, so a caller only needs a setter to drop one.
	 */
	private boolean NEED_SESSION = true;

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


}
