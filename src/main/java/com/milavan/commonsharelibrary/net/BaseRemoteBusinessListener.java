/*
 * Turns the three IRemoteBaseListener callbacks into four abstract hooks, each of which also
 * receives the request type last set through setRequestType (zero until set). Runs of
 * expired-cache successes are collapsed into one delivery. System errors split into a
 * session-expired broadcast, a network-error hook and a generic hook, while business errors pass
 * straight through. BaseMTopBusiness injects the EventBus and nulls the Handler on destroy.
 */
package com.milavan.commonsharelibrary.net;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import de.greenrobot.event.EventBus;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 统一处理网络数据回调，包括实时和缓存数据的回调。
 */
public abstract class BaseRemoteBusinessListener implements IRemoteBaseListener {

    protected EventBus mEventBus;
    protected Handler mHandler;
    protected Context mContext;
    /**
     * Shared by every request this listener serves, so it holds whichever type was set last.
     */
    private int setRequestType = 0;
    /**
     * True while the previous success came from expired cache; it suppresses repeats.
     */
    private boolean isExipirdCache;

    public BaseRemoteBusinessListener(Context context) {
        mContext = context;
    }


    public BaseRemoteBusinessListener(Handler handler, Context context) {
        this.mHandler = handler;
        mContext = context;
    }

    //设置某一实例使用的请求类型
    public void setRequestType(int mRequestType) {
        this.setRequestType = mRequestType;
    }

    public void setEventBus(EventBus mEventBus) {
        this.mEventBus = mEventBus;
    }

    /**
     * 系统错误回调处理
     */
    @Override
    public void onSystemError(int what, MtopResponse mtopResponse, Object o) {
        // mtopResponse is used without a null check. An invalid session only broadcasts the expiry
        // action, with no hook called, and with no Context nothing is reported at all.
        if (mtopResponse.isSessionInvalid()) {
            Intent intent = new Intent();
            intent.setAction("com.milavan.cainiaostation.SESSION_EXPIRED");
            if (mContext != null) {
                mContext.sendBroadcast(intent);
            }
        } else {
            if (mtopResponse.isNetworkError()) {
                this.onNoNetWorkError(mtopResponse, o, setRequestType);
            } else {
                this.onSystemError(mtopResponse, o, setRequestType);
            }
        }
    }

    @Override
    public void onSuccess(int what, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        // For example, sources expired, expired, fresh, expired produce callbacks on the first,
        // third and fourth only, because any non-expired response resets the flag.
        if (mtopResponse.getSource().equals(MtopResponse.ResponseSource.EXPIRED_CACHE)) {
            // 连续的过期缓存数据只回调一次
            if (!isExipirdCache) {
                this.onSuccess(mtopResponse, baseOutDo, o, setRequestType);
            }
            this.isExipirdCache = true;
        } else {
            this.isExipirdCache = false;
            this.onSuccess(mtopResponse, baseOutDo, o, setRequestType);
        }
    }

    @Override
    public void onError(int what, MtopResponse mtopResponse, Object o) {
        // Forwarded unchanged except that what is dropped and the stored request type is added.
        onError(mtopResponse, o, setRequestType);
    }

    public abstract void onError(MtopResponse mtopResponse, Object object, int requestType);

    public abstract void onSuccess(MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o, int requestType);

    public abstract void onNoNetWorkError(MtopResponse mtopResponse, Object o, int requestType);

    public abstract void onSystemError(MtopResponse mtopResponse, Object o, int requestType);

}
