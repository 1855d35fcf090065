package com.milavan.commonsharelibrary.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows one toast at a time: a new toast replaces the one still showing.
 */
public class ToastUtil {

    private static Toast sToast;

    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId), Toast.LENGTH_SHORT);
        }
    }

    /**
     * duration is Toast.LENGTH_SHORT / LENGTH_LONG, or a time in milliseconds (2000 and more is
     * shown long).
     */
    public static void show(Context context, String text, int duration) {
        if (context == null || text == null) {
            return;
        }
        cancelToast();
        int length = duration == Toast.LENGTH_LONG || duration >= 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        sToast = Toast.makeText(context.getApplicationContext(), text, length);
        sToast.show();
    }

    public static void cancelToast() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }
}
