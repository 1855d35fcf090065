/*
 * Provides a base for popups that slide up from the bottom of an activity. The constructor
 * inflates the layout id from getDialogLayoutResId, passes the view to initViews, and then sets up
 * the window: full width, content height, dimmed at 0.75, bottom gravity with a translate
 * animation, resizing for the soft keyboard, and cancelable by back or an outside touch. show and
 * dismiss forward to the Dialog, and each dismissal clears mFirstShow and hides the activity's
 * keyboard.
 */
package com.milavan.cainiaostation.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.milavan.cainiaostation.R;

public abstract class BaseBottomPopDialog implements DialogInterface.OnDismissListener {

    private Dialog mDialog;
    private Activity mActivity;
    /**
     * Stays true until the first dismissal, so subclasses can tell a first showing from a reopen.
     */
    protected boolean mFirstShow = true;

    public BaseBottomPopDialog(Activity activity) {
        mActivity = activity;

        mDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        View view = LayoutInflater.from(activity).inflate(getDialogLayoutResId(), null);

        // Runs from the base constructor, before subclass field initializers and constructor
        // bodies, so implementations should only store views and attach listeners here.
        initViews(view);

        WindowManager.LayoutParams wl = mDialog.getWindow().getAttributes();

        wl.dimAmount = 0.75f;
        wl.x = 0;
        wl.y = 0;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        mDialog.getWindow().setWindowAnimations(R.style.anim_translate_bottom);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().setAttributes(wl);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setOnDismissListener(this);
    }

    protected abstract void initViews(View view);

    protected abstract int getDialogLayoutResId();

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void hideSoftKeyBoard() {
        View view = mActivity.getWindow().peekDecorView();
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mFirstShow = false;
        hideSoftKeyBoard();
    }
}
