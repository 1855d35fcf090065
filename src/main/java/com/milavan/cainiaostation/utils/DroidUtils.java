/*
 * Two screen helpers: converting dip to pixels with the context's display metrics, and reading the
 * metrics of the default display.
 */
package com.milavan.cainiaostation.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

public class DroidUtils {

    public static int convertDipToPixel(Context context, float dip) {
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 10 dip at
        // density 2.75 is 27.5, which becomes 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dip, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics;
    }
}
