package com.milavan.cainiaostation.engine.render.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp to pixel conversions for the render engine's views.
 */
public class SystemTools {

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dp to pixels, truncated as TypedValue computes them.
     */
    public static int dipToPixels(Context context, float dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,
                context.getResources().getDisplayMetrics());
    }
}
