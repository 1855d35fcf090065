package com.milavan.cainiaostation.utils.encode;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The phone's identity as the encoders use it.
 */
public class PhoneInfo {

    /**
     * The SIM's IMSI, or null when there is no SIM or the app may not read it.
     */
    public static String getImsi(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getSubscriberId();
        } catch (SecurityException e) {
            return null;
        }
    }
}
