/*
 * Checks ShakeSensor's detection by feeding synthetic accelerometer readings through Robolectric's
 * ShadowSensorManager and counting how often the registered callback runs.
 */
package com.milavan.commonsharelibrary.utils.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShakeSensorTest {

    private int shakes;

    private int feed(float amplitude) {
        Context context = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        // A new accelerometer is added on each feed call, and readings are sent for that sensor.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        shakes = 0;
        // shakes is reset before registering; registerService comes before requestDetection, the
        // order the test relies on.
        ShakeSensor.shareInstance().registerService(context, () -> shakes++);
        ShakeSensor.shareInstance().requestDetection();
        for (int i = 0; i < 20; i++) {
            // x alternates +amplitude and -amplitude, e.g. 12, -12, 12, … over 20 readings, while
            // y stays 0 and z stays at gravity's 9.8, so only x swings.
            float x = i % 2 == 0 ? amplitude : -amplitude;
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{x, 0f, 9.8f}).build());
        }
        // Drains the main looper so a callback posted there has run before shakes is read.
        shadowOf(Looper.getMainLooper()).idle();
        // shareInstance is a singleton, so unregistering keeps the next feed from reaching this
        // listener.
        ShakeSensor.shareInstance().unregisterService();
        return shakes;
    }

    @Test
    public void swingingReadingsReportOneShakePerRequest() {
        // Twenty strong swings still give exactly one shake, since there was only one
        // requestDetection.
        assertEquals(1, feed(12f));
    }

    @Test
    public void smallReadingsReportNoShake() {
        // Swings of 2 are too small, so no shake is reported.
        assertEquals(0, feed(2f));
    }
}
