/*
 * Gives every ILoginCallBack method an empty body, so subclasses override only the events they
 * need.
 */
package com.milavan.commonsharelibrary.utils.login;

public class LoginCallBack implements ILoginCallBack {


    public LoginCallBack() {
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailed() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void isInLogin() {

    }
}
