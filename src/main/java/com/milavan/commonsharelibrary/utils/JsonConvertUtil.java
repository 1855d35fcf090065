/*
 * Converts between JSONObject and Bundle key by key. The JSON-to-Bundle direction turns every
 * value into a string. The Bundle-to-JSON direction keeps value types and, on KitKat and later,
 * wraps collections, arrays and maps into JSON types. A null argument yields an empty result in
 * both directions.
 */
package com.milavan.commonsharelibrary.utils;

import android.os.Build;
import android.os.Bundle;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bundle 和JSONObject 的互相转换
 */
public class JsonConvertUtil {
    /**
     * JSON转Bundle
     * @param json
     * @return
     */
    public static Bundle jsonToBundle(JSONObject json) {
        Bundle bundle = new Bundle();
        if (null != json) {
            Iterator iterator = json.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // optString stores nested objects and arrays as their JSON text, so the Bundle
                // holds only strings.
                bundle.putString(key, json.optString(key));
            }
        }

        return bundle;
    }

    /**
     * Bundle转JSON
     * @param data
     * @return
     */
    public static JSONObject bundleToJson(Bundle data) {
        JSONObject jsonObject = new JSONObject();

        if (data != null) {
            Iterator iter = data.keySet().iterator();

            while (iter.hasNext()) {
                String key = (String) iter.next();

                try {
                    // JSONObject.wrap exists only from API 19, so older versions put the raw
                    // Bundle value directly.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        jsonObject.put(key, data.get(key));
                    } else {
                        Object object = JSONObject.wrap(data.get(key));
                        jsonObject.put(key, object);
                    }
                } catch (JSONException e) {
                    //Ignore
                }
            }
        }
        return jsonObject;
    }
}
