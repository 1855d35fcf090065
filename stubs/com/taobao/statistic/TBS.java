// Stand-in for the user-tracking SDK (com.taobao.statistic): events are written to the log only;
// nothing leaves the machine.
package com.taobao.statistic;

import android.util.Log;

import java.util.Arrays;

public class TBS {
    private static final String TAG = "TBS";

    public static void uninit() {
        Log.d(TAG, "uninit");
    }

    public static class Page {
        public static void ctrlClicked(CT type, String name) {
            Log.d(TAG, "click " + type + " " + name);
        }
    }

    public static class Adv {
        public static void ctrlClicked(CT type, String name, String... args) {
            Log.d(TAG, "click " + type + " " + name + " " + Arrays.toString(args));
        }
    }
}
