/*
 * Shows the order-detail fragment inside this activity and watches window layout to tell when the
 * soft keyboard appears or goes away. onCreate places the fragment, passing the launch intent's
 * extras as its arguments. It then registers a global layout listener on the content view. On each
 * layout pass the listener compares the root view height with the visible display frame and, only
 * when the keyboard state changes, calls the single registered KeyboardListener. The layout
 * listener is removed again in onDestroy.
 */
package com.milavan.cainiaostation.activitys;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewTreeObserver;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.fragments.SendOrderDetailWithoutLdFragment;
import com.milavan.commonsharelibrary.activity.BaseFragmentActivity;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

import unnamed.StatusBarUtils;

public class SendOrderDetailActivity extends BaseFragmentActivity {
    private SendOrderDetailWithoutLdFragment mNoLogisticDetailFragment;

    private View mContentView;
    /**
     * True while the keyboard is judged visible; the layout callback notifies only when this flag
     * flips, so repeated layouts with the keyboard up send a single onShowKeyboard.
     */
    private boolean mIsShowKeyboard;
    /**
     * Set on the first layout in which the keyboard is seen, and left unchanged after that while
     * it is non-zero.
     */
    private int mKeyboardHeight;
    private KeyboardListener mKeyboardListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_sender_order_detail_activity_layout);
        mNoLogisticDetailFragment = new SendOrderDetailWithoutLdFragment();
        showFragment(mNoLogisticDetailFragment);
        mContentView = findViewById(R.id.st_send_detail_content);
        // The listener field is built by its initializer when the activity is constructed, so it
        // is already non-null here; the same instance must be passed to the removal in onDestroy.
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    private void showFragment(Fragment sendOrderDetailFragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Because replace runs on every onCreate, a recreated activity swaps in a fresh fragment
        // built from the same intent extras.
        sendOrderDetailFragment.setArguments(getIntent().getExtras());
        fragmentTransaction.replace(R.id.st_send_detail_content, sendOrderDetailFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return null;
    }

    @Override
    public BaseImpl getPresenter() {
        return null;
    }

    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            mContentView.getWindowVisibleDisplayFrame(rect);
            // Height hidden from the window: for a 1920-pixel root and a visible frame 1000 pixels
            // tall, 920 pixels are covered. The status bar accounts for part of this, so only the
            // excess over its height counts as keyboard; with a 60-pixel status bar the keyboard
            // is taken as 860.
            int mainInvisibleHeight = mContentView.getRootView().getHeight() - (rect.bottom - rect.top);
            int statusHeight = StatusBarUtils.getStatusBarHeight(getActivity());
            if (mKeyboardHeight == 0 && mainInvisibleHeight > statusHeight) {
                mKeyboardHeight = mainInvisibleHeight - statusHeight;
            }
            if (mIsShowKeyboard) {
                if (mainInvisibleHeight <= statusHeight) {
                    mIsShowKeyboard = false;
                    onHideKeyboard();
                }
            } else {
                if (mainInvisibleHeight > statusHeight) {
                    mIsShowKeyboard = true;
                    onShowKeyboard();
                }
            }
        }
    };

    /**
     * Holds one listener at a time; a later call replaces it, and null stops notifications.
     */
    public void setKeyboardListener(KeyboardListener keyboardListener) {
        mKeyboardListener = keyboardListener;
    }

    public interface KeyboardListener {
        void onShowKeyboard();

        void onHideKeyboard();
    }

    private void onShowKeyboard() {
        if (mKeyboardListener != null) {
            mKeyboardListener.onShowKeyboard();
        }
    }

    private void onHideKeyboard() {
        if (mKeyboardListener != null) {
            mKeyboardListener.onHideKeyboard();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeOnGlobalLayoutListener exists only from API 16, so older devices use the earlier
        // method name; removing the listener stops layout callbacks into this destroyed activity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            mContentView.getViewTreeObserver().removeGlobalOnLayoutListener(mGlobalLayoutListener);
        } else {
            mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }
}
