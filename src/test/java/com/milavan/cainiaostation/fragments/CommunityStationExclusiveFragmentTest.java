/*
 * Hosts the community exclusive page fragment in an activity and checks what it builds from the
 * community main-page answer, where its position comes from, and a preference helper's area code.
 * The first test stores a position, so the request's latitude comes from preferences. The second
 * stores none and grants fine location, so the request waits for a fix that Gateway.idleAt
 * supplies after a pause and resume.
 */
package com.milavan.cainiaostation.fragments;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.activitys.SelfPickBagsActivity;
import com.milavan.cainiaostation.activitys.StationDetailActivityTest;
import com.milavan.cainiaostation.utils.LocationDataUtil;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Community exclusive page, hosted as the host app does: the components of its answer. */
@RunWith(RobolectricTestRunner.class)
public class CommunityStationExclusiveFragmentTest {

    @Rule
    public Gateway gateway = new Gateway();

    @After
    public void close() {
        StationDetailActivityTest.closeAll();
    }

    @Test
    public void showsTheComponentsOfItsAnswer() throws Exception {
        // Four components: an entry bar, a station, a market block and an unknown kind; the
        // assertions cover texts from the first three.
        gateway.answer("mtop.milavan.station.mainpage.community.get", "{\"model\":{\"components\":["
                + "{\"component\":\"entryBar\",\"data\":[{\"title\":\"Pick up\",\"link\":\"http://milavan.com/self_pick_bags\"}]},"
                + "{\"component\":\"rdStation\",\"data\":[{\"stationId\":501,\"stationName\":\"Maple\",\"stationNotice\":\"Open till late for the whole campus\"}]},"
                + "{\"component\":\"market\",\"layout\":{\"title\":\"Offers\"},\"data\":[{\"name\":\"Milk 1L\"}]},"
                + "{\"component\":\"unknown\",\"data\":[{}]}]}}");
        Gateway.signIn("alice");
        // Stored as strings; 30.25 is expected back as the request's latitude.
        LocationDataUtil.getGuoGuoSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("LAT_KEY", "30.25").putString("LON_KEY", "120.5").commit();
        FragmentActivity activity = StationDetailActivityTest.host(new CommunityStationExclusiveFragment());
        String shown = Gateway.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Pick up") && shown.contains("Milk 1L"));
        // the station's name and its notice both fit on its row
        shown = Gateway.textsOnScreen(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Maple\n") && shown.contains("Open till late"));
        assertEquals(30.25, gateway.sent("mtop.milavan.station.mainpage.community.get").getDoubleValue("latitude"), 0);

        GridView entries = findGrid(activity.getWindow().getDecorView());
        // Tapping the first entry follows its link, which opens SelfPickBagsActivity.
        entries.performItemClick(entries.getChildAt(0), 0, 0);
        Gateway.idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelfPickBagsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void locatingCutByAPauseStartsAgainOnResume() throws Exception {
        gateway.answer("mtop.milavan.station.mainpage.community.get", "{\"model\":{\"components\":[]}}");
        Gateway.signIn("alice");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // no stored position: the page waits for a fix, and leaving the screen stops locating
        CommunityStationExclusiveFragment fragment = new CommunityStationExclusiveFragment();
        StationDetailActivityTest.host(fragment);
        // Pause then resume before any fix: the request still goes out once idleAt delivers
        // 30.25,120.5 and 600 ms pass, so resume must restart locating.
        fragment.onPause();
        fragment.onResume();
        Gateway.idleAt("30.25,120.5", Duration.ofMillis(600));
        assertEquals(30.25, gateway.sent("mtop.milavan.station.mainpage.community.get").getDoubleValue("latitude"), 0);
    }

    @Test
    public void areaCodeIsStoredAfterTheHelperLetsGoOfItsContext() {
        Application app = RuntimeEnvironment.getApplication();
        // onDestory is called first; the instance from getInstance must still store and return the
        // area code afterwards.
        SharePreferenceHelper.getInstance(app).onDestory();
        SharePreferenceHelper.getInstance(app).setAreaCode("310000");
        assertEquals("310000", SharePreferenceHelper.getInstance(app).getAreaCode(app));
    }

    /**
     * Depth-first search returning the first GridView in child order, or null.
     */
    private static GridView findGrid(android.view.View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                GridView found = findGrid(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
