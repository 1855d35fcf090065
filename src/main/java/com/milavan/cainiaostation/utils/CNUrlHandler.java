/*
 * Unwraps a link that carries another link: a string with the milavan scheme and the guoguo host,
 * whose ref query parameter is a JSON object, yields that object's url field.
 */
package com.milavan.cainiaostation.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URLDecoder;

import org.json.JSONObject;

public class CNUrlHandler {
    public static String SCHEME_MILAVAN = "milavan";
    public static String SCHEME_TAOBAO = "taobao";

    public static String REF = "ref";

    static String HOST_GUOGUO = "guoguo";

    /**
     * 从cainiao://guoguo?ref={"url":"..."}形式的地址中取出嵌套的url，取不到时返回原地址
     */
    public static String obtainNestedUrlIfCan(String url) {
        try {
            String decodedUrl = URLDecoder.decode(url, "UTF-8");
            if (isLegalUrlSchema(decodedUrl)) {
                if (isLegalUrlHost(decodedUrl)) {
                    Uri uri = Uri.parse(decodedUrl);

                    String ref = uri.getQueryParameter(REF);
                    if (!TextUtils.isEmpty(ref)) {
                        JSONObject jsonObject = new JSONObject(ref);
                        String realUrl = jsonObject.getString("url");
                        return realUrl;
                    }
                }
            }
        } catch (Throwable e) {
        }
        // Reached on any failure, including a ref without a url field, and returns the original,
        // still encoded string.
        return url;
    }

    public static boolean isLegalUrlSchema(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);

        String scheme = uri.getScheme();

        // Exact, case-sensitive match against SCHEME_MILAVAN only; SCHEME_TAOBAO is not accepted
        // here.
        return SCHEME_MILAVAN.equals(scheme);
    }

    public static boolean isLegalUrlHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);

        String host = uri.getHost();

        return HOST_GUOGUO.equals(host);
    }

}
