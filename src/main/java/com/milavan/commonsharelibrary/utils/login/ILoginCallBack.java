package com.milavan.commonsharelibrary.utils.login;

/**
 * A callback queued through MilavanLogin receives at most one of these events.
 */
public interface ILoginCallBack {
    void onSuccess();

    void onFailed();

    void onCancel();

    void onLogout();

    /**
     * 正在登录中...
     */
    void isInLogin();


}
