/*
 * Counts down a fixed duration on a Handler. It calls onTick about once per interval with the time
 * left, then calls onFinish once the end time passes. start records the end time on the
 * elapsedRealtime clock and posts a message, and each handled message reschedules itself. This
 * repeats until cancel sets the flag and removes pending messages. start, cancel and message
 * handling all lock this object.
 */
package com.milavan.cainiaostation.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class STCountDownTimer {

    private final long mMillisInFuture;

    private final long mCountdownInterval;

    /**
     * Absolute end time on elapsedRealtime, which keeps counting through deep sleep and is not
     * moved by wall-clock changes.
     */
    private long mStopTimeInFuture;

    private boolean mCancelled = false;

    public STCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public final synchronized void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    public final synchronized STCountDownTimer start() {
        mCancelled = false;
        // A zero or negative duration calls onFinish at once on the caller's thread, with no tick.
        if (mMillisInFuture <= 0) {
            onFinish();
        } else {
            mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
            // The first message goes out without delay, so the first onTick comes almost
            // immediately with nearly the full duration left.
            mHandler.sendMessage(mHandler.obtainMessage(MSG));
        }
        return this;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    private static final int MSG = 1;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the timer, so every
     * callback runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (STCountDownTimer.this) {
                // Drops a message that was already being handled when cancel ran.
                if (mCancelled) {
                    return;
                }
                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < mCountdownInterval) {
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    // skip any intervals already missed while onTick ran
                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();
                    while (delay < 0) delay += mCountdownInterval;
                    // onTick may call cancel, so nothing is posted then; for example, with a 1000
                    // ms interval and a 2300 ms onTick, delay goes -1300 to -300 to 700.
                    if (!mCancelled) {
                        sendMessageDelayed(obtainMessage(MSG), delay);
                    }
                }
            }
        }
    };
}
