/*
 * Hosts the community station home fragment for a signed-in user and checks what it shows or
 * toasts once the gateway rule has answered or failed its calls. Each test scripts the gateway
 * first, because the calls go out while `host` runs. `host` signs in, attaches the fragment
 * through the station detail test's hosting helper, then idles at a fixed position. The after hook
 * closes whatever hosting opened.
 */
package com.milavan.cainiaostation.fragments;

import android.support.v4.app.FragmentActivity;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.activitys.StationDetailActivityTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Community station home, hosted as the host app does: nearby stations at the device's position, usual stations. */
@RunWith(RobolectricTestRunner.class)
public class CommunityStationMainFragmentTest {

    @Rule
    public Gateway gateway = new Gateway();

    static final String NEARBY = "mtop.milavan.station.stationmain.getMainPageData";

    @After
    public void close() {
        StationDetailActivityTest.closeAll();
    }

    private FragmentActivity host() {
        Gateway.signIn("alice");
        FragmentActivity activity = StationDetailActivityTest.host(new CommunityStationMainFragment());
        // The 600 ms idle at "30.25,120.5" gives the fragment that position before its nearby
        // call, which is why the first test can expect latitude 30.25 in the request.
        Gateway.idleAt("30.25,120.5", Duration.ofMillis(600));
        return activity;
    }

    @Test
    public void showsNearbyAndUsualStations() throws Exception {
        gateway.answer(NEARBY, "{\"model\":{\"nearbyStations\":[{\"stationId\":401,\"stationName\":\"Lakeside\"}]}}");
        gateway.answer("mtop.milavan.station.stationrelation.getUserCollectedStation",
                "{\"model\":[{\"stationId\":403,\"stationName\":\"My Usual\"}]}");
        FragmentActivity activity = host();
        String shown = Gateway.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Lakeside") && shown.contains("My Usual"));
        // The delta is zero, so the latitude must reach the request exactly as given, not rounded.
        assertEquals(30.25, gateway.sent(NEARBY).getDoubleValue("latitude"), 0);
    }

    @Test
    public void aFailedCallSaysSo() throws Exception {
        gateway.fail(NEARBY, "FAIL_BIZ_ERROR::busy");
        host();
        // A business error on the nearby call ends in a fixed load-failed toast, not the server's
        // own text.
        assertEquals("加载数据失败", ShadowToast.getTextOfLatestToast());
    }
}
