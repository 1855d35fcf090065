/*
 * Handles two events for the self-pick bag container view: it decides whether to show a guide
 * shade, and it passes list-update requests through to the view. The shade choice reads a stored
 * int under "station_show_shade", and the list event is removed as a sticky event once it has been
 * handled.
 */
package com.milavan.cainiaostation.mvp.presenter;

import android.content.Context;

import com.milavan.cainiaostation.eventbus.event.SelfPickBagesListUpdateEvent;
import com.milavan.cainiaostation.eventbus.event.UnsignedSelfPickBagsNotNullEvent;
import com.milavan.cainiaostation.mvp.presenter.base.BasePresenter;
import com.milavan.cainiaostation.mvp.view.ISelfPickBagsContainerView;

import de.greenrobot.event.EventBus;

import unnamed.ig;

public class SelfPickBagsContainerPresent extends BasePresenter{

    ig mSharedPreUtils;

    private ISelfPickBagsContainerView mView;
    private boolean mShowShade = false;

    public SelfPickBagsContainerPresent(Context mContext) {
        mSharedPreUtils = ig.a(mContext);
    }

    public void setView(ISelfPickBagsContainerView view) {
        this.mView = view;
    }

    public void onEvent(UnsignedSelfPickBagsNotNullEvent event) {
        // The default -1 is returned when the key has no value; with -1 every such event shows the
        // shade, and any other value always hides it.
        int isShowBefore = mSharedPreUtils.a().getInt("station_show_shade", -1);
        if (isShowBefore == -1) {
            mShowShade = true;
        }
        if (mShowShade) {
            // Clearing the flag right away means a stored value other than -1 leaves mShowShade
            // false, so the next event hides the shade at position 0.
            mShowShade = false;
            mView.setShadeVisible(true, event.position);
        } else {
            mView.setShadeVisible(false, 0);
        }
    }

    public void onEvent(SelfPickBagesListUpdateEvent event) {
        mView.updateListWithType(event.updateType);
        // Removing it keeps a later registerSticky from delivering the same update to the view
        // again.
        EventBus.getDefault().removeStickyEvent(event);
    }
}
