/*
 * Hosts StationSelfPickBagsContainerFragmemt across the whole window and passes the launching
 * intent's extras to it as arguments.
 */
package com.milavan.cainiaostation.activitys;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.fragments.StationSelfPickBagsContainerFragmemt;
import com.milavan.commonsharelibrary.activity.BaseFragmentActivity;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

public class SelfPickBagsActivity extends BaseFragmentActivity {
    private StationSelfPickBagsContainerFragmemt mSelfPickBagsContainerFragmemt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_self_pick_bags_activity);
        initData(savedInstanceState);
    }

    private void initData(Bundle savedInstanceState) {
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();
            mSelfPickBagsContainerFragmemt = new StationSelfPickBagsContainerFragmemt();
            mSelfPickBagsContainerFragmemt.setArguments(getIntent().getExtras());
            // Added to android.R.id.content, the window's content root, not to a view in the
            // inflated layout.
            fragmentTransaction.add(android.R.id.content, mSelfPickBagsContainerFragmemt);
            // The commit goes through even after state has been saved, at the cost of losing the
            // transaction if that saved state is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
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
