/*
 * Funnels failure, cancellation and logout into one onFailed(LoginAction) override, with the
 * action telling them apart; the no-argument forms are final so subclasses cannot bypass that
 * funnel.
 */
package com.milavan.commonsharelibrary.utils.login;

import com.taobao.login4android.broadcast.LoginAction;

public class SimpleLoginCallBack extends LoginCallBack {

    @Override
    public void onSuccess() {

    }

    /**
     * Empty by default; override it to handle these outcomes in one place.
     */
    public void onFailed(LoginAction failedAction) {

    }
    @Override
    public final void onFailed() {
        onFailed(LoginAction.NOTIFY_LOGIN_FAILED);
    }


    @Override
    public final void onCancel() {
        onFailed(LoginAction.NOTIFY_LOGIN_CANCEL);
    }


    @Override
    public final void onLogout() {
        onFailed(LoginAction.NOTIFY_LOGOUT);
    }



    @Override
    public final void isInLogin() {
        onFailed(LoginAction.NOTIFY_LOGIN_SUCCESS);
    }
}
