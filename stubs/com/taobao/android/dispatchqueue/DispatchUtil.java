// Stand-in for the dispatch-queue library (com.taobao.android.dispatchqueue): a() is the main
// (UI) queue, which runs its work on the main looper.
package com.taobao.android.dispatchqueue;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class DispatchUtil {

    public static Executor a() {
        return new Executor() {
            @Override
            public void execute(Runnable work) {
                new Handler(Looper.getMainLooper()).post(work);
            }
        };
    }
}
