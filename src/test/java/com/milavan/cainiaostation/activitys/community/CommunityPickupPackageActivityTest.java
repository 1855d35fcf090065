/*
 * Checks the community pick-up screen: the first page of unsigned bags, switching station from the
 * title's list, the signed tab, and the station passed in the intent. open queues a one-bag page,
 * signs in and opens the screen by its link while this test object listens on the event bus. When
 * the list's page event arrives, onEvent queues an empty page, so later loads find no more bags.
 * Request fields are read back through gateway.sent.
 */
package com.milavan.cainiaostation.activitys.community;

import android.content.Intent;
import android.widget.ListView;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.SelfPickBagsActivityTest;
import com.milavan.cainiaostation.eventbus.event.CommunityMyStationPackageListEvent;

import de.greenrobot.event.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Community pick-up: the station's unsigned bags, choosing a station, and the signed tab. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPickupPackageActivityTest {
    static final String PAGE = "mtop.milavan.station.community.package.listpage";
    /**
     * JSON fragment listing one station, id 5, spliced into each answer's model.
     */
    static final String STATIONS = "\"stationList\":[{\"stationId\":5,\"stationName\":\"Garden Court\"}]";

    @Rule
    public Gateway gateway = new Gateway();

    /** The server's next page is empty: written once the list has its first page. */
    public void onEvent(CommunityMyStationPackageListEvent page) throws Exception {
        // Replacing the answer here ends paging: any load after the first page receives an empty
        // orderList.
        gateway.answer(PAGE, "{\"success\":true,\"model\":{" + STATIONS + ",\"orderList\":[]}}");
    }

    private CommunityPickupPackageActivity open() throws Exception {
        gateway.answer(PAGE, "{\"success\":true,\"model\":{" + STATIONS + ",\"canScanCheck\":true,\"orderList\":[{\"stationDTO\":"
                + "{\"stationId\":5,\"stationName\":\"Garden Court\"},\"stationOrderCode\":\"SO9\",\"cpCompanyName\":\"Fast\",\"authCode\":\"5-1-0009\"}]}}");
        Gateway.signIn("alice");
        // Registered only around the open call and unregistered in finally, so onEvent cannot fire
        // in a later step or test, even if open throws.
        EventBus.getDefault().register(this);
        try {
            return Gateway.open("http://milavan.com/station/communityPickup", CommunityPickupPackageActivity.class);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void showsTheUnsignedBagsAndSwitchesStation() throws Exception {
        CommunityPickupPackageActivity activity = open();
        String shown = Gateway.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("5-1-0009") && shown.contains(activity.getString(R.string.st_pickup_package_title_txt)));
        // orderType 1 is the unsigned-bags request.
        assertEquals(1, gateway.sent(PAGE).getIntValue("orderType"));

        // Tapping the title opens the station list; layOut gives the list child rows to click, the
        // row at position 1 is tapped, and the reload asks for station 5.
        activity.findViewById(R.id.st_community_pickup_title_name_view).performClick();
        SelfPickBagsActivityTest.layOut(activity);
        ListView stations = (ListView) activity.findViewById(R.id.st_all_my_station_list_view);
        stations.performItemClick(stations.getChildAt(1), 1, 1);
        assertEquals(5, gateway.sent(PAGE).getIntValue("stationId"));
    }

    @Test
    public void theSignedTabAsksForTheSignedBags() throws Exception {
        CommunityPickupPackageActivity activity = open();
        activity.findViewById(R.id.st_already_package_text_view).performClick();
        Gateway.idle();
        SelfPickBagsActivityTest.layOut(activity);
        // The signed tab's request is read under the LIST API name and carries orderType 2.
        assertEquals(2, gateway.sent(SelfPickBagsActivityTest.LIST).getIntValue("orderType"));
    }

    @Test
    public void theFirstRequestAsksForTheGivenStation() throws Exception {
        gateway.answer(PAGE, "{\"success\":true,\"model\":{" + STATIONS + ",\"orderList\":[]}}");
        Gateway.signIn("alice");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityPickupPackageActivity.class).putExtra("stationId", 5L);
        // only the request sent while the screen is created, before the list asks for more
        Robolectric.buildActivity(CommunityPickupPackageActivity.class, intent).create();
        assertEquals(5, gateway.sent(PAGE).getLongValue("stationId"));
        assertEquals(1, gateway.sent(PAGE).getIntValue("orderType"));
    }
}
