/*
 * Holds string keys for cache entries, here the market banner JSON.
 */
package com.milavan.cainiaostation.utils.acache;

public class ACacheKey {

    //市场---banner缓存key
    public static String MARKET_BANNER_KEY = "market_banner_json";

}
