/*
 * Shows the sent-record screen: it sets the page title and places a StationSentRecordFragment in
 * st_sentrecord_framelayout, leaving all list content to that fragment.
 */
package com.milavan.cainiaostation.activitys;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.milavan.cainiaostation.R;
import com.milavan.commonlibrary.fragment.StationSentRecordFragment;
import com.milavan.commonsharelibrary.activity.BaseFragmentActivity;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.view.StationTopBar;

public class StationSentRecordActivity extends BaseFragmentActivity{

    StationTopBar titleBarView;

    StationSentRecordFragment stationSentRecordFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_stationsentrecord_activtiy);
        this.setPageName("Page_CNStationsendRecord");
        this.setSpmCntValue("a312p.7909513");
        initTitleBar();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager already holds the fragment. A new one is added
        // only when none is found, which keeps a second copy from stacking on top.
        stationSentRecordFragment = (StationSentRecordFragment) fragmentManager.findFragmentById(R.id.st_sentrecord_framelayout);
        if (stationSentRecordFragment == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            stationSentRecordFragment = new StationSentRecordFragment();
            transaction.add(R.id.st_sentrecord_framelayout,stationSentRecordFragment);
            // commitAllowingStateLoss lets the add go through even after the activity state has
            // been saved.
            transaction.commitAllowingStateLoss();
        }

    }

    private void initTitleBar(){
        titleBarView = (StationTopBar) findViewById(R.id.st_sentrecord_titlebar);
        if(titleBarView != null){
            titleBarView.setTitle(R.string.st_sentrecord_txt);
        }
    }

    /**
     * The screen has no network business or presenter of its own, so both hooks return null.
     */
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
}
