/*
 * Keeps one process-wide table of payment settings keyed by service type. instance() creates the
 * single PayInfoHelper lazily under a lock. setAlipayInfo fills or updates the entry for a service
 * type, and getAlipayInfo reads it back, returning null for a type that was never set.
 */
package com.milavan.cainiaostation.pay;

import android.util.Log;

import com.milavan.cainiaostation.net.mtop.alipay.CNAppAlipayInfo;

import java.util.HashMap;
import java.util.Map;

public class PayInfoHelper {
    private Map<String, CNAppAlipayInfo> alipayInfoMap
            = new HashMap<String, CNAppAlipayInfo>();

    private static PayInfoHelper mInstance;

    public synchronized static PayInfoHelper instance() {
        if (mInstance == null) {
            mInstance = new PayInfoHelper();
        }
        return mInstance;
    }


    public boolean setAlipayInfo(String serviceType,
                                    String partnerId,
                                    String privateRsaKey,
                                    String notifyUrl) {
        // If any of the three settings is blank (null or only whitespace), the call returns false
        // and leaves the table unchanged. serviceType itself is not checked.
        if (partnerId == null
                || partnerId.trim().length() == 0) {
            return false;
        }

        if (privateRsaKey == null
                || privateRsaKey.trim().length() == 0) {
            return false;
        }

        if (notifyUrl == null
                || notifyUrl.trim().length() == 0) {
            return false;
        }

        CNAppAlipayInfo info = alipayInfoMap.get(serviceType);
        if (info == null) {
            info = new CNAppAlipayInfo();
            Log.e("xqtest", "serviceType:" + serviceType);
            alipayInfoMap.put(serviceType, info);
        }
        // An existing entry is updated in place, so a CNAppAlipayInfo obtained earlier from
        // getAlipayInfo sees the new values.
        info.setPartnerId(partnerId);
        info.setPrivateKey(privateRsaKey);
        info.setNotifyUrl(notifyUrl);

        return true;
    }

    public CNAppAlipayInfo getAlipayInfo(String serviceType) {

        return alipayInfoMap.get(serviceType);

    }
}
