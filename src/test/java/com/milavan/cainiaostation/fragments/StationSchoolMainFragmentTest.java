/*
 * Hosts the campus station home fragment for a signed-in user and checks its one call, its entry
 * buttons, its station pager with one dot per station, pull-to-refresh and its cache. Each test
 * scripts `SCHOOL` before `host`, and the after hook closes what hosting opened. `PAGE` is a
 * one-station answer with a points entry. It serves as a first answer, as the refreshed answer and
 * as the answer that must survive a failed call.
 */
package com.milavan.cainiaostation.fragments;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.FindStationActivity;
import com.milavan.cainiaostation.activitys.SelfPickBagsActivity;
import com.milavan.cainiaostation.activitys.StationDetailActivityTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Campus station home, hosted as the host app does: its call, its entries, its cache. */
@RunWith(RobolectricTestRunner.class)
public class StationSchoolMainFragmentTest {

    @Rule
    public Gateway gateway = new Gateway();

    static final String SCHOOL = "mtop.milavan.station.school.mainpage.get";
    /**
     * The `myPoints` entry's data text is expected on screen as is, so "120 points" marks that the
     * dynamic entries were drawn.
     */
    static final String PAGE = "{\"model\":{\"myStations\":[{\"stationId\":301,\"stationName\":\"Campus North\"}],"
            + "\"dynamicEntries\":[{\"type\":\"myPoints\",\"data\":\"120 points\"}]}}";

    @After
    public void close() {
        StationDetailActivityTest.closeAll();
    }

    private FragmentActivity host() {
        Gateway.signIn("alice");
        // No position is set before hosting; the call still goes out, and the first test expects
        // latitude 0.0 in it.
        return StationDetailActivityTest.host(new StationSchoolMainFragment());
    }

    /**
     * Reads the decor view afresh on every call, so an assertion sees the screen at that moment.
     */
    private static String texts(FragmentActivity activity) {
        return Gateway.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void showsItsAnswerAndItsEntriesOpenTheirPages() throws Exception {
        gateway.answer(SCHOOL, PAGE);
        FragmentActivity activity = host();
        assertTrue(texts(activity), texts(activity).contains("Campus North") && texts(activity).contains("120 points"));
        assertEquals(0.0, gateway.sent(SCHOOL).getDoubleValue("latitude"), 0);

        activity.findViewById(R.id.st_school_find_station_layout).performClick();
        // `getNextStartedActivity` takes the intent off the queue, so the second click's intent is
        // read on its own.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FindStationActivity.class.getName(), next.getComponent().getClassName());
        activity.findViewById(R.id.st_school_pickup_layout).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelfPickBagsActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Every station of the answer shows whole on its page of the pager, with one dot a station. */
    @Test
    public void everyStationShowsOnItsPage() throws Exception {
        gateway.answer(SCHOOL, "{\"model\":{\"myStations\":[{\"stationId\":301,\"stationName\":\"Campus North\",\"officeTime\":\"9-21\"},"
                + "{\"stationId\":302,\"stationName\":\"Campus South\",\"stationNotice\":\"2 parcels\"},"
                + "{\"stationId\":303,\"stationName\":\"Campus East\",\"stationActivityDesc\":\"Free bag\",\"officeTime\":\"8-20\"}]}}");
        FragmentActivity activity = host();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.st_school_station_collect_viewpager);
        // Three stations must give three dots, and the dot group must be visible.
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.st_school_dot_group)).getChildCount());
        assertTrue(activity.findViewById(R.id.st_school_dot_group).isShown());
        // Row i lists the texts expected on page i. Office time is shown behind a fixed label
        // prefix, while a notice and an activity description are shown as given.
        String[][] pages = {{"Campus North", "营业时间：9-21"}, {"Campus South", "2 parcels"}, {"Campus East", "Free bag", "营业时间：8-20"}};
        for (int i = 0; i < pages.length; i++) {
            // Switching without smooth scroll and then idling leaves page i settled before its
            // texts are read.
            pager.setCurrentItem(i, false);
            Gateway.idle();
            // Texts are read with `textsOnScreen`, so a match has to come from what is on screen
            // rather than from anywhere in the view tree.
            String shown = Gateway.textsOnScreen(activity.getWindow().getDecorView());
            for (String text : pages[i]) {
                assertTrue(shown, shown.contains(text));
            }
            // Station 302 has no activity description, so its page must not show the offer label.
            // The check only applies when i is 1.
            assertFalse(shown, i == 1 && shown.contains("优惠"));
        }
    }

    @Test
    public void refreshingToOneStationFromALaterPageLeavesOneDot() throws Exception {
        gateway.answer(SCHOOL, "{\"model\":{\"myStations\":[{\"stationId\":301,\"stationName\":\"Campus North\"},"
                + "{\"stationId\":302,\"stationName\":\"Campus South\"},{\"stationId\":303,\"stationName\":\"Campus East\"}]}}");
        FragmentActivity activity = host();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.st_school_station_collect_viewpager);
        // Leaving the pager on page 1 means the refresh below must bring it back from a page that
        // will no longer exist.
        pager.setCurrentItem(1, false);
        Gateway.idle();

        gateway.answer(SCHOOL, PAGE);
        // Pulling the refresh frame sends `SCHOOL` again, this time answered by the one-station
        // `PAGE`.
        StationDetailActivityTest.pull(activity.findViewById(R.id.st_school_station_fav_ptr_frame));
        // the pager goes back to the one station left, and it has the only dot
        String shown = Gateway.textsOnScreen(activity.getWindow().getDecorView());
        // Campus South was the page shown before the pull, so not seeing it proves the pager moved
        // back to page 0.
        assertTrue(shown, shown.contains("120 points") && shown.contains("Campus North") && !shown.contains("Campus South"));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.st_school_dot_group)).getChildCount());
    }

    @Test
    public void aFailedCallKeepsTheCachedPage() throws Exception {
        gateway.answer(SCHOOL, PAGE);
        host();
        // The second host gets only a failure, so Campus North can only come from what the first
        // host kept from its answer.
        gateway.fail(SCHOOL, "FAIL_BIZ_ERROR::busy");
        FragmentActivity activity = host();
        assertTrue(texts(activity), texts(activity).contains("Campus North"));
    }
}
