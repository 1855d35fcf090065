/*
 * Drives the favourite-stations screen under Robolectric with canned gateway answers for one API
 * and checks what it renders. Each test signs in or stays signed out, queues an answer, starts the
 * screen through the station-detail test's helpers and idles the looper. It then reads all text
 * under the window's decor view. A refresh is tested by queuing a new answer before the pull, so
 * the second request gets the shorter list.
 */
package com.milavan.cainiaostation.activitys;

import android.view.View;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Favourite stations: the list, a station gone after a refresh, the empty view, signed out. */
@RunWith(RobolectricTestRunner.class)
public class StationFavActivityTest {

    @Rule
    public Gateway gateway = new Gateway();

    /**
     * The favourites API name; canned answers and the requests the screen sends are both keyed by
     * it.
     */
    static final String FAV = "mtop.milavan.station.stationrelation.getUserCollectedStation";

    @After
    public void close() {
        // Shuts the screens the tests started, so none leaks into the next test.
        StationDetailActivityTest.closeAll();
    }

    private static String texts(StationFavActivity activity) {
        return Gateway.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void listsTheFavouritesAndDropsARemovedOneOnPull() throws Exception {
        Gateway.signIn("alice");
        gateway.answer(FAV, "{\"model\":[{\"stationId\":1,\"stationName\":\"West Gate\",\"relationId\":5},"
                + "{\"stationId\":2,\"stationName\":\"East Gate\",\"relationId\":6}]}");
        StationFavActivity activity = StationDetailActivityTest.start(StationFavActivity.class, null);
        Gateway.idle();
        assertTrue(texts(activity), texts(activity).contains("West Gate") && texts(activity).contains("East Gate"));

        // Queued before the pull so the refresh gets the one-station list; West Gate must then
        // leave the rows, not just have East Gate added again.
        gateway.answer(FAV, "{\"model\":[{\"stationId\":2,\"stationName\":\"East Gate\",\"relationId\":6}]}");
        StationDetailActivityTest.pull(activity.findViewById(R.id.station_fav_ptr_frame));
        assertFalse(texts(activity), texts(activity).contains("West Gate"));
        assertTrue(texts(activity), texts(activity).contains("East Gate"));
    }

    @Test
    public void noFavouriteShowsTheEmptyView() throws Exception {
        Gateway.signIn("alice");
        gateway.answer(FAV, "{\"model\":[]}");
        StationFavActivity activity = StationDetailActivityTest.start(StationFavActivity.class, null);
        Gateway.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.station_fav_empty).getVisibility());
        assertTrue(texts(activity), texts(activity).contains("还没有收藏的驿站"));
    }

    @Test
    public void signedOutAsksNothing() throws Exception {
        // There is no sign-in here: the test expects gateway.sent to return null, meaning the
        // screen made no favourites request at all.
        gateway.answer(FAV, "{\"model\":[]}");
        StationDetailActivityTest.start(StationFavActivity.class, null);
        Gateway.idle();
        assertNull(gateway.sent(FAV));
    }
}
