package com.milavan.commonsharelibrary.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.widget.ListView;

import java.math.BigDecimal;

/**
 * Device, app and number helpers.
 */
public class SystemUtil {

    /** Channel prefix of this app's TTID (the client id sent with every gateway call). */
    private static final String TTID_PREFIX = "station@android_";

    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dividend / divisor, both decimal strings, rounded half up to one decimal place.
     */
    public static double divideDouble(String dividend, String divisor) {
        return new BigDecimal(dividend).divide(new BigDecimal(divisor), 1, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }

    /** The app's version name, "" when it can't be read. */
    public static String getAppVerson(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getTTID(Context context) {
        return TTID_PREFIX + (context == null ? "" : getAppVerson(context));
    }

    /**
     * The first visible row and its top offset, to restore the scroll position later with
     * setSelectionFromTop.
     */
    public static int[] getListViewScrollPosition(ListView listView) {
        int[] position = new int[2];
        if (listView != null) {
            position[0] = listView.getFirstVisiblePosition();
            View first = listView.getChildAt(0);
            position[1] = first == null ? 0 : first.getTop() - listView.getPaddingTop();
        }
        return position;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Web views drew wrongly with hardware acceleration before Android 4.1.
     */
    public static boolean shouldDisableWebViewHardwareAccelerate() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN;
    }
}
