/*
 * Hosts EntrustOrderATBaoguoxiaFragment under a StationTopBar with a title. The activity itself
 * only sets that title and adds the fragment once.
 */
package com.milavan.cainiaostation.activitys;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.fragments.EntrustOrderATBaoguoxiaFragment;
import com.milavan.commonsharelibrary.activity.BaseFragmentActivity;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.view.StationTopBar;

/**
 * 委托签收@包裹侠
 */
public class EntrustOrderATBaoguoxiaActivity extends BaseFragmentActivity {

    StationTopBar titleBarView;
    EntrustOrderATBaoguoxiaFragment entrustOrderATBaoguoxiaFragment;

    /**
     * Public constants: the extra keys for courier id and name, and the result code 113, for use
     * by other classes.
     */
    public static final String KEY_COURIER_ID = "courier_id";
    public static final String KEY_COURIER_NAME = "courier_name";
    public static final int AT_BAOGUOXIA_RESULT_CODE = 113;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_entrustorder_atbaoguoxia_activity);
        initTitleBar();
        // The fragment is added only when the container does not already hold a restored one.
        // commitAllowingStateLoss keeps the commit from being rejected if state was already saved.
        entrustOrderATBaoguoxiaFragment = (EntrustOrderATBaoguoxiaFragment) getSupportFragmentManager().findFragmentById(R.id.st_atbaoguoxia_framelayout);
        if (entrustOrderATBaoguoxiaFragment == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            entrustOrderATBaoguoxiaFragment = new EntrustOrderATBaoguoxiaFragment();
            transaction.add(R.id.st_atbaoguoxia_framelayout,entrustOrderATBaoguoxiaFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    private void initTitleBar(){
        titleBarView = (StationTopBar)findViewById(R.id.st_atbaoguoxia_titlebar);
        // If the layout has no top bar, the title is simply left unset.
        if(titleBarView != null){
            titleBarView.setTitle(R.string.st_atbaoguoxia_titlebar);
        }
    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        // No business or presenter is provided at activity level.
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
