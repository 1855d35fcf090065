/*
 * Response type for the user info call: it adds one CNUserDTO data field to BaseOutDo, which
 * QueryUserInfoMtopBusiness.onEvent reads and caches.
 */
package com.milavan.cainiaostation.net.mtop.userinfo;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopCnwirelessCNUserServiceGetUserInfoResponse extends BaseOutDo {
	private com.milavan.cainiaostation.net.mtop.datamodel.CNUserDTO data;
	public com.milavan.cainiaostation.net.mtop.datamodel.CNUserDTO getData() {
		return this.data;
	}
	public void setData(com.milavan.cainiaostation.net.mtop.datamodel.CNUserDTO data) {
		this.data = data;
	}
}
