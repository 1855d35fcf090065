package com.milavan.cainiaostation;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.milavan.commonlibrary.router.Router;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;
import com.milavan.wireless.location.CNLocationManager;
import com.taobao.login4android.Login;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import de.greenrobot.event.EventBus;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.nio.file.Files;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: a temporary gateway folder whose answer files the test writes, sign-in through the
 * stand-in, and screens opened by their route as the router does.
 */
public class Gateway extends TemporaryFolder {

    @Override
    protected void before() throws Throwable {
        super.before();
        System.setProperty(RemoteBusiness.GATEWAY_PROPERTY, getRoot().getPath());
        // singletons would keep the application, and the stored values, of an earlier test
        drop(CNLocationManager.class, "sInstance");
        drop(SharePreferenceHelper.class, "sharePreferenceHelper");
    }

    private static void drop(Class<?> type, String singleton) throws ReflectiveOperationException {
        Field instance = type.getDeclaredField(singleton);
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Override
    protected void after() {
        System.clearProperty(RemoteBusiness.GATEWAY_PROPERTY);
        Login.logout(RuntimeEnvironment.getApplication());
        unregisterAll();
        super.after();
    }

    /** Takes every subscriber off the default EventBus, as a new process would start without them. */
    private static void unregisterAll() {
        try {
            Field field = EventBus.class.getDeclaredField("typesBySubscriber");
            field.setAccessible(true);
            for (Object subscriber : new ArrayList<>(((Map<?, ?>) field.get(EventBus.getDefault())).keySet())) {
                EventBus.getDefault().unregister(subscriber);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server answers API with SUCCESS and this data (a JSON object). */
    public Gateway answer(String api, String data) throws Exception {
        return write(api, "{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}");
    }

    /** The server answers API with this ret code, e.g. FAIL_BIZ_ERROR::message. */
    public Gateway fail(String api, String ret) throws Exception {
        return write(api, "{\"ret\":[\"" + ret + "\"]}");
    }

    private Gateway write(String api, String json) throws Exception {
        Files.write(new File(getRoot(), api + ".json").toPath(), json.getBytes("UTF-8"));
        return this;
    }

    /** The data of the last call to API, or null if none was made. */
    public JSONObject sent(String api) throws Exception {
        File file = new File(getRoot(), api + ".request.json");
        return file.exists() ? JSON.parseObject(new String(Files.readAllBytes(file.toPath()), "UTF-8")).getJSONObject("data") : null;
    }

    public static void signIn(String user) {
        System.setProperty(Login.USER_PROPERTY, user);
        Login.login(false);
        System.clearProperty(Login.USER_PROPERTY);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Grants the location permission and lets the main looper run for the given time while the
     * device reports the position "LAT,LNG" every 100 ms, as a GPS receiver does.
     */
    public static void idleAt(String position, Duration time) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(position.split(",")[0]));
        fix.setLongitude(Double.parseDouble(position.split(",")[1]));
        for (long t = 0; t < time.toMillis(); t += 100) {
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Opens the route through the app's router, as a tap does, and starts the activity that it picks. */
    public static <T extends Activity> T open(String route, Class<T> expected) {
        assertTrue("no activity for " + route, Router.from(RuntimeEnvironment.getApplication()).toUri(route));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        T activity = Robolectric.buildActivity(expected, intent).setup().visible().get();
        idle();
        return activity;
    }

    /** The texts that the view shows, one per line. */
    public static String texts(View view) {
        return texts(view, false);
    }

    /** The texts that the view shows whole on the screen (not cut, scrolled or paged away), one per line. */
    public static String textsOnScreen(View view) {
        return texts(view, true);
    }

    private static String texts(View view, boolean whole) {
        StringBuilder out = new StringBuilder();
        if (view.isShown()) {
            Rect seen = new Rect();
            if (view instanceof TextView && ((TextView) view).getText().length() > 0 && (!whole
                    || view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth() && seen.height() == view.getHeight())) {
                out.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) view).getChildAt(i), whole));
                }
            }
        }
        return out.toString();
    }
}
