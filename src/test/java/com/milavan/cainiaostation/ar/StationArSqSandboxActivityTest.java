package com.milavan.cainiaostation.ar;

import android.content.Intent;

import com.milavan.cainiaostation.Gateway;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The AR sandbox pass-through: the station's orders go to the page at its target. */
@RunWith(RobolectricTestRunner.class)
public class StationArSqSandboxActivityTest {
    static final String API = "mtop.milavan.station.stationorder.queryStationOrders";
    static final String ROUTE = "guoguo://go/stationAR_SQSandbox_Show?stationId=88";

    @Rule
    public Gateway gateway = new Gateway();

    @Test
    public void handsThePickCodesAndPicturesOn() throws Exception {
        gateway.answer(API, "{\"success\":true,\"model\":{\"orderList\":[{\"rackNo\":\"A-1\",\"goods\":[{\"itemPic\":\"p.png\"}]},{\"rackNo\":\"B-2\"}]}}");
        Gateway.signIn("alice");
        StationArSqSandboxActivity activity = Gateway.open(ROUTE, StationArSqSandboxActivity.class);
        assertEquals(88, gateway.sent(API).getIntValue("stationId"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Arrays.asList("A-1", "B-2"), next.getStringArrayListExtra("pickcodes"));
        assertEquals(Arrays.asList("p.png", null), next.getStringArrayListExtra("imageurls"));
    }

    @Test
    public void aRefusedQueryShowsTheServerMessageAndGoesNowhere() throws Exception {
        gateway.answer(API, "{\"success\":false,\"msgInfo\":\"驿站未开通\"}");
        Gateway.signIn("alice");
        StationArSqSandboxActivity activity = Gateway.open(ROUTE, StationArSqSandboxActivity.class);
        assertEquals("驿站未开通", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noAnswerShowsTheSystemError() throws Exception {
        Gateway.signIn("alice");
        StationArSqSandboxActivity activity = Gateway.open(ROUTE, StationArSqSandboxActivity.class);
        assertEquals(activity.getString(com.milavan.cainiaostation.R.string.err_system_error), ShadowToast.getTextOfLatestToast());
    }
}
