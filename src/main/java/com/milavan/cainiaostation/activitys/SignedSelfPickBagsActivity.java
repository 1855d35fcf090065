/*
 * Shows the list of bags already picked up and signed for by hosting a
 * StationSignedSelfPickBagsFragmemt under a titled top bar. The fragment receives the launch
 * intent's extras as its arguments. The activity supplies no network business or presenter of its
 * own.
 */
package com.milavan.cainiaostation.activitys;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.fragments.StationSignedSelfPickBagsFragmemt;
import com.milavan.commonsharelibrary.activity.BaseFragmentActivity;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.view.StationTopBar;

/**
 * 已取出签收界面(自提列表)
 */

public class SignedSelfPickBagsActivity extends BaseFragmentActivity {
    StationSignedSelfPickBagsFragmemt signedSelfPickBagsFragmemt;
    private StationTopBar topBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_crowd_sourcing_main);
        topBar = (StationTopBar) findViewById(R.id.st_signed_self_pick_bags_topbar);
        topBar.setTitle(R.string.st_station_signed_bags_txt);
        showFragment(savedInstanceState);
    }

    private void showFragment(Bundle savedInstanceState) {
        // On recreation the fragment manager restores the fragment added earlier, so adding only
        // on a fresh start avoids a second copy; in that case the field stays null.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            signedSelfPickBagsFragmemt = new StationSignedSelfPickBagsFragmemt();
            signedSelfPickBagsFragmemt.setArguments(getIntent().getExtras());
            transaction.add(R.id.st_signed_self_home_content, signedSelfPickBagsFragmemt);
            transaction.commitAllowingStateLoss();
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
}
