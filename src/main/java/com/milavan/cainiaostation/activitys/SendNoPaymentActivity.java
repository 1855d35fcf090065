/*
 * Shows send records in StationSentRecordFragment with the "arg_filter_pay" argument set to true,
 * under the title "寄件支付", and lets that content open a payment popup through payOrder. When the
 * user is not logged in, the send-record cache is refreshed before the fragment is attached.
 */
package com.milavan.cainiaostation.activitys;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.widget.StationSendPayPopupWindow;
import com.milavan.commonlibrary.fragment.StationSentRecordFragment;
import com.milavan.commonsharelibrary.activity.BaseFragmentActivity;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.view.StationTopBar;

import unnamed.SentRecordCacheManager;
import unnamed.LoginHelper;

public class SendNoPaymentActivity extends BaseFragmentActivity {

    //页面标题控制
    StationTopBar                         mTitleBarView;

    StationSentRecordFragment stationSentRecordFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_send_no_payment_activity);
        initTitleBar();
        // When not logged in, SentRecordCacheManager is refreshed with a null argument before the
        // fragment is looked up or created.
        if (!LoginHelper.isLogin()) {
            SentRecordCacheManager.getInstance().refresh(null);
        }
        // A fragment already in the container, for example after recreation, is reused, and
        // onCreate returns early so no second one is added.
        stationSentRecordFragment = (StationSentRecordFragment) getSupportFragmentManager().findFragmentById(R.id.st_send_pay_framelayout);
        if (stationSentRecordFragment != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        stationSentRecordFragment = new StationSentRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("arg_filter_pay", true);
        // The fragment receives only this flag as its arguments; the intent's extras are not
        // passed on.
        stationSentRecordFragment.setArguments(bundle);
        transaction.add(R.id.st_send_pay_framelayout,stationSentRecordFragment);
        // The commit goes through even if state has already been saved, at the cost of losing the
        // transaction on a later restore.
        transaction.commitAllowingStateLoss();
    }

    private void initTitleBar() {
        mTitleBarView =((StationTopBar) findViewById(R.id.send_no_payment_activity_titleBarView));
        if (this.mTitleBarView != null) {
            mTitleBarView.setTitle("寄件支付");
           
        }
    }

    /**
     * Opens the payment input for the send order; the result comes back as a PayResultEvent.
     */
    public void payOrder(String sendOrderCode, String alipayAccount) {
        // The popup is anchored to the window's decor view, so it can be shown over the whole
        // activity.
        new StationSendPayPopupWindow(this, getWindow().getDecorView(), sendOrderCode, alipayAccount).showPayment();
    }

    /**
     * Returns null: this activity has no request business or presenter of its own.
     */
    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return null;
    }

    @Override
    public BaseImpl getPresenter() {
        return null;
    }
}
