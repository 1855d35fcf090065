/*
 * Opens the signed self-pick bags screen against canned list answers. It checks the request
 * parameters, the rendered orders and the hidden pickup control. It also checks an error answer
 * that shows the failure text without sending a new request when the screen is laid out again.
 * Paging is driven by an EventBus subscriber on the test itself, which swaps in an empty page once
 * the first page arrives.
 */
package com.milavan.cainiaostation.activitys;

import android.view.View;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.R;

import com.milavan.cainiaostation.net.mtop.crowdsource.queryorderlist.station.MtopMilavanStationStationorderQueryStationOrdersSignedSelfResponse;

import de.greenrobot.event.EventBus;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Signed bags: the list of bags already picked up, and its error path. */
@RunWith(RobolectricTestRunner.class)
public class SignedSelfPickBagsActivityTest {
    static final String LIST = SelfPickBagsActivityTest.LIST;

    @Rule
    public Gateway gateway = new Gateway();

    /** The server's next page is empty: written once the first page has come. */
    public void onEvent(MtopMilavanStationStationorderQueryStationOrdersSignedSelfResponse page) throws Exception {
        // Replacing the canned answer gives the next page request an empty orderList, which ends
        // the paging that the first test checks through pageIndex 2.
        gateway.answer(LIST, "{\"success\":true,\"model\":{\"orderList\":[]}}");
    }

    @Test
    public void listsTheSignedBagsPageByPage() throws Exception {
        gateway.answer(LIST, SelfPickBagsActivityTest.ORDERS);
        Gateway.signIn("alice");
        // The test is registered only while the activity opens, and the finally block unregisters
        // it so this instance stays off the default bus in later tests.
        EventBus.getDefault().register(this);
        SignedSelfPickBagsActivity activity;
        try {
            activity = Gateway.open("guoguo://go/signedSelfPickBags", SignedSelfPickBagsActivity.class);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(2, gateway.sent(LIST).getIntValue("orderType"));
        // The recorded request has pageIndex 2, which shows that a second page was asked for after
        // the first arrived.
        assertEquals(2, gateway.sent(LIST).getIntValue("pageIndex"));
        String shown = Gateway.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("East Gate") && shown.contains("MN100") && !shown.contains("待取包裹"));
        assertEquals(View.GONE, activity.findViewById(R.id.self_pick_bags_pickup).getVisibility());
    }

    @Test
    public void aFailedListOffersRetryInsteadOfAskingAgain() throws Exception {
        gateway.fail(LIST, "FAIL_SYS_SERVICE_ERROR::busy");
        Gateway.signIn("alice");
        SignedSelfPickBagsActivity activity = Gateway.open("guoguo://go/signedSelfPickBags", SignedSelfPickBagsActivity.class);
        // Deleting the recorded request file means any call made during the following layout would
        // record a new one, and assertNull then shows that no call was made.
        new File(gateway.getRoot(), LIST + ".request.json").delete();
        SelfPickBagsActivityTest.layOut(activity);
        assertTrue(Gateway.texts(activity.getWindow().getDecorView()).contains("请求失败请稍后再试"));
        assertNull(gateway.sent(LIST));
    }
}
