/*
 * Extends SimpleLoginCallBack with a way to open the SDK login page, creating one AliUserLogin on
 * first use and reusing it after.
 */
package com.milavan.commonsharelibrary.utils.login;

import android.content.Context;

import com.ali.user.mobile.common.api.AliUserLogin;
import com.taobao.login4android.broadcast.LoginAction;

import java.lang.ref.SoftReference;

public class MilavanLoginCallBack extends SimpleLoginCallBack {
    private AliUserLogin aliUserLogin = null;

    private SoftReference<Context> softReferenceContext;


    public MilavanLoginCallBack(Context context) {
        if(null != context) {
            softReferenceContext = new SoftReference<Context>(context);
        }
    }

    @Override
    public void onFailed(LoginAction loginAction) {
        super.onFailed(loginAction);

    }
    /**
     * 打开登录页面
     * **/
    public void openLoginPage(Context context) {
        // Any Throwable from creating the AliUserLogin or opening the page is caught and dropped,
        // so callers get no sign of failure.
        try {
            if(null == aliUserLogin) {
                aliUserLogin = new AliUserLogin();
            }
            aliUserLogin.openLoginPage(context);
        }catch (Throwable t) {

        }

    }
}
