/*
 * Static readers for crowdSource and station values through cig.a().getConfig, each passing its
 * default as a string.
 */
package com.milavan.cainiaostation.config;

import unnamed.cig;

/**
 * orange配置
 */

public class OrangeConfigDataUtils {

    public static boolean getCrowedSourceData(){
        // Any casing of "true" enables it, and the default passed is "true".
        return "true".equalsIgnoreCase(cig.a().getConfig("crowdSource", "open_crowdsource", "true"));
    }

    public static int getTakeOrderNumber(int defaultValue) {
        String result = cig.a().getConfig("crowdSource", "takeorder_number", String.valueOf(defaultValue));
        try {
            // Non-numeric values fall back to defaultValue; e.g. "abc" returns the default, "5"
            // returns 5.
            return Integer.parseInt(result);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int getZBRewardValue(String key, int defaultValue) {
        String result = cig.a().getConfig("crowdSource", key, String.valueOf(defaultValue));
        try {
            return Integer.parseInt(result);
        } catch (Exception e) {
            return defaultValue;
        }
    }


    //寄件记录到详情的跳转配置
    public static String getSentRecordJumpValue(String key, String defaultValue) {
        String result = cig.a().getConfig("station", key, String.valueOf(defaultValue));
        return result;
    }

}
