/*
 * Builds and starts MTOP calls through RemoteBusiness. Each call gets the login-UI, request
 * method, cache and Wua settings fixed by whichever constructor was used. The process-wide default
 * EventBus is lent to the listener and to callers who register on it. Untyped startRequest
 * overloads cancel the request held in mRemoteBusiness before building a new one. The typed
 * overload instead adds each request to mRunningRequests and wraps the shared listener in a
 * TypedListener, which removes the request from that list and restores its type when it answers.
 * destroy drops the listener and cancels the requests it tracks, so later calls start with no
 * listener registered.
 */
package com.milavan.commonsharelibrary.net;

import android.app.Application;

import com.milavan.commonsharelibrary.utils.SystemUtil;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Wraps RemoteBusiness requests, one at a time except that typed requests may run side by side.
 * The listener is handed the default EventBus when the object is built.
 */
public class BaseMTopBusiness {
    /**
     * Always the default EventBus after construction; it is public, so callers can use the same
     * instance directly.
     */
    public EventBus mEventBus;
    /**
     * The latest request built by any startRequest overload, typed ones included;
     * destroyPreRequest cancels and clears only this one.
     */
    private RemoteBusiness mRemoteBusiness;
    /** Typed requests not yet answered; destroy() cancels them. */
    private final List<RemoteBusiness> mRunningRequests = new ArrayList<RemoteBusiness>();
    private BaseRemoteBusinessListener mMTopBusinessListener;
    private boolean mIsUseCache;
    private boolean mShowLoginUI;
    private MethodEnum mRequestMode;
    private boolean mIsUseWua;
    /**
     * Object that registeEventBus, registeEventBusSticky and the no-argument unregisterEventBus
     * act on; it is this instance, so a subclass registers as itself.
     */
    private Object registerObj = this;

    /**
     * Defaults are no cache, no login UI, GET and no Wua. A null listener is accepted; requests
     * then start without any registered listener.
     */
    public BaseMTopBusiness(BaseRemoteBusinessListener listener) {
        mIsUseCache = false;
        mShowLoginUI = false;
        mRequestMode = MethodEnum.GET;
        mIsUseWua = false;
        mEventBus = EventBus.getDefault();
        this.mMTopBusinessListener = listener;
        if (null != this.mMTopBusinessListener) {
            this.mMTopBusinessListener.setEventBus(mEventBus);
        }
    }


    /**
     * 1，支持POST和GET模式；
     */
    public BaseMTopBusiness(MethodEnum methodEnum, BaseRemoteBusinessListener listener) {
        mIsUseCache = false;
        mShowLoginUI = false;
        // Taken as given and handed to reqMethod on every request, so a null here reaches the SDK
        // unchanged.
        mRequestMode = methodEnum;
        mIsUseWua = false;
        mEventBus = EventBus.getDefault();
        this.mMTopBusinessListener = listener;
        if (null != this.mMTopBusinessListener) {
            this.mMTopBusinessListener.setEventBus(mEventBus);
        }
    }

    /**
     * @param isUseCache:      是否使用缓存；
     * @param isshowloginUI:   是否开启登录界面；
     * @param mtopBusinessLis: 请求回调监听器；
     */
    public BaseMTopBusiness(boolean isUseCache, boolean isshowloginUI,
                            BaseRemoteBusinessListener mtopBusinessLis) {
        this.mIsUseCache = isUseCache;
        this.mShowLoginUI = isshowloginUI;
        this.mRequestMode = MethodEnum.GET;
        this.mIsUseWua = false;
        mEventBus = EventBus.getDefault();
        this.mMTopBusinessListener = mtopBusinessLis;
        if (null != this.mMTopBusinessListener) {
            this.mMTopBusinessListener.setEventBus(mEventBus);
        }
    }

    /**
     * @param isUseCache:      是否使用缓存；
     * @param isshowloginUI:   是否开启登录界面；
     * @param isuseWua:        是否启用安全管理模式；
     * @param mtopBusinessLis: 请求回调监听器；
     */
    public BaseMTopBusiness(boolean isUseCache, boolean isshowloginUI, boolean isuseWua, BaseRemoteBusinessListener mtopBusinessLis) {
        this.mIsUseCache = isUseCache;
        this.mShowLoginUI = isshowloginUI;
        this.mRequestMode = MethodEnum.GET;
        this.mIsUseWua = isuseWua;
        mEventBus = EventBus.getDefault();
        this.mMTopBusinessListener = mtopBusinessLis;
        if (null != this.mMTopBusinessListener) {
            this.mMTopBusinessListener.setEventBus(mEventBus);
        }
    }


    public void unregisterEventBus() {
        if (mEventBus != null) {
            mEventBus.unregister(registerObj);
        }
    }

    //如果子类不是和父类传入同一个值，请调用unregisterEventBus(Object obj);
    public void unregisterEventBus(Object obj) {
        if (mEventBus != null) {
            mEventBus.unregister(obj);
        }
    }

    public void registeEventBus() {
        registeEventBusSticky(false);
    }

    public void registeEventBusSticky(boolean isSticky) {
        // The isRegistered check turns repeated calls into a no-op instead of a second
        // registration of the same object.
        if (mEventBus != null && mEventBus.isRegistered(registerObj)) {
            return;
        }
        if (mEventBus != null) {
            if (isSticky) {
                // A sticky registration also receives the most recent sticky event of each
                // subscribed type straight away.
                mEventBus.registerSticky(registerObj);
            } else {
                mEventBus.register(registerObj);
            }
        }
    }



    /*如果在子类中需要传入子类对象请调用以下方法*/
    public void setRegisteEventBus(boolean isSticky, Object obj) {
        if (mEventBus != null && mEventBus.isRegistered(obj)) {
            return;
        }
        if (mEventBus != null) {
            if (isSticky) {
                mEventBus.registerSticky(obj);
            } else {
                mEventBus.register(obj);
            }
        }
    }


    /**
     * 发起服务端请求（使用默认TTID）
     *
     * @param iOutDataObj:        MTOP请求的JavaBean对象；
     * @param classname.          MTOP响应JavaBean对象的class对象；
     *                            1，使用RemoteBusiness.build().registeListener().startRequest();
     */
    public void startRequest(IMTOPDataObject iOutDataObj, Class<?> classname) {
        // Goes through the private overload, which cancels any request still held first; after
        // destroy() the listener is null, so the request runs with no callbacks registered.
        startRequest(iOutDataObj, classname, mMTopBusinessListener);
    }


    /**
     * 发起服务端请求（使用默认TTID，application未被使用）
     *
     * @param iOutDataObj:        MTOP请求的JavaBean对象；
     * @param classname           MTOP响应JavaBean对象的class对象；
     * @param application.        未使用；
     *                            1，使用RemoteBusiness.build().registeListener().startRequest();
     */
    public void startRequest(IMTOPDataObject iOutDataObj, Class<?> classname, Application application) {
        startRequest(iOutDataObj, classname, mMTopBusinessListener);
    }

    private void startRequest(IMTOPDataObject iOutDataObj, Class<?> classname, BaseRemoteBusinessListener mRemoteBusinessLis) {
        // Detaches and cancels the previous request so its callbacks cannot reach the listener
        // once this one starts.
        destroyPreRequest();
        mRemoteBusiness = RemoteBusiness.build(iOutDataObj, "");
        mRemoteBusiness.showLoginUI(mShowLoginUI);
        mRemoteBusiness.reqMethod(mRequestMode);
        // Options are applied before startRequest so they take effect for this call; the order
        // among them does not matter.
        if (mIsUseCache) {
            mRemoteBusiness.useCache();
        }
        if (mIsUseWua) {
            mRemoteBusiness.useWua();
        }
        if (null != mRemoteBusinessLis) {
            mRemoteBusiness.registeListener(mRemoteBusinessLis);
        }
        mRemoteBusiness.startRequest(classname);
    }

    /**
     * mRequestType tags every callback of this request, so one listener can tell concurrent calls
     * apart.
     */
    public void startRequest(IMTOPDataObject iOutDataObj, Class<?> classname, int mRequestType) {
        startRequest(iOutDataObj, classname, mMTopBusinessListener, mRequestType);
    }

    /**
     * Unlike the other overloads, this one does not cancel the previous request, so a business can
     * run several typed requests at once (e.g. the station page's basic and extra calls). Each
     * request reports with its own type, and destroy() cancels all of them.
     */
    private void startRequest(IMTOPDataObject iOutDataObj, Class<?> classname, BaseRemoteBusinessListener mRemoteBusinessLis, int mRequestType) {
        mRemoteBusiness = RemoteBusiness.build(iOutDataObj, "");
        // Tracked until it answers or destroy cancels it. mRemoteBusiness also points at it, so a
        // later untyped startRequest or destroyPreRequest cancels the newest typed request too.
        mRunningRequests.add(mRemoteBusiness);
        mRemoteBusiness.showLoginUI(mShowLoginUI);
        mRemoteBusiness.reqMethod(mRequestMode);
        if (mIsUseCache) {
            mRemoteBusiness.useCache();
        }
        if (mIsUseWua) {
            mRemoteBusiness.useWua();
        }
        if (null != mRemoteBusinessLis) {
            // Set now and again on answer, because the shared listener holds one type. For
            // example, start type 1 and then type 2, and the field holds 2; when type 1 answers,
            // answered() sets it back to 1 before onSuccess reads it.
            mRemoteBusinessLis.setRequestType(mRequestType);
            mRemoteBusiness.registeListener(new TypedListener(mRemoteBusiness, mRemoteBusinessLis, mRequestType));
        }
        mRemoteBusiness.startRequest(classname);
    }

    /** Hands one request's callbacks to the shared listener with that request's own type. */
    private class TypedListener implements IRemoteBaseListener {
        private final RemoteBusiness business;
        private final BaseRemoteBusinessListener target;
        private final int requestType;

        TypedListener(RemoteBusiness business, BaseRemoteBusinessListener target, int requestType) {
            this.business = business;
            this.target = target;
            this.requestType = requestType;
        }

        /**
         * Runs before every delegated callback. It first removes the finished request so destroy
         * won't cancel it, then restores this request's type on the shared listener.
         */
        private void answered() {
            mRunningRequests.remove(business);
            target.setRequestType(requestType);
        }

        @Override
        public void onSuccess(int what, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
            answered();
            target.onSuccess(what, mtopResponse, baseOutDo, o);
        }

        @Override
        public void onError(int what, MtopResponse mtopResponse, Object o) {
            answered();
            target.onError(what, mtopResponse, o);
        }

        @Override
        public void onSystemError(int what, MtopResponse mtopResponse, Object o) {
            answered();
            target.onSystemError(what, mtopResponse, o);
        }
    }

    private void startRequest(IMTOPDataObject iOutDataObj, Class<?> classname, BaseRemoteBusinessListener mRemoteBusinessLis, Application application) {

        destroyPreRequest();
        mRemoteBusiness = RemoteBusiness.build(iOutDataObj, SystemUtil.getTTID(application));

        mRemoteBusiness.showLoginUI(mShowLoginUI);
        mRemoteBusiness.reqMethod(mRequestMode);
        if (mIsUseCache) {
            mRemoteBusiness.useCache();
        }
        if (mIsUseWua) {
            mRemoteBusiness.useWua();
        }
        if (null != mRemoteBusinessLis) {
            mRemoteBusiness.registeListener(mRemoteBusinessLis);
        }

        mRemoteBusiness.startRequest(classname);
    }

    /**
     * Nulls the listener's handler and drops the listener. It then cancels the tracked typed
     * requests and the held request, clearing each one's listener field before cancelRequest.
     */
    public void destroy() {
        if (null != mMTopBusinessListener) {
            mMTopBusinessListener.mHandler = null;
            mMTopBusinessListener = null;
        }
        cancelRunningRequests();
        destroyPreRequest();
    }

    /**
     * The listener is always dropped, but requests are cancelled only when caching is off or force
     * is true. For example, with cache true and force false, in-flight requests keep running with
     * their listeners still attached; with force true they are cancelled.
     */
    public void destroy(boolean force) {
        if (null != mMTopBusinessListener) {
            mMTopBusinessListener.mHandler = null;
            mMTopBusinessListener = null;
        }
        if (!mIsUseCache || force) {
            cancelRunningRequests();
            destroyPreRequest();
        }
    }

    /**
     * Every entry is detached and cancelled, then the list is emptied so a second call finds
     * nothing to cancel.
     */
    private void cancelRunningRequests() {
        for (RemoteBusiness business : mRunningRequests) {
            business.listener = null;
            business.cancelRequest();
        }
        mRunningRequests.clear();
    }

    /**
     * Does nothing when no request is held; otherwise it detaches, cancels and forgets it, so
     * repeated calls are harmless.
     */
    private void destroyPreRequest() {
        if (null != mRemoteBusiness) {
            mRemoteBusiness.listener = null;
            mRemoteBusiness.cancelRequest();
            mRemoteBusiness = null;
        }
    }

}
