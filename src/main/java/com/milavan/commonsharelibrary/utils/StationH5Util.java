/*
 * Turns an environment enum into a URL string. The map overload looks up the address through
 * ConfigUtil, passing the enum's production value along, then folds each map entry into the URL
 * through appendParam. The other two overloads funnel into it.
 */
package com.milavan.commonsharelibrary.utils;

import android.content.Context;
import android.net.Uri;

import com.milavan.commonsharelibrary.etc.IEnvEnum;

import java.util.Map;

/**
 * Builds the URL of a station H5 page: the page's address for the current environment (see
 * ConfigUtil.getEnvValue) with the given query parameters appended.
 */
public class StationH5Util {

    public static String getUrl(Context context, IEnvEnum envEnum) {
        return getUrl(context, envEnum, (Map<String, ?>) null);
    }

    public static String getUrl(Context context, IEnvEnum envEnum, String key, Object value) {
        String url = getUrl(context, envEnum);
        return appendParam(url, key, value);
    }

    public static String getUrl(Context context, IEnvEnum envEnum, Map<String, ?> params) {
        // A null enum passes null for both the key and the production value.
        String url = ConfigUtil.getEnvValue(envEnum, envEnum == null ? null : envEnum.prodValue(), context);
        // A failed lookup becomes "" so appendParam can call contains on it; the first parameter
        // then makes a URL like "?a=1".
        if (url == null) {
            url = "";
        }
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                url = appendParam(url, entry.getKey(), entry.getValue());
            }
        }
        return url;
    }

    private static String appendParam(String url, String key, Object value) {
        // A null key or value leaves the URL unchanged, so such map entries vanish silently.
        if (key == null || value == null) {
            return url;
        }
        // For url "p?x=1", key "b" and value 2 this yields "p?x=1&b=2"; Uri.encode escapes key and
        // value, so a space becomes %20.
        return url + (url.contains("?") ? "&" : "?") + Uri.encode(key) + "=" + Uri.encode(String.valueOf(value));
    }
}
