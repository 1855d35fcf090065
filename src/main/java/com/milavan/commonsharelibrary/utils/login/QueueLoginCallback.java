/*
 * Wraps an ILoginCallBack so that no event reaches it directly: each event method builds a
 * Runnable that calls the same method on the delegate and hands that Runnable to
 * runQueueContext.a. MilavanLogin wraps every queued callback this way, and reads delegate to
 * match wrappers when a callback is removed.
 */
package com.milavan.commonsharelibrary.utils.login;

import com.taobao.android.dispatchqueue.RunQueueContext;

import org.jetbrains.annotations.NotNull;

public class QueueLoginCallback implements ILoginCallBack {
    /**
     * Starts as a RunQueueContext built with no arguments; setRunQueueContext can replace it, but
     * never with null.
     */
    private RunQueueContext runQueueContext = new RunQueueContext();
    /**
     * Package-private so MilavanLogin.removeCallback can compare it by identity with the callback
     * being removed.
     */
    final ILoginCallBack delegate;

    public QueueLoginCallback(@NotNull ILoginCallBack delegate) {
        this.delegate = delegate;
    }

    /**
     * 设置回调执行所在的队列，传入 null 时保持原队列
     * **/
    public void setRunQueueContext(RunQueueContext runQueueContext) {
        if(null != runQueueContext) {
            this.runQueueContext = runQueueContext;
        }
    }

    @Override
    public void isInLogin() {
        runQueueContext.a(new Runnable() {
            @Override
            public void run() {
                delegate.isInLogin();
            }
        });
    }

    @Override
    public void onCancel() {
        runQueueContext.a(new Runnable() {
            @Override
            public void run() {
                delegate.onCancel();
            }
        });
    }

    @Override
    public void onFailed() {
        runQueueContext.a(new Runnable() {
            @Override
            public void run() {
                delegate.onFailed();
            }
        });
    }

    @Override
    public void onLogout() {
        runQueueContext.a(new Runnable() {
            @Override
            public void run() {
                delegate.onLogout();
            }
        });
    }

    @Override
    public void onSuccess() {
        runQueueContext.a(new Runnable() {
            @Override
            public void run() {
                delegate.onSuccess();
            }
        });
    }
}
