package com.milavan.commonlibrary.base.windvane;

import android.app.Activity;

import com.milavan.commonsharelibrary.utils.login.MilavanLogin;
import com.milavan.commonsharelibrary.utils.login.MilavanLoginCallBack;
import com.taobao.login4android.broadcast.LoginAction;

/**
 * Replaces a web page's sign-in page with the native sign-in: a(callback) starts it and reports
 * the outcome to the callback; unRegisterLoginReceiver drops a sign-in still waiting.
 */
public class LoginUrlInterceptHandler {

    public interface a {
        void onSuccess();

        void onFailture();
    }

    private final Activity mActivity;
    private MilavanLoginCallBack mPending;

    public LoginUrlInterceptHandler(Activity activity) {
        mActivity = activity;
    }

    public void a(final a callback) {
        unRegisterLoginReceiver();
        mPending = new MilavanLoginCallBack(mActivity) {
            @Override
            public void onSuccess() {
                super.onSuccess();
                mPending = null;
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailed(LoginAction loginAction) {
                super.onFailed(loginAction);
                mPending = null;
                if (callback != null) {
                    callback.onFailture();
                }
            }
        };
        MilavanLogin.getInstance().login(mPending);
    }

    public void unRegisterLoginReceiver() {
        if (mPending != null) {
            MilavanLogin.getInstance().removeCallback(mPending);
            mPending = null;
        }
    }
}
