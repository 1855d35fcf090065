/*
 * Drives the shade overlay and list refreshes of the self-pick bags container view from EventBus
 * events. It sends no requests of its own, so getBusiness returns null. setView must be called
 * before any event arrives, because both handlers call the view directly.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;

import com.milavan.cainiaostation.activitys.view.ISelfPickBagsContainerView;
import com.milavan.cainiaostation.eventbus.event.SelfPickBagesListUpdateEvent;
import com.milavan.cainiaostation.eventbus.event.UnsignedSelfPickBagsNotNullEvent;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;

import de.greenrobot.event.EventBus;

public class SelfPickBagsContainerPresentImpl extends BaseImpl {

    SharePreferenceHelper mSharedPreUtils;
    private ISelfPickBagsContainerView mView;
    private boolean mShowShade = false;

    public SelfPickBagsContainerPresentImpl(Context context){
        mSharedPreUtils = SharePreferenceHelper.getInstance(context);
    }

    @Override
    protected void responseType() {

    }

    @Override
    public BaseMTopBusiness getBusiness() {
        return null;
    }

    public void onEvent(UnsignedSelfPickBagsNotNullEvent event) {
        // The key is read with -1 as the default, so -1 means it was never stored. While it stays
        // -1 the flag is set again on every event, so the shade shows at event.position each time
        // until the stored value changes.
        if(mSharedPreUtils.getSharedPreferences().getInt("station_show_shade", -1) == -1) {
            mShowShade = true;
        }
        if(mShowShade){
            mShowShade = false;
            mView.setShadeVisible(true, event.position);
        } else {
            mView.setShadeVisible(false, 0);
        }
    }

    public void onEvent(SelfPickBagesListUpdateEvent event){
        mView.updateListWithType(event.updateType);
        // Removing the sticky event after handling it stops it from being delivered again to a
        // later subscriber.
        EventBus.getDefault().removeStickyEvent(event);
    }

    public void setView(ISelfPickBagsContainerView view){
        mView = view;
    }
}
