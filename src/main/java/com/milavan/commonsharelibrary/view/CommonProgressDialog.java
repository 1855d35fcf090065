/*
 * Wraps one lazily built, non-cancelable Dialog holding only a spinner. showDialog builds it on
 * first use and shows it unless already showing, dismissDialog hides it, and destroy drops both
 * dialog and context, after which showDialog does nothing.
 */
package com.milavan.commonsharelibrary.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The screens' progress mask: a spinner in a dialog that the user cannot cancel.
 */
public class CommonProgressDialog {

    private Context mContext;
    private Dialog mDialog;

    public CommonProgressDialog(Context context) {
        mContext = context;
    }

    public void showDialog() {
        // A finishing activity is skipped, because showing a dialog on its window would fail.
        if (mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            return;
        }
        // Built once and reused, so repeated showDialog calls never stack dialogs.
        if (mDialog == null) {
            mDialog = new Dialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(new ProgressBar(mContext));
            mDialog.setCancelable(false);
            Window window = mDialog.getWindow();
            if (window != null) {
                // The transparent window background leaves only the spinner visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            // Dismissing after the owning activity's window is gone can throw
            // IllegalArgumentException, which is swallowed.
            try {
                mDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The window is already gone with its activity.
            }
        }
    }

    public void destroy() {
        dismissDialog();
        mDialog = null;
        mContext = null;
    }
}
