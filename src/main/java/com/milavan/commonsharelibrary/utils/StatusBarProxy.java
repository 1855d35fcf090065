/*
 * Status-bar appearance tweaks using vendor-specific hidden fields and methods reached through
 * reflection, plus the standard translucent-status flag. The Flyme path toggles one bit in the
 * meizuFlags field of the window's LayoutParams. The MIUI path calls setExtraFlags on the window.
 * Reflective failures are caught and logged, so a device lacking these members keeps its current
 * look. The boolean methods report whether attributes were applied.
 */
package com.milavan.commonsharelibrary.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarProxy {
    private static final String TAG = "StatusBar";

    public static boolean setStatusBarDarkIconFlyme(Window window, boolean dark) {
        boolean ret = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is static, so it is read with a null receiver; meizuFlags is
                // read from this window's params.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    // Only that bit is set or cleared; the other flags are kept.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Changing lp alone does not affect the window; setAttributes applies it.
                window.setAttributes(lp);
                ret = true;
            } catch (Exception e) {
                Log.e(TAG, "setStatusBarDarkIcon: failed");
            }
        }

        return ret;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean setImmersedWindow(Window window) {
        boolean ret = false;
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                try {
                    Field flagValue = lp.getClass().getDeclaredField("meizuFlags");
                    flagValue.setAccessible(true);
                    // Below KitKat the vendor field is ORed with 64, keeping its other bits.
                    flagValue.setInt(lp, flagValue.getInt(lp) | 64);
                    window.setAttributes(lp);
                    ret = true;
                } catch (Exception e) {
                    Log.e(TAG, "setImmersedWindow: failed");
                }
            } else {
                // From KitKat on, the standard FLAG_TRANSLUCENT_STATUS is added to the existing
                // flags, and this path always reports success.
                lp.flags = lp.flags | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(lp);
                ret = true;
            }
        }

        return ret;
    }

    public static void setStatusBarDarkIconMiui(Activity activity, boolean dark) {
        // activity is dereferenced before the try, so a null activity throws instead of being
        // caught.
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // darkModeFlag is always the second argument, and the first is the flag when dark and
            // 0 otherwise.
            extraFlagField.invoke(activity.getWindow(), dark ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
