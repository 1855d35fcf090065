/*
 * Base for the presenters: it takes the default EventBus and registers or unregisters this
 * instance with it. registeEventBus returns early if the instance is already registered. Passing
 * true uses registerSticky, which also delivers the last sticky event of each subscribed type;
 * passing false uses plain register.
 */
package com.milavan.cainiaostation.mvp.presenter.base;

import android.util.Log;

import de.greenrobot.event.EventBus;

/**
 * 基类
 */

public class BasePresenter {

    protected EventBus mEventBus;

    public BasePresenter() {
        mEventBus = EventBus.getDefault();
        Log.d("BasePresenter", "new BasePresenter: " + this);
    }

    protected void refreshData() {
        Log.d("BasePresenter", "LoginSuccessEvent");
    }

    /**
     * Gives every subclass at least one onEvent method, which EventBus requires for registration;
     * NOT_USE is never posted here.
     */
    public void onEvent(NOT_USE notUse) {

    }

    //evenetbus事件未定义
    class NOT_USE {

    }

    /**
     * Safe to call more than once, because isRegistered guards the unregister.
     */
    public void unregisterEventBus() {
        if (mEventBus != null && mEventBus.isRegistered(this)) {
            Log.d("BasePresenter", "unregisterEventBus: " + this);
            mEventBus.unregister(this);
        }
    }

    public void registeEventBus(boolean register) {
        if (mEventBus != null && mEventBus.isRegistered(this)) {
            return;
        }

        if (mEventBus != null) {
            Log.d("BasePresenter", "registeEventBus: " + this);
            if (register) {
                mEventBus.registerSticky(this);
            } else {
                mEventBus.register(this);
            }
        }
    }
}
