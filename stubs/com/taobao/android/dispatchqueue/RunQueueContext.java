// Stand-in for the dispatch-queue library (com.taobao.android.dispatchqueue): runs work on the
// queue it was given; with none, on the main queue (DispatchUtil.a()).
package com.taobao.android.dispatchqueue;

import java.util.concurrent.Executor;

public class RunQueueContext {
    private final Executor queue;

    public RunQueueContext() {
        this(DispatchUtil.a());
    }

    public RunQueueContext(Executor queue) {
        this.queue = queue;
    }

    public void a(Runnable work) {
        queue.execute(work);
    }
}
