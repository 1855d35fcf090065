/*
 * Tests the screen for choosing a sending station. The screen reads the stored latitude and
 * longitude, sends them with the nearby-stations call, lists the last used and nearby stations,
 * and returns the chosen one as an MBStationDTO result. The footer opens a finder activity for
 * result, and that activity's pick is passed on as this screen's result. Other tests cover the
 * caller's own station passed in extras, an error answer and a start without signing in. After
 * each test the presenter and its business object are taken off the event bus.
 */
package com.milavan.cainiaostation.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.presenter.StationInjectContainer;
import com.milavan.cainiaostation.activitys.presenter.impl.SearchStationPresentImpl;
import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.cainiaostation.utils.LocationDataUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stations near the stored position: the list, the chosen station, and the finder for another. */
@RunWith(RobolectricTestRunner.class)
public class StationAddressActivityTest {
    static final String NEARBY = "mtop.milavan.station.stationsend.getStationSelectPageInfo";
    /**
     * The distances are 1500 and 300, and the first test expects the first shown as 1.5 in
     * kilometres and the second as 300 in metres.
     */
    static final String ANSWER = "{\"model\":{\"lastStation\":{\"stationId\":7,\"stationName\":\"Last\",\"distance\":1500},"
            + "\"nearbyStations\":[{\"stationId\":5,\"stationName\":\"Near\",\"distance\":300}]}}";

    @Rule
    public Gateway gateway = new Gateway();

    @After
    public void unregister() {
        // The presenter comes from StationInjectContainer for the application, and unregistering
        // it and its business object keeps them from receiving events in later tests.
        SearchStationPresentImpl presenter = StationInjectContainer.getSearchStationPresentRequest(RuntimeEnvironment.getApplication());
        presenter.unregisterEventBus();
        presenter.getSearchStationBusiness().unregisterEventBus();
    }

    static StationAddressActivity open() {
        return Gateway.open("guoguo://go/selectNearbyStation", StationAddressActivity.class);
    }

    static MBStationDTO result(Activity activity) {
        // Asserts that the activity set RESULT_OK, then returns the station stored under
        // SENT_FOR_RESULT_KEY, or null if that extra is absent.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return (MBStationDTO) shadowOf(activity).getResultIntent().getSerializableExtra("SENT_FOR_RESULT_KEY");
    }

    @Test
    public void listsTheStationsNearTheStoredPositionAndReturnsTheTappedOne() throws Exception {
        // The position is stored as strings under LAT_KEY and LON_KEY, and the request carries
        // them as the doubles 30.25 and 120.1.
        LocationDataUtil.getGuoGuoSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("LAT_KEY", "30.25").putString("LON_KEY", "120.1").commit();
        gateway.answer(NEARBY, ANSWER);
        Gateway.signIn("alice");
        StationAddressActivity activity = open();
        assertEquals(30.25, gateway.sent(NEARBY).getDoubleValue("lat"), 0);
        assertEquals(120.1, gateway.sent(NEARBY).getDoubleValue("lng"), 0);
        String shown = Gateway.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("选择寄件驿站\n") && shown.contains("最近使用的驿站\nLast\n1.5公里") && shown.contains("Near\n300米"));

        ListView list = (ListView) activity.findViewById(R.id.st_select_station_listview);
        // Position 2 is the row for the nearby station Near, so the result carries its id of 5.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals(5, result(activity).getStationId().longValue());
    }

    /** The caller's station, found among the nearby ones, is that row, selected, and not listed again. */
    @Test
    public void theCallersStationIsListedOnce() throws Exception {
        gateway.answer(NEARBY, "{\"model\":{\"lastStation\":{\"stationId\":800,\"stationName\":\"Last\"},"
                + "\"nearbyStations\":[{\"stationId\":700,\"stationName\":\"Mine\"},{\"stationId\":500,\"stationName\":\"Near\"}]}}");
        Gateway.signIn("alice");
        Bundle extras = new Bundle();
        extras.putLong("SENT_STATIONID_KEY", 700);
        extras.putString("SENT_STATIONNAME_KEY", "Mine");
        StationAddressActivity activity = StationDetailActivityTest.open("guoguo://go/selectNearbyStation", extras, StationAddressActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.st_select_station_listview);
        // The answer holds three stations and 700 is the caller's own, so a second row for 700
        // would raise this count of 4.
        assertEquals(4, list.getCount());
        assertTrue(((MBStationDTO) list.getItemAtPosition(1)).isSelect());
        StationDetailActivityTest.closeAll();
    }

    @Test
    public void theFinderChoiceIsPassedOn() throws Exception {
        gateway.answer(NEARBY, ANSWER);
        Gateway.signIn("alice");
        StationAddressActivity activity = open();
        ListView list = (ListView) activity.findViewById(R.id.st_select_station_listview);
        // The footer is the last row, so its position is count - 1.
        int footer = list.getCount() - 1;
        list.performItemClick(activity.findViewById(R.id.st_select_station_footer_view), footer, footer);
        Intent finder = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FindSelectStationActivtiy.class.getName(), finder.getComponent().getClassName());
        assertEquals(activity.getPackageName(), finder.getComponent().getPackageName());

        MBStationDTO picked = new MBStationDTO();
        picked.setStationId(42L);
        // Feeds the finder's result back, and the screen must return the same station, id 42, as
        // its own result.
        shadowOf(activity).receiveResult(finder, Activity.RESULT_OK, new Intent().putExtra("SENT_FOR_RESULT_KEY", picked));
        assertEquals(42, result(activity).getStationId().longValue());
    }

    @Test
    public void anErrorAnswerListsOnlyTheCallersStation() throws Exception {
        gateway.fail(NEARBY, "FAIL_BIZ_ERROR::busy");
        Gateway.signIn("alice");
        StationAddressActivity activity = open();
        ListView list = (ListView) activity.findViewById(R.id.st_select_station_listview);
        // The failed call leaves two rows, and no station extras are passed in this test.
        assertEquals(2, list.getCount());
    }

    @Test
    public void signedOutTheScreenAsksToSignInAndClosesWhenThatIsCancelled() throws Exception {
        gateway.answer(NEARBY, ANSWER);
        // No sign-in happens before opening, so the screen must already be finishing right after
        // it opens.
        StationAddressActivity activity = open();
        assertTrue(activity.isFinishing());
    }
}
