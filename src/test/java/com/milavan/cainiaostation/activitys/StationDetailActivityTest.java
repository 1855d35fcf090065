/*
 * Holds the station detail tests and the launch helpers that other activity tests reuse. open
 * routes a URI with extras through YzRouter, checks which activity the started intent targets, and
 * hands it to start. start builds and shows the activity and records its controller in a static
 * list. closeAll tears down every recorded activity; it runs after each test here, and other test
 * classes call it too. The tests check that the basic call comes first and the extra call follows
 * after a delay, then cover refresh by pull, location, a failed basic call and sharing.
 */
package com.milavan.cainiaostation.activitys;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.R;
import com.milavan.commonlibrary.router.biz.YzRouter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Station detail (guoguo://go/stationProfile): basic info, then the extra sections, refresh, location, share. */
@RunWith(RobolectricTestRunner.class)
public class StationDetailActivityTest {

    @Rule
    public Gateway gateway = new Gateway();

    static final String BASIC = StationActivityTest.BASIC;
    static final String EXTRA = StationActivityTest.EXTRA;

    /** Opens the route through the app's router with the station id, as the guide fragment does. */
    public static <T extends android.app.Activity> T open(String route, Bundle extras, Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        // toUri must report that the route was handled. The router starts the activity, and the
        // started intent is read back from the application's shadow.
        assertTrue(YzRouter.from(app).withExtras(extras).toUri(route));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /**
     * The list is static, so every test class that uses start shares it, and only closeAll empties
     * it.
     */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /** Starts the activity; closeAll() pauses and destroys it, as leaving the screen does. */
    public static <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        // The controller is kept so closeAll can end the activity's lifecycle, and idling lets
        // posted main-thread work run before the activity is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
        STARTED.add(controller);
        Gateway.idle();
        return controller.get();
    }

    /** Hosts a fragment in a plain support activity, as the host app (and StationLauncher -Dfragment) does. */
    public static FragmentActivity host(Fragment fragment) {
        // Starts a bare FragmentActivity through start with no intent, so closeAll also destroys
        // it.
        FragmentActivity activity = start(FragmentActivity.class, null);
        // commitNow adds the fragment synchronously, so its views exist before the idle below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Gateway.idle();
        return activity;
    }

    public static void closeAll() {
        for (ActivityController<?> controller : STARTED) {
            // Destroying each activity ends its lifecycle before the next test, and clearing the
            // list keeps one test's controllers out of the next.
            controller.pause().stop().destroy();
        }
        STARTED.clear();
    }

    @After
    public void close() {
        closeAll();
    }

    /** Pulls the frame down by hand and lets its 3 s delay pass. */
    public static void pull(View frame) {
        // All four events share one timestamp. The finger goes down at y 10, drags to 400 and then
        // 800, and lifts at 800, which makes a 790-pixel pull.
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 400, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 800, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 800, 0));
        // 3200 ms covers the frame's delay with 200 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
    }

    private StationDetailActivity openStation(long id) {
        Gateway.signIn("alice");
        Bundle extras = new Bundle();
        // The station id goes in under station_id, the same key the nearby row click uses for the
        // next station.
        extras.putLong("station_id", id);
        return open("guoguo://go/stationProfile", extras, StationDetailActivity.class);
    }

    @Test
    public void detailShowsBasicInfoThenTheExtraSections() throws Exception {
        gateway.answer(BASIC, "{\"model\":{\"stationInfo\":{\"stationId\":7,\"stationName\":\"West Gate\","
                + "\"stationAddress\":\"1 West Road\"}}}");
        gateway.answer(EXTRA, "{\"model\":{\"sampleItems\":[{\"itemTitle\":\"Free tea\",\"actUrl\":\"guoguo://go/findStation\"}],"
                + "\"pubAccountFeeds\":{\"title\":\"Open late\"},"
                + "\"nearbyStations\":[{\"stationId\":8,\"stationName\":\"North Gate\"}],"
                + "\"commentData\":{\"star\":4,\"commentCount\":2,\"topComment\":{\"name\":\"bob\",\"content\":\"Quick\"}}}}");
        StationDetailActivity activity = openStation(7);
        View root = activity.getWindow().getDecorView();
        assertEquals(7L, gateway.sent(BASIC).getLongValue("stationId"));
        assertTrue(Gateway.texts(root), Gateway.texts(root).contains("West Gate") && Gateway.texts(root).contains("1 West Road"));
        // Right after opening, only the basic call has been sent, and the extra call waits for the
        // 200 ms idled below.
        assertNull(gateway.sent(EXTRA));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        String shown = Gateway.texts(root);
        assertEquals(7L, gateway.sent(EXTRA).getLongValue("stationId"));
        assertTrue(shown, shown.contains("Free tea") && shown.contains("Open late") && shown.contains("North Gate")
                && shown.contains("Quick"));

        ListView nearby = (ListView) activity.findViewById(R.id.st_home_nearby_station_listview);
        // Clicking the first nearby row opens the detail for that station, id 8, passed under
        // station_id.
        nearby.performItemClick(nearby.getChildAt(0), 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(8L, next.getLongExtra("station_id", 0));
    }

    @Test
    public void staleLocationIsRefreshedAndUsedByThePull() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With both location permissions denied, opening the screen reports a location failure
        // through a toast.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        gateway.answer(BASIC, "{\"model\":{\"stationInfo\":{\"stationId\":7,\"stationName\":\"West Gate\"}}}");
        openStation(7);
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        StationDetailActivity activity = openStation(7);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(120.25);
        // The next pull must use the simulated location of 30.5, 120.25, with lat in the basic
        // request and lng in the extra one.
        shadowOf(manager).simulateLocation(fix);
        Gateway.idle();

        pull(activity.findViewById(R.id.st_home_main_ptr_frame_layout));
        assertEquals(30.5, gateway.sent(BASIC).getDoubleValue("lat"), 0);
        assertEquals(120.25, gateway.sent(EXTRA).getDoubleValue("lng"), 0);
        assertTrue(gateway.sent(BASIC).getBooleanValue("needChange"));
    }

    @Test
    public void failedBasicInfoLeavesTheExtraSectionsAndThePullOnTheOpenedStation() throws Exception {
        gateway.fail(BASIC, "FAIL_BIZ_ERROR::no station");
        gateway.answer(EXTRA, "{\"model\":{\"commentData\":{\"star\":4,\"commentCount\":2,"
                + "\"topComment\":{\"name\":\"bob\",\"content\":\"Quick\"}}}}");
        // The basic call fails, but the extra call still goes out for id 42 from the extras, and
        // its comments are shown.
        StationDetailActivity activity = openStation(42);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        String shown = Gateway.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Quick"));

        pull(activity.findViewById(R.id.st_home_main_ptr_frame_layout));
        // With no basic answer, the pull still sends id 42 taken from the route extras.
        assertTrue(gateway.sent(BASIC).getBooleanValue("needChange"));
        assertEquals(42L, gateway.sent(BASIC).getLongValue("stationId"));
    }

    @Test
    public void shareCopiesTheStationLink() throws Exception {
        gateway.answer(BASIC, "{\"model\":{\"stationInfo\":{\"stationId\":7,\"stationName\":\"West Gate\"}}}");
        StationDetailActivity activity = openStation(7);
        activity.findViewById(R.id.st_home_share_station_layout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView items = dialog.getListView();
        // The last item in the share dialog's list copies the link, and a null view is enough for
        // performItemClick here.
        items.performItemClick(null, items.getCount() - 1, 0);

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("West Gate") && copied.contains("stationId=7"));
    }
}
