/*
 * Checks the station home screen, which sends a basic call and then an extra call. The basic
 * answer decides whether the home fragment or the guide fragment fills the content area, and the
 * extra answer adds nearby stations and comments. The tests cover rendering with a
 * pull-to-refresh, the sign-in gate on entries in the service grid, the guide path with a failing
 * extra call, and back after a pause and resume. Activities started through
 * StationDetailActivityTest are destroyed after each test.
 */
package com.milavan.cainiaostation.activitys;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.fragments.StationHomeFragment;
import com.milavan.cainiaostation.fragments.StationHomeGuideFragment;
import com.taobao.login4android.Login;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Station home: the basic call picks the home or the guide fragment, the extra call fills its sections. */
@RunWith(RobolectricTestRunner.class)
public class StationActivityTest {

    @Rule
    public Gateway gateway = new Gateway();

    static final String BASIC = "mtop.milavan.station.stationtab.getMainPageBasic";
    static final String EXTRA = "mtop.milavan.station.stationtab.getMainPageExtra";

    @After
    public void close() {
        StationDetailActivityTest.closeAll();
    }

    /**
     * Signs in, starts the activity, then lets 200 ms of main-looper time pass. The extra call is
     * not sent until that time passes, as StationDetailActivityTest shows, so the sections it
     * fills appear only afterwards.
     */
    private StationActivity start() {
        Gateway.signIn("alice");
        StationActivity activity = StationDetailActivityTest.start(StationActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity;
    }

    private static String texts(StationActivity activity) {
        return Gateway.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void homeShowsTheStationAndTheExtraSections() throws Exception {
        gateway.answer(BASIC, "{\"model\":{\"stationInfo\":{\"stationId\":101,\"stationName\":\"West Gate\","
                + "\"stationAddress\":\"1 West Road\",\"officeTime\":\"09-21\"},"
                + "\"entries\":[{\"title\":\"Send\",\"link\":\"guoguo://go/sendPackageFromStation\",\"enable\":true}]}}");
        gateway.answer(EXTRA, "{\"model\":{\"nearbyStations\":[{\"stationId\":103,\"stationName\":\"North Gate\"}],"
                + "\"commentData\":{\"star\":4,\"commentCount\":2,\"mineCountAll\":1,\"mineCount\":1,"
                + "\"topComment\":{\"name\":\"bob\",\"content\":\"Quick\"}}}}");
        StationActivity activity = start();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.st_station_main_fragment_home_content)
                instanceof StationHomeFragment);
        String shown = texts(activity);
        assertTrue(shown, shown.contains("West Gate") && shown.contains("1 West Road") && shown.contains("Send"));
        assertTrue(shown, shown.contains("North Gate") && shown.contains("Quick"));
        // the pending-evaluation banner, and the evaluation section without dimensions: its empty text alone
        assertTrue(shown, shown.contains("评价驿站\n1个包裹待评价") && shown.contains("暂无评价") && !shown.contains("重新加载"));
        // No intent is passed, so the extra request's station id of 101 can only come from the
        // basic answer.
        assertEquals(101L, gateway.sent(EXTRA).getLongValue("stationId"));

        // The pull resends the basic call with needChange set to true, and the station is still
        // shown after it.
        StationDetailActivityTest.pull(activity.findViewById(R.id.st_home_main_ptr_frame_layout));
        assertTrue(gateway.sent(BASIC).getBooleanValue("needChange"));
        assertTrue(texts(activity), texts(activity).contains("West Gate"));
    }

    @Test
    public void enabledEntryOpensItsLinkOnlyWhenSignedIn() throws Exception {
        gateway.answer(BASIC, "{\"model\":{\"stationInfo\":{\"stationId\":101,\"stationName\":\"West Gate\"},"
                + "\"entries\":[{\"title\":\"Send\",\"link\":\"guoguo://go/sendPackageFromStation\",\"enable\":true}]}}");
        StationActivity activity = start();
        GridView grid = (GridView) activity.findViewById(R.id.st_home_basic_service_view);

        // After signing out, clicking the enabled entry starts nothing. After signing in, the same
        // click opens SendPackageActivity, the screen the entry's link routes to.
        Login.logout(activity);
        Gateway.idle();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Gateway.idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        Gateway.signIn("alice");
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Gateway.idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendPackageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void noStationShowsTheGuideAndAFailedExtraCallSaysSo() throws Exception {
        // A model without stationInfo selects the guide fragment, and the extra call still runs so
        // its nearby stations appear.
        gateway.answer(BASIC, "{\"model\":{}}");
        gateway.answer(EXTRA, "{\"model\":{\"nearbyStations\":[{\"stationId\":103,\"stationName\":\"North Gate\"}]}}");
        StationActivity activity = start();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.st_station_main_fragment_home_content)
                instanceof StationHomeGuideFragment);
        assertTrue(texts(activity), texts(activity).contains("North Gate"));

        gateway.answer(BASIC, "{\"model\":{\"stationInfo\":{\"stationId\":101,\"stationName\":\"West Gate\"}}}");
        gateway.fail(EXTRA, "FAIL_BIZ_ERROR::busy");
        // A second activity is started, this time with a station, and its failed extra call is
        // reported through a toast.
        start();
        assertEquals("获取驿站数据失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterAReloadBackLeavesTheHome() throws Exception {
        gateway.answer(BASIC, "{\"model\":{}}");
        Gateway.signIn("alice");
        // This activity is built directly rather than through start(), so it is not in the shared
        // list and has to be torn down by hand at the end.
        ActivityController<StationActivity> controller = Robolectric.buildActivity(StationActivity.class).setup();
        // Pausing and then resuming stands as the reload, and back must still finish the activity
        // afterwards.
        controller.pause().resume();
        Gateway.idle();
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }
}
