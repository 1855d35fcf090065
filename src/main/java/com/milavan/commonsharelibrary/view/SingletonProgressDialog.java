package com.milavan.commonsharelibrary.view;

import android.content.Context;

/**
 * A progress mask of which only one shows at a time: showing one dismisses the one shown before.
 */
public class SingletonProgressDialog extends CommonProgressDialog {

    private static SingletonProgressDialog sShowing;

    public SingletonProgressDialog(Context context) {
        super(context);
    }

    @Override
    public void showDialog() {
        synchronized (SingletonProgressDialog.class) {
            if (sShowing != null && sShowing != this) {
                sShowing.dismissDialog();
            }
            sShowing = this;
        }
        super.showDialog();
    }

    @Override
    public void dismissDialog() {
        synchronized (SingletonProgressDialog.class) {
            if (sShowing == this) {
                sShowing = null;
            }
        }
        super.dismissDialog();
    }
}
