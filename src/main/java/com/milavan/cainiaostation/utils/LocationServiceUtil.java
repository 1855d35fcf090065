/*
 * Checks whether a network connection and the GPS provider are available, and opens the system
 * location settings; each method returns false or does nothing for a null context and catches its
 * own exceptions.
 */
package com.milavan.cainiaostation.utils;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.milavan.commonsharelibrary.utils.ToastUtil;

public class LocationServiceUtil {

    /**
     * 判断当前网络是否可用
     */
    public static boolean isNetworkOpen(Context context) {
        ConnectivityManager connectMgr = null;
        try {
            if (context == null) {
                return false;
            }
            connectMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // No active network gives false; otherwise the result is that network's isAvailable
            // flag.
            if (connectMgr.getActiveNetworkInfo() != null) {
                return connectMgr.getActiveNetworkInfo().isAvailable();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean isGpsOpen(Context context) {
        LocationManager lm = null;
        boolean gps = false;
        try {
            if (context == null) {
                return false;
            }
            lm = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);
            // Only the GPS provider is checked, so a device using network location alone reports
            // false.
            gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return gps;
    }

    public static void openLocationSetting(Context context) {
        if (context != null) {
            try {
                // Started with the given context; if this throws, for example when no activity
                // handles the intent, a toast asks the user to turn location on by hand.
                Intent mIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivity(mIntent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show(context, "自动跳转到系统设置出错了，请手动去系统设置中打开定位!");
            }

        }
    }
}
