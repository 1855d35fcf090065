/*
 * Requests Alipay information for a service type, such as the two constants below.
 */
package com.milavan.cainiaostation.net.api;

public interface IAlipayInfoAPI {
    
    public static final String SERVICE_TYPE_BAIMING = "BAIMING";
    public static final String SERVICE_TYPE_SENDER = "SENDER";
    
    public void getAppAlipayInfo(String serviceType);
}
