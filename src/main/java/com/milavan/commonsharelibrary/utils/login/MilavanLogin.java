/*
 * Runs login and logout through the Login SDK and reports outcomes to callers. Per-call callbacks
 * are wrapped in QueueLoginCallback and held in a shared list. A single broadcast receiver,
 * registered during init, sends each login broadcast first to the optional global callback and
 * then to every queued callback, emptying the list as it does so. Either init form must run before
 * login or logout, because the receiver and the SDK are set up there.
 */
package com.milavan.commonsharelibrary.utils.login;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.common.api.AliUserLogin;
import com.ali.user.mobile.common.api.LoginApprearanceExtensions;
import com.milavan.commonsharelibrary.fragment.CustomUserLoginFragment;
import com.milavan.commonsharelibrary.utils.SystemUtil;
import com.taobao.android.dispatchqueue.DispatchUtil;
import com.taobao.android.dispatchqueue.RunQueueContext;
import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.constants.LoginStatus;
import com.taobao.login4android.login.DefaultTaobaoAppProvider;
import com.taobao.login4android.session.ISession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MilavanLogin implements IMilavanLogin{

    /**
     * Lazily created in getInstance, which is synchronized on the class, so concurrent first calls
     * still yield one instance.
     */
    private static IMilavanLogin instance = null;

    private MilavanLogin() {
    }

    public synchronized static IMilavanLogin getInstance() {
        if(null == instance) {
            instance = new MilavanLogin();
        }

        return instance;
    }
    /**
     * 全局的回调...
     *
     */
    ILoginCallBack rootCallback;
    /**
     * 会被轮询的作用域
     *
     */
    private final List<ILoginCallBack> callbackList = new LinkedList<ILoginCallBack>();
    /**
     * The one receiver this class registers with the application context; it is replaced, not
     * added to, when registration runs again.
     */
    private BroadcastReceiver localReceiver;

    /**
     * Guards callbackList in addCallback, removeCallback and copyCallback; receiver registration
     * uses the instance monitor instead.
     */
    private final Object lock = new Object();

    /**
     * Both set by init before the receiver is registered, since registration and unregistration
     * use applicationContext.
     */
    private Application application;
    private Context applicationContext;


    /**
     * Unregisters any earlier receiver first, so calling init twice leaves one receiver and each
     * broadcast is handled once, not twice.
     */
    private synchronized IMilavanLogin registerLocalReceiver() {
        if(null != localReceiver) {
            unregisterLocalReceiver();
        }
        /**
        *   可能会有本地回调的一致性问题
         * **/
        localReceiver = new DefaultLoginBroadcastReceiver(new LoginCallBack() {
            @Override
            public void onSuccess() {
                // The global callback hears each event before the queued ones and stays registered
                // afterwards, unlike queued callbacks.
                if(null != rootCallback) {
                    rootCallback.onSuccess();
                }

                MilavanLogin.this.doOnSuccess();
            }
            @Override
            public void onFailed() {
                if(null != rootCallback) {
                    rootCallback.onFailed();
                }
                MilavanLogin.this.doOnFailed();
            }
            @Override
            public void onCancel() {
                if(null != rootCallback) {
                    rootCallback.onCancel();
                }
                MilavanLogin.this.doOnCancel();
            }
            @Override
            public void onLogout() {
                if(null != rootCallback) {
                    rootCallback.onLogout();
                }

                MilavanLogin.this.doOnLogout();
            }
        });
        // Registered against the application context, so it is tied to no single Activity and
        // stays until unregisterLocalReceiver runs.
        LoginBroadcastHelper.registerLoginReceiver(applicationContext, localReceiver);
        return this;
    }



    private synchronized IMilavanLogin unregisterLocalReceiver() {
        if(null != localReceiver) {
            LoginBroadcastHelper.unregisterLoginReceiver(applicationContext, localReceiver);
            localReceiver = null;
        }
        return this;
    }


    /**
     * Registers the receiver before Login.init so it is in place from initialization on, then sets
     * CustomUserLoginFragment as the fully custom login screen and turns on SSO login.
     */
    private void intUI(LoginEnvType envType) {
        registerLocalReceiver();

        /**
         * 因为登录模块用到了Application。所以在这里将appliction传入进来。
         */
        Login.init(applicationContext,
                SystemUtil.getTTID(application),
                SystemUtil.getAppVerson(applicationContext),
                envType);

        /**
         一定会做的，否则无法拿到界面上的 AliUserLogin.mAppreanceExtentions
        */
        if (AliUserLogin.mAppreanceExtentions == null) {
            // When the SDK has no appearance extensions yet, a new object is created and
            // installed; otherwise the existing one is changed in place so its other settings are
            // kept.
            LoginApprearanceExtensions mAppreanceExtentions = new LoginApprearanceExtensions();
            mAppreanceExtentions.setFullyCustomizeLoginFragment(CustomUserLoginFragment.class);
            AliUserLogin.setLoginAppreanceExtions(mAppreanceExtentions);
        }else {
            AliUserLogin.mAppreanceExtentions.setFullyCustomizeLoginFragment(CustomUserLoginFragment.class);
        }
        DataProviderFactory.getDataProvider().setNeedSsoLogin(true);
    }

    /**
     * 没有做处理，根本不管UI的事情
     *
     * @param application
     * @param ttid
     * @param appVersion
     * @param envType
     * @param iSession
     * @param defaultTaobaoAppProvider
     */
    private void intSSOLogin(Application application, String ttid, String appVersion, LoginEnvType envType, ISession iSession, DefaultTaobaoAppProvider defaultTaobaoAppProvider) {
        // Unlike intUI, only registers the receiver and hands the caller's arguments to
        // Login.init; the login screen and SSO flag are left as they are.
        registerLocalReceiver();
        Login.init(application,ttid, appVersion, envType, iSession, defaultTaobaoAppProvider);
    }

    @Override
    public IMilavanLogin init(Application application, LoginEnvType envType) {
        this.application = application;
        // Must be set before intSSOLogin runs, because registerLocalReceiver registers with this
        // context.
        this.applicationContext = application.getApplicationContext();
        this.intUI(envType);
        return this;
    }

    @Override
    public IMilavanLogin init(Application application, String ttid, String appVersion, LoginEnvType envType, ISession iSession, DefaultTaobaoAppProvider defaultTaobaoAppProvider) {
        this.application = application;
        this.applicationContext = application.getApplicationContext();

        this.intSSOLogin(application, ttid, appVersion, envType, iSession, defaultTaobaoAppProvider);
        return this;
    }

    @Override
    public IMilavanLogin registerLoginReceiver(Activity activity, BroadcastReceiver loginReceiver) {
        if(null != activity) {
            LoginBroadcastHelper.registerLoginReceiver(activity, loginReceiver);
        }
        return this;
    }

    @Override
    public IMilavanLogin unregisterLoginReceiver(Activity activity, BroadcastReceiver loginReceiver) {
        if(null != activity) {
            LoginBroadcastHelper.unregisterLoginReceiver(activity, loginReceiver);
        }
        return this;
    }

    @Override
    public IMilavanLogin registerGlobalCallback(ILoginCallBack rootCallback) {
        // Replaces any earlier global callback; only one is held at a time.
        this.rootCallback = rootCallback;
        return this;
    }

    @Override
    public IMilavanLogin unregisterGlobalCallback() {
        this.rootCallback = null;
        return this;
    }

    @Override
    public void autoLogin(ILoginCallBack callBack) {
        // showUI is false here and true in login, and is passed straight to Login.login.
        toLogin(callBack, false);
    }

    @Override
    public void login(ILoginCallBack callBack) {
        toLogin(callBack, true);
    }

    @Override
    public void forceLogin(ILoginCallBack callBack) {
        toForceLogin(callBack, true);
    }

    @Override
    public void removeCallback(ILoginCallBack callBack) {
        synchronized (lock) {
            // Matches by identity, either the callback itself or a QueueLoginCallback whose
            // delegate it is, and removes every match; once an event has been delivered the list
            // no longer holds the callback, so removing it then does nothing.
            if(null != callBack) {
                // 队列中保存的是包装后的回调，按被包装的回调查找
                Iterator<ILoginCallBack> iterator = callbackList.iterator();
                while (iterator.hasNext()) {
                    ILoginCallBack queued = iterator.next();
                    if (queued == callBack
                            || (queued instanceof QueueLoginCallback && ((QueueLoginCallback) queued).delegate == callBack)) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    @Override
    public void forceAutoLogin(ILoginCallBack callBack) {
        toForceLogin(callBack, false);
    }

    @Override
    public void logoutThenLogin(ILoginCallBack callBack, @NotNull final Context context) {
        // The callback is queued before the logout Runnable is handed to RunQueueContext, so the
        // list already holds it when any resulting broadcast arrives; the given context is passed
        // to Login.logout.
        addCallback(callBack);
        new RunQueueContext(DispatchUtil.a()).a(new Runnable() {
            @Override
            public void run() {
                Login.logout(context);
            }
        });
    }

    @Override
    public void logout(ILoginCallBack callBack) {
        addCallback(callBack);
        new RunQueueContext(DispatchUtil.a()).a(new Runnable() {
            @Override
            public void run() {
                Login.logout(null);
            }
        });
    }

    @Override
    public void logout() {
        new RunQueueContext(DispatchUtil.a()).a(new Runnable() {
            @Override
            public void run() {
                Login.logout(null);
            }
        });
    }

    @Override
    public void isInLogin() {

    }



    /**
     * Queues a non-null callback and starts Login.login(showUI) without checking whether a session
     * is valid or a login is already running.
     */
    private void toForceLogin(final ILoginCallBack callBack, final boolean showUI) {
        if(null != callBack){
            addCallback(callBack);
        }
        new RunQueueContext(DispatchUtil.a()).a(new Runnable() {
            @Override
            public void run() {
                Login.login(showUI);
            }
        });
    }
    /**
     * Picks one of three cases: with a valid session the callback's onSuccess runs at once on this
     * thread, unwrapped; during a running login it gets isInLogin; otherwise it is queued and
     * Login.login(showUI) is started. For example, login(cb) with no session and no login in
     * progress queues cb and calls Login.login(true).
     */
    private void toLogin(final ILoginCallBack callBack, final boolean showUI) {
        if(MilavanLoginInfo.isLogin()) {
            if(null != callBack) {
                callBack.onSuccess();
            }

        } else if (LoginStatus.isLogining()) {
            if(null != callBack) {
                callBack.isInLogin();
            }
        } else {
            if(null != callBack) {
                addCallback(callBack);
            }
            new RunQueueContext(DispatchUtil.a()).a(new Runnable() {
                @Override
                public void run() {
                    Login.login(showUI);
                }
            });

        }
    }


    /**
     * Wraps each callback in a new QueueLoginCallback appended at the tail, so callbacks are
     * delivered in the order they were added; adding the same callback twice queues two wrappers
     * and it hears the event twice.
     */
    private void addCallback(ILoginCallBack callBack) {
        /**
         * 队列的好处就是。队尾的永远是最新的...
         */
        synchronized (lock) {
            if(null != callBack) {
                final ILoginCallBack queueCallback = new QueueLoginCallback(callBack);
                callbackList.add(queueCallback);

            }
        }

    }

    /**
     * Takes a snapshot of the queue and clears it in one locked step, so each queued callback
     * receives at most one event and a callback added during delivery waits for the next event.
     */
    private List<ILoginCallBack> copyCallback() {
        synchronized (lock) {
            List<ILoginCallBack> newArrayList = new ArrayList<>(this.callbackList);

            this.callbackList.clear();
            return newArrayList;
        }
    }

    /**
     * 增加不同的 CallBack 也是一种方式
     * */
    final void doOnSuccess() {
        // Callbacks are called on the snapshot outside the lock, so they may call addCallback or
        // removeCallback without changing this delivery.
        final List<ILoginCallBack> newArrayList = copyCallback();

        if(!newArrayList.isEmpty()) {
            for(ILoginCallBack iLoginCallBack : newArrayList) {

                iLoginCallBack.onSuccess();
            }
        }

    }
    final void doOnFailed() {
        final List<ILoginCallBack> newArrayList = copyCallback();

        if(!newArrayList.isEmpty()) {
            for(ILoginCallBack iLoginCallBack : newArrayList) {
                iLoginCallBack.onFailed();
            }
        }

    }
    final void doOnCancel() {
        final List<ILoginCallBack> newArrayList = copyCallback();

        if(!newArrayList.isEmpty()) {
            for(ILoginCallBack iLoginCallBack : newArrayList) {
                iLoginCallBack.onCancel();
            }
        }

    }
    final void doOnLogout() {
        final List<ILoginCallBack> newArrayList = copyCallback();

        if(!newArrayList.isEmpty()) {
            for(ILoginCallBack iLoginCallBack : newArrayList) {
                iLoginCallBack.onLogout();
            }
        }
    }

}
