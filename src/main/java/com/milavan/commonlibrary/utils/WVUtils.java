package com.milavan.commonlibrary.utils;

/**
 * Web-view URL helpers.
 */
public class WVUtils {

    /** Prefix of the hosts of sign-in pages; such pages are replaced by the native sign-in. */
    private static final String LOGIN_HOST_PREFIX = "login.";

    public static boolean isLoginUrl(String host) {
        return host != null && host.toLowerCase().startsWith(LOGIN_HOST_PREFIX);
    }
}
