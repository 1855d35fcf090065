/*
 * Declares the login facade that MilavanLogin implements: one of the two init forms is called
 * first, then callers start login or logout with an optional ILoginCallBack that hears the
 * outcome. Setup and receiver methods return the facade so calls can be chained, while login and
 * logout methods return nothing and report only through callbacks.
 */
package com.milavan.commonsharelibrary.utils.login;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;

import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.DefaultTaobaoAppProvider;
import com.taobao.login4android.session.ISession;

import org.jetbrains.annotations.NotNull;

public interface IMilavanLogin {

    /**
     * 初始化
     * @param application
     * @param envType
     * @return
     */
    IMilavanLogin init(Application application, LoginEnvType envType);

    /**
     * Variant for callers that supply their own TTID, version, session and app provider;
     * MilavanLogin does not install the custom login screen on this path.
     */
    IMilavanLogin init(Application context, final String ttid, final String version, LoginEnvType envType, ISession session, DefaultTaobaoAppProvider taobaoAppProvider);



    IMilavanLogin registerLoginReceiver(Activity activity, BroadcastReceiver loginReceiver);

    IMilavanLogin unregisterLoginReceiver(Activity activity, BroadcastReceiver loginReceiver);

    /**
     * 注册一个全局的监听..
     *
     * @param callBack
     * @return
     */
    IMilavanLogin registerGlobalCallback(ILoginCallBack callBack);

    IMilavanLogin unregisterGlobalCallback();

    /**
     * 自动登录，不显示登录界面
     */
    void autoLogin(ILoginCallBack iLoginCallBack);
    void forceAutoLogin(ILoginCallBack iLoginCallBack);



    /**
     * 登录，显示登录界面
     */
    void login(ILoginCallBack iLoginCallBack);
    void forceLogin(ILoginCallBack iLoginCallBack);


    
    /**
     * 登出
     */
    void logout(ILoginCallBack iLoginCallBack);
    void logout();
    void logoutThenLogin(ILoginCallBack iLoginCallBack, @NotNull Context context);

    //是否正在登录.
    void isInLogin();


    void removeCallback(ILoginCallBack iLoginCallBack);

    
}
