// Stand-in for the sign-in SDK (com.taobao.login4android.Login). The session lives in memory.
// login() signs in the user named by the system property "login.user" (nick = that name, user id
// made from it) and broadcasts LoginAction.NOTIFY_LOGIN_SUCCESS through the context given to init;
// with no such user it broadcasts NOTIFY_LOGIN_CANCEL. logout() clears and broadcasts NOTIFY_LOGOUT.
package com.taobao.login4android;

import android.content.Context;
import android.content.Intent;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.constants.LoginStatus;
import com.taobao.login4android.login.DefaultTaobaoAppProvider;
import com.taobao.login4android.session.ISession;

import java.util.UUID;

public class Login {
    public static final String USER_PROPERTY = "login.user";

    private static Context context;
    private static String nick;
    private static String userId;
    private static String sid;
    private static String ecode;
    private static String loginToken;

    public static void init(Context ctx, String ttid, String version, LoginEnvType envType) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static void init(Context ctx, String ttid, String version, LoginEnvType envType, ISession session,
                            DefaultTaobaoAppProvider provider) {
        init(ctx, ttid, version, envType);
        if (provider != null) {
            DataProviderFactory.setDataProvider(provider);
        }
    }

    /** Signs in at once; showUI makes no difference to the stand-in. */
    public static void login(boolean showUI) {
        String user = System.getProperty(USER_PROPERTY);
        LoginStatus.setLogining(true);
        synchronized (Login.class) {
            if (user == null || user.trim().isEmpty()) {
                clear();
            } else {
                nick = user.trim();
                userId = String.valueOf(nick.hashCode() & 0x7fffffffL);
                sid = UUID.randomUUID().toString().replace("-", "");
                ecode = UUID.randomUUID().toString().replace("-", "");
                loginToken = UUID.randomUUID().toString();
            }
        }
        LoginStatus.setLogining(false);
        broadcast(null, checkSessionValid() ? LoginAction.NOTIFY_LOGIN_SUCCESS : LoginAction.NOTIFY_LOGIN_CANCEL);
    }

    public static void logout(Context ctx) {
        synchronized (Login.class) {
            clear();
        }
        broadcast(ctx, LoginAction.NOTIFY_LOGOUT);
    }

    private static void clear() {
        nick = null;
        userId = null;
        sid = null;
        ecode = null;
        loginToken = null;
    }

    private static void broadcast(Context ctx, LoginAction action) {
        Context target = context != null ? context : ctx;
        if (target != null) {
            target.sendBroadcast(new Intent(action.name()).setPackage(target.getPackageName()));
        }
    }

    public static synchronized boolean checkSessionValid() {
        return sid != null;
    }

    public static synchronized String getUserId() {
        return userId;
    }

    public static synchronized String getNick() {
        return nick;
    }

    public static synchronized String getUserName() {
        return nick;
    }

    public static synchronized String getSid() {
        return sid;
    }

    public static synchronized String getEcode() {
        return ecode;
    }

    public static synchronized String getLoginToken() {
        return loginToken;
    }

    /** Single sign-on tokens come from a host app that the stand-in has not got. */
    public static String getSsoToken() {
        return null;
    }

    public static String getHeadPicLink() {
        return null;
    }

    public static boolean getCommentUsed() {
        return false;
    }
}
