/*
 * Turns a feature string into an ordered key-value map and writes such a map back, with
 * LinkedHashMap keeping the entry order.
 */
package com.milavan.commonsharelibrary.utils;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An order's feature string: "key1:value1;key2:value2".
 */
public class FeatureMapUtil {

    private static final String ENTRY_SEPARATOR = ";";
    private static final String KEY_SEPARATOR = ":";

    public static Map<String, String> toMap(String feature) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (TextUtils.isEmpty(feature)) {
            return map;
        }
        for (String entry : feature.split(ENTRY_SEPARATOR)) {
            int index = entry.indexOf(KEY_SEPARATOR);
            // Entries with no colon, or with an empty key (index 0), are dropped. Only the first
            // colon splits, so "a:b:c" gives key a and value "b:c". A later duplicate key
            // overwrites the earlier value.
            if (index > 0) {
                map.put(entry.substring(0, index), entry.substring(index + 1));
            }
        }
        return map;
    }

    public static String toString(Map<String, String> map) {
        StringBuilder builder = new StringBuilder();
        if (map == null) {
            return "";
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (builder.length() > 0) {
                builder.append(ENTRY_SEPARATOR);
            }
            // Keys and values are written as they are, with no escaping, so a value holding ";" or
            // ":" won't parse back the same.
            builder.append(entry.getKey()).append(KEY_SEPARATOR).append(entry.getValue());
        }
        return builder.toString();
    }
}
