/*
 * Singleton that listens to the accelerometer and calls a registered callback when a shake is
 * detected. registerService resets the detector, applies a Config (the default when null), creates
 * a Handler on the calling thread and registers the listener. Detection stays off until
 * requestDetection is called, and each detected shake turns it off again, so callers must request
 * again for the next shake. onSensorChanged posts a message, so the callback runs on the handler's
 * thread through handleMessage.
 */
package com.milavan.commonsharelibrary.utils.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Arrays;

/**
 * 摇一摇传感器
 */
public class ShakeSensor implements SensorEventListener, Handler.Callback {
    /**
     * Legacy threshold in m/s², compared with the raw x and y magnitudes only when newAlgorithm is
     * off; gravity alone is about 9.8, and z is never checked.
     */
    private static final int SHAKE_VAL = 15;
    private static final int MSG_ON_SHAKE = 1;

    private static ShakeSensor instance = new ShakeSensor();

    private SensorManager mSensorManager;
    private Handler mHandler;
    private OnShakeCallback mOnShakeCallback;
    private boolean onDetection;
    private float[] values = new float[3];
    private ShakeAlgorithmService shakeAlgorithmService = new ShakeAlgorithmService();

    private Config currentConfig;

    private ShakeSensor() {
    }

    public static ShakeSensor shareInstance() {
        return instance;
    }

    public void registerService(Context context, OnShakeCallback onShakeCallback) {
        registerService(context, onShakeCallback, null);
    }

    public void registerService(Context context, OnShakeCallback onShakeCallback,
                                Config config) {
        if (context == null) {
            return;
        }
        // Handler(Callback) binds to the calling thread's Looper, so registration must run on a
        // thread that has one, and that thread later receives onShake.
        mHandler = new Handler(this);

        shakeAlgorithmService.reset();
        Arrays.fill(values, 0.0F);

        if (config == null) {
            currentConfig = new Config();
        } else {
            currentConfig = config;
        }
        // timeThreshold is copied once here. shakeNeedTimes and newAlgorithm are read from the
        // same Config on every sample, so later edits to the object affect only those two.
        shakeAlgorithmService.timeThreshold = currentConfig.timeThreshold;

        mSensorManager = (SensorManager) context.getSystemService(Context
                .SENSOR_SERVICE);

        mOnShakeCallback = onShakeCallback;

        // With no sensor service or no accelerometer, no samples arrive and no shake is reported;
        // only the missing-sensor case is logged.
        if (mSensorManager != null) {
            Sensor mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (mSensor == null) {
                Log.e("Shake", "registerShakeSensor Error");
            } else {
                mSensorManager.registerListener(this, mSensor, currentConfig.sensorDelay);
            }
        }
    }

    /**
     * Supplies a default Config when samples are checked before any registration.
     */
    private Config getCurrentConfig() {
        if (currentConfig == null) {
            currentConfig = new Config();
        }
        return currentConfig;
    }

    public void unregisterService() {
        shakeAlgorithmService.reset();
        if (mHandler != null) {
            // Drops any queued shake message so the callback does not fire after unregistering.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        onDetection = false;
        if (mSensorManager != null) {

            mSensorManager.unregisterListener(this);
            mSensorManager = null;

        }
        mOnShakeCallback = null;
    }

    public void requestDetection() {
        onDetection = true;
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        boolean shakeStatus = checkShakeStatus(event.sensor.getType(), event.values);
        // The detection is consumed even when no message is posted, because checkShakeStatus has
        // already cleared onDetection.
        if (shakeStatus && mOnShakeCallback != null && mHandler != null) {
            mHandler.sendEmptyMessage(MSG_ON_SHAKE);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Returns true at most once per requestDetection. A detected shake resets the per-axis
     * detectors so the next request starts counting from zero.
     */
    private synchronized boolean checkShakeStatus(int sensorType, final float[] eventValues) {
        if (onDetection) {
            if (sensorType == Sensor.TYPE_ACCELEROMETER && eventValues != null) {
                if (isShake(eventValues)) {
                    shakeAlgorithmService.reset();
                    // This keeps a copy, since the event's own array is reused for later samples.
                    values = eventValues.clone();
                    onDetection = false;
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isShake(float[] eventValues) {
        boolean isShake = false;
        if (getCurrentConfig().newAlgorithm) {
            isShake = shakeAlgorithmService.isShake(eventValues, getCurrentConfig().shakeNeedTimes);
        } else {
            // Example: x = -16 passes, since its magnitude 16 exceeds 15.
            if (Math.abs(eventValues[0]) > SHAKE_VAL || Math.abs(eventValues[1]) > SHAKE_VAL) {
                isShake = true;
            }
        }
        return isShake;
    }

    /**
     * Returns the held array itself. It holds zeros after registration until a shake is detected,
     * and each detection replaces the array rather than writing into it.
     */
    public float[] getLastOnShakeAccelerometerValues() {
        return values;
    }


    public static class Config {
        public int shakeNeedTimes = 3;
        public boolean newAlgorithm = true;
        public int sensorDelay = SensorManager.SENSOR_DELAY_UI;
        /**
         * By default the new algorithm needs three shakes, which it counts as six peak
         * alternations.
         */
        public int timeThreshold = 500;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_ON_SHAKE:
                if (mOnShakeCallback != null) {
                    mOnShakeCallback.onShake();
                }
                break;
            default:
                break;
        }
        // Returning false lets Handler also run its own handleMessage, which does nothing for the
        // plain Handler created here.
        return false;

    }

    public interface OnShakeCallback {
        void onShake();
    }
}
