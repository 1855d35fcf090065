package com.milavan.cainiaostation.activitys;

import android.app.Activity;
import android.widget.ListView;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.net.domain.MBStationDTO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choose a station: the station search, and the tapped station handed back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class FindSelectStationActivtiyTest {

    @Rule
    public Gateway gateway = new Gateway();

    @After
    public void unregister() {
        // A throwaway FindStationActivityTest only runs its unregister, taking the shared
        // presenter and its business off the bus after the test.
        new FindStationActivityTest().unregister();
    }

    @Test
    public void theTappedStationGoesBackToTheCaller() throws Exception {
        gateway.answer(FindStationActivityTest.SEARCH, FindStationActivityTest.page("A1", "A2", "A3", "A4", "A5", "A6"));
        FindSelectStationActivtiy activity = Gateway.open("guoguo://go/findSelectStation", FindSelectStationActivtiy.class);
        // The picker's search is sent with withSend true.
        assertTrue(gateway.sent(FindStationActivityTest.SEARCH).getBooleanValue("withSend"));
        ListView list = (ListView) activity.findViewById(R.id.listView_find_station_result);
        // Row 1 is the second station from page, A2 with id 11.
        list.getChildAt(1).findViewById(R.id.station_pic_layout).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        MBStationDTO chosen = (MBStationDTO) shadowOf(activity).getResultIntent().getSerializableExtra("SENT_FOR_RESULT_KEY");
        assertEquals("A2", chosen.getStationName());
        assertTrue(chosen.isSelect());
    }
}
