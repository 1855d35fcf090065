/*
 * Request bean for the user info call, with no parameters beyond API name, version and two flags;
 * QueryUserInfoMtopBusiness.getUserInfo passes a fresh one with these defaults to startRequest on
 * each cache miss.
 */
package com.milavan.cainiaostation.net.mtop.userinfo;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopCnwirelessCNUserServiceGetUserInfoRequest implements IMTOPDataObject {
	private String API_NAME = "mtop.cnwireless.CNUserService.getUserInfo";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = false;
	/**
	 * The defaults ask for a session and no ecode, and the setters can change both per instance.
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
