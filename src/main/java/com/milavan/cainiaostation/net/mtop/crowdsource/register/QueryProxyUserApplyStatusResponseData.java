/*
 * Payload of the apply-status reply; all three fields are public reference types, so any of them
 * may be null.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.register;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class QueryProxyUserApplyStatusResponseData implements IMTOPDataObject {
	public Integer status; // 申请状态
	public Boolean applySwitch;	// true:申请开关是打开的。false：申请开关是关闭的。
	public String pageURL; // 页面URL
}
