/*
 * Static read-only shortcuts to the current session held by the Login SDK; each method forwards
 * one call and adds no caching or checks.
 */
package com.milavan.commonsharelibrary.utils.login;

import com.taobao.login4android.Login;

public class MilavanLoginInfo {

    /**
     * MilavanLogin.toLogin uses this to decide whether to report success at once instead of
     * starting a login.
     */
    public static boolean isLogin() {
        return Login.checkSessionValid();
    }

    public static String getSid() {
        return Login.getSid();
    }

    public static String getEcode() {
        return Login.getEcode();
    }

    public static String getUserId() {
        return Login.getUserId();
    }

    public static String getNick() {
        return Login.getNick();
    }

    public static String getUserName() {
        return Login.getUserName();
    }

    public static String getHeadPicLink() {
        return Login.getHeadPicLink();
    }



    public static String getToken() {
        return Login.getLoginToken();
    }

    public static String getSsoToken() {
        return Login.getSsoToken();
    }

    public static boolean getCommentUsed() {
        return Login.getCommentUsed();
    }

}
