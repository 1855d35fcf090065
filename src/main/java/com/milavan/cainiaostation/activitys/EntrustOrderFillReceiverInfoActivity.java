/*
 * Hosts one receiver-info fragment, which gets the launching intent's extras as its arguments. The
 * fragment is added only on a fresh start, because after recreation the fragment manager restores
 * it.
 */
package com.milavan.cainiaostation.activitys;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.fragments.StationEntrustOrderFillReceiverInfoFragment;
import com.milavan.commonsharelibrary.activity.BaseFragmentActivity;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

import unnamed.dem;

/**
 * 委托订单填写收件人信息页面
 */
public class EntrustOrderFillReceiverInfoActivity extends BaseFragmentActivity {

    /**
     * Set only on a fresh start, so it stays null after the activity is recreated.
     */
    private StationEntrustOrderFillReceiverInfoFragment mFillReceiverInfoFragment;
	public static final String KEY_USER_INFO = "USER_INFO";
	public static final String KEY_UPDATE_USER_PIC = "UPDATE_USER_PIC";
	public static final int REQUEST_CODE = 0x9001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

		dem.a().a().t(this);

        setContentView(R.layout.st_entrust_order_fill_receiver_info_activity_layout);

        showFragment(savedInstanceState);
    }

    private void showFragment(Bundle savedInstanceState) {
        // With a saved state, adding here would put a second fragment on top of the restored one.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            mFillReceiverInfoFragment = new StationEntrustOrderFillReceiverInfoFragment();
            // The fragment's arguments are the intent's extras bundle, which is null if the intent
            // carried none.
            mFillReceiverInfoFragment.setArguments(getIntent().getExtras());
            ft.add(R.id.st_entrust_order_fill_receiver_info_activity_content, mFillReceiverInfoFragment);
            ft.commitAllowingStateLoss();
        }
    }

	@Override
	public BaseMTopBusiness getMtopBusiness() {
		return null;
	}

	@Override
	public BaseImpl getPresenter() {
		return null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	@Override
	public void onPause() {
		super.onPause();
		dem.a().a().pageDisAppear(this);
	}
}
