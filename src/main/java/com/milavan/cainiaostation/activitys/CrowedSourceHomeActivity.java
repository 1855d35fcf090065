/*
 * Hosts the crowdsourcing home screen behind a login. onCreate registers a LoginCallback with
 * LoginManager, and only its success path adds CrowedSourceHomeFragment, which receives the intent
 * extras. On the first open, a two-page guide fragment is layered over the home fragment and a
 * stored flag is cleared so the guide is not shown again. The callback is removed on login
 * success, on login failure, or when the screen is destroyed.
 */
package com.milavan.cainiaostation.activitys;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.fragments.CrowedSourceHomeFragment;
import com.milavan.commonsharelibrary.activity.BaseFragmentActivity;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;
import com.milavan.commonsharelibrary.view.guideview.CommonGuideFragment;
import com.taobao.login4android.broadcast.LoginAction;

import unnamed.LoginCallback;
import unnamed.LoginManager;

/**
 * 众包主页
 */
public class CrowedSourceHomeActivity extends BaseFragmentActivity {

    /**
     * Preference key for the first-open flag. A missing value counts as a first open.
     */
    private static final String KEY_FIRST_OPEN = "key_first_open_crowdsource_home";
    /**
     * The two guide page layouts handed to CommonGuideFragment.
     */
    private static final int[] GUIDE_VIEW_LAYOUT = new int[]{R.layout.st_crowd_source_home_guide_view_one,
            R.layout.st_crowd_source_home_guide_view_two};
    private CrowedSourceHomeFragment mCrowedSourceHomeFragment;
    private CommonGuideFragment mGuideFragment;
    private LoginCallback mLoginCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_crowed_source_home_activity_layout);
        // Content is only added after login succeeds. A failed login closes the screen. The
        // callback removes itself on success or failure, and is removed when the screen is destroyed.
        mLoginCallback = new LoginCallback(this) {
            @Override
            public void onSuccess() {
                super.onSuccess();
                LoginManager.getInstance().removeCallback(this);
                showFragment(savedInstanceState);
            }

            @Override
            public void onFailed(LoginAction action) {
                super.onFailed(action);
                LoginManager.getInstance().removeCallback(this);
                finish();
            }
        };
        LoginManager.getInstance().addCallback(mLoginCallback);
    }

    @Override
    protected void onDestroy() {
        if (mLoginCallback != null) {
            LoginManager.getInstance().removeCallback(mLoginCallback);
            mLoginCallback = null;
        }
        super.onDestroy();
    }

    private void showFragment(Bundle savedInstanceState) {
        // When the screen is recreated from saved state, the fragment manager restores the
        // fragments itself. So nothing is added again, and the guide check is skipped.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            mCrowedSourceHomeFragment = new CrowedSourceHomeFragment();

            mCrowedSourceHomeFragment.setArguments(getIntent().getExtras());
            fragmentTransaction.add(R.id.st_crowed_source_home_content, mCrowedSourceHomeFragment);
            fragmentTransaction.commitAllowingStateLoss();
            // The flag is written as false right after the guide is shown, so the guide appears
            // only until the stored preferences are cleared.
            if (SharePreferenceHelper.getInstance(this).getSharedPreferences().getBoolean(KEY_FIRST_OPEN, true)) {
                showGuideView();
                SharePreferenceHelper.getInstance(this).saveStorage(KEY_FIRST_OPEN, false);
            }
        }
    }

    private void showGuideView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mGuideFragment = CommonGuideFragment.newInstance(GUIDE_VIEW_LAYOUT);
        // Only the pop exit is animated: pressing back pops the guide off the back stack with a
        // fade-out and leaves the home fragment below.
        transaction.setCustomAnimations(0, 0, 0, android.R.anim.fade_out);
        transaction.add(R.id.st_crowed_source_home_content, mGuideFragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        // This screen supplies no business or presenter of its own.
        return null;
    }

    @Override
    public BaseImpl getPresenter() {
        return null;
    }
}
