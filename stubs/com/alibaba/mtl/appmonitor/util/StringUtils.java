// Stand-in for the app-monitor SDK (com.alibaba.mtl.appmonitor): its string helpers.
package com.alibaba.mtl.appmonitor.util;

public class StringUtils {

    public static boolean isNotBlank(String str) {
        return str != null && str.trim().length() > 0;
    }
}
