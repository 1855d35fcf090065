/*
 * Response wrapper for the Alipay settings call; data holds the returned CNAppAlipayInfo, or null
 * if none was set.
 */
package com.milavan.cainiaostation.net.mtop.alipay;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopCnwirelessCNMilavanAppServiceGetAppAlipayInfoResponse extends BaseOutDo {

	private CNAppAlipayInfo data;

	public CNAppAlipayInfo getData() {
		return data;
	}

	public void setData(CNAppAlipayInfo data) {
		this.data = data;   
	}

}
