/*
 * Checks the community station profile screen: the basic section, the extra section fetched later,
 * collecting and uncollecting, and the pick-up entry. open signs in and starts the screen from its
 * profile link with station 201 under STATION_ID_KEY. Each test queues its answers for the basic
 * and extra APIs before calling open. The collect tests expect the screen to keep the relation id,
 * from the basic answer or from the create answer, and to send it with the next delete.
 */
package com.milavan.cainiaostation.activitys.community;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.StationDetailActivityTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Community station detail (http://milavan.com/station/stationProfile): its sections, collect, pick-up entry. */
@RunWith(RobolectricTestRunner.class)
public class CommunityStationDetailActivityTest {

    @Rule
    public Gateway gateway = new Gateway();

    static final String BASIC = "mtop.milavan.station.community.stationprofile.basic";
    static final String EXTRA = "mtop.milavan.station.community.stationprofile.extra";
    /**
     * Station 201 with collectService true, spliced into each basic answer's model.
     */
    static final String STATION = "\"stationInfo\":{\"stationId\":201,\"stationName\":\"Garden\",\"collectService\":true}";

    @After
    public void close() {
        StationDetailActivityTest.closeAll();
    }

    private CommunityStationDetailActivity open() {
        Gateway.signIn("alice");
        Bundle extras = new Bundle();
        // Put as a long; the requests are expected to carry it back as stationId 201L.
        extras.putLong(CommunityStationDetailActivity.STATION_ID_KEY, 201);
        return StationDetailActivityTest.open("http://milavan.com/station/stationProfile", extras,
                CommunityStationDetailActivity.class);
    }

    @Test
    public void showsTheBasicThenTheExtraSections() throws Exception {
        gateway.answer(BASIC, "{\"model\":{" + STATION + ",\"collectServiceData\":{\"globalOrderCount\":1234},"
                + "\"pubAccountFeeds\":{\"title\":\"Lockers added\"}}}");
        gateway.answer(EXTRA, "{\"model\":{\"commentData\":{\"star\":4,\"commentCount\":12,\"tags\":[{\"content\":\"Friendly\"}]},"
                + "\"nearbyStations\":[{\"stationId\":202,\"stationName\":\"River\"}],"
                + "\"marketData\":{\"layout\":{\"title\":\"Exclusive\"},\"data\":[{\"name\":\"Rice 5kg\"}]}}}");
        CommunityStationDetailActivity activity = open();
        View root = activity.getWindow().getDecorView();
        assertEquals(201L, gateway.sent(BASIC).getLongValue("stationId"));
        String shown = Gateway.texts(root);
        // globalOrderCount 1234 is shown inside the sentence 累计服务 1234 个包裹, and the feed title
        // appears unchanged.
        assertTrue(shown, shown.contains("Garden") && shown.contains("累计服务 1234 个包裹") && shown.contains("Lockers added"));

        // The extra section is checked only after the main looper's clock moves 400 ms, which lets
        // delayed work run; its request and texts are expected only then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(201L, gateway.sent(EXTRA).getLongValue("stationId"));
        shown = Gateway.texts(root);
        // commentCount 12 is shown as 共 12 条评价, alongside a comment tag, the nearby station and
        // the market item.
        assertTrue(shown, shown.contains("共 12 条评价") && shown.contains("Friendly") && shown.contains("River")
                && shown.contains("Rice 5kg"));
    }

    @Test
    public void collectFollowsTheServerFlag() throws Exception {
        // With collected false the tap creates a collection for station 201; the second screen,
        // with collected true and relationId 9, deletes relation 9 on its tap.
        gateway.answer(BASIC, "{\"model\":{" + STATION + ",\"collected\":false}}");
        gateway.answer("mtop.milavan.station.stationrelation.createUserCollect", "{\"model\":55}");
        open().findViewById(R.id.st_collect_detail_image_view).performClick();
        Gateway.idle();
        assertEquals(201L, gateway.sent("mtop.milavan.station.stationrelation.createUserCollect").getLongValue("stationId"));

        gateway.answer(BASIC, "{\"model\":{" + STATION + ",\"collected\":true,\"relationId\":9}}");
        open().findViewById(R.id.st_collect_detail_image_view).performClick();
        Gateway.idle();
        assertEquals(9L, gateway.sent("mtop.milavan.station.stationrelation.deleteUserCollect").getLongValue("relationId"));
    }

    @Test
    public void aSecondTapDeletesTheCollectionJustCreated() throws Exception {
        // The create answer's model 55 becomes the relation id, so the second tap on the same
        // screen deletes 55.
        gateway.answer(BASIC, "{\"model\":{" + STATION + ",\"collected\":false}}");
        gateway.answer("mtop.milavan.station.stationrelation.createUserCollect", "{\"model\":55}");
        gateway.answer("mtop.milavan.station.stationrelation.deleteUserCollect", "{\"model\":true}");
        CommunityStationDetailActivity activity = open();
        activity.findViewById(R.id.st_collect_detail_image_view).performClick();
        Gateway.idle();
        activity.findViewById(R.id.st_collect_detail_image_view).performClick();
        Gateway.idle();
        assertEquals(55L, gateway.sent("mtop.milavan.station.stationrelation.deleteUserCollect").getLongValue("relationId"));
    }

    @Test
    public void pickUpEntryOpensThePickUpListOfTheStation() throws Exception {
        gateway.answer(BASIC, "{\"model\":{" + STATION + "}}");
        CommunityStationDetailActivity activity = open();
        activity.findViewById(R.id.st_detail_collect_service_layout).performClick();
        Gateway.idle();
        // The pick-up screen is started with the same key and 201 as a long extra.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommunityPickupPackageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(201L, next.getLongExtra(CommunityStationDetailActivity.STATION_ID_KEY, 0));
    }
}
