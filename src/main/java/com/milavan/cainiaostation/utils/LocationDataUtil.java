/*
 * Reads values kept in the private "stationdata" SharedPreferences file, a stored latitude and
 * longitude, and reverses a Base64 plus DESede encoding keyed by the phone's IMSI.
 */
package com.milavan.cainiaostation.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.milavan.cainiaostation.utils.encode.DESede;
import com.milavan.cainiaostation.utils.encode.PhoneInfo;
import com.milavan.commonsharelibrary.utils.LatLng;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;
import com.taobao.login4android.session.encode.Base64;

import java.io.UnsupportedEncodingException;

public class LocationDataUtil {

    public static final String GUOGUO_LOCATION_SHAREDPREFERENCES_NAME = "stationdata";

    public static SharedPreferences getGuoGuoSharedPreferences(Context context) {
        	return context.getSharedPreferences(GUOGUO_LOCATION_SHAREDPREFERENCES_NAME,
				Context.MODE_PRIVATE);
    }

    public static LatLng loadLocation(SharePreferenceHelper sphelper, Context mContext){

        // The values are set on the object from LatLng.getInstance(), and that same object is
        // returned.
        LatLng latlng = LatLng.getInstance();
        SharedPreferences sp = getGuoGuoSharedPreferences(mContext);

        // Missing keys give "0" and so 0.0; a stored value that is not a number throws
        // NumberFormatException, which is not caught here.
        latlng.setLatitude(Double.valueOf(sp.getString("LAT_KEY", "0")));
        latlng.setLongitude(Double.valueOf(sp.getString("LON_KEY", "0")));

        return latlng;
    }

    /**
     * Returns the input unchanged when it is null or empty, or when a step throws
     * UnsupportedEncodingException or NullPointerException, for example if getImsi returns null;
     * other exceptions propagate.
     */
    public static String decrypt(String strMing, Context context) {
        String strMi = strMing;
        if (!TextUtils.isEmpty(strMing)) {
            byte[] byteMi = null;
            byte[] byteMing = null;
            try {
                String deCode = PhoneInfo.getImsi(context);
                // ISO-8859-1 maps each char to one byte and back, so the Base64 text and the
                // decrypted bytes pass through String without change.
                byteMi = strMing.getBytes("ISO-8859-1");
                byteMing = DESede.decryptMode(deCode.getBytes(), Base64.decodeBase64(byteMi));
                strMi = new String(byteMing, "ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
            } catch (NullPointerException e){
                e.printStackTrace();
            }
        }
        return strMi;
    }


}
