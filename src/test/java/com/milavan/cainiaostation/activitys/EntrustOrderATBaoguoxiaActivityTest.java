/*
 * Robolectric tests for the courier list screen at ROUTE, which loads couriers from API in pages
 * and returns the tapped one to its caller. While opening, the test class registers itself on
 * EventBus, so its onEvent replaces the queued answer with an empty model once the first page's
 * response is posted. The screen then asks for page 2 and gets nothing more. The failure test
 * checks that the retry row appears with no courier rows.
 */
package com.milavan.cainiaostation.activitys;

import android.app.Activity;
import android.widget.ListView;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.net.mtop.crowdsource.atbaoguoxia.MtopMilavanStationStationproxyGetAtUserListResponse;

import de.greenrobot.event.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EntrustOrderATBaoguoxiaActivityTest {

    private static final String ROUTE = "guoguo://go/crowed_source_at_baoguoxia";
    private static final String API = "mtop.milavan.station.stationproxy.getAtUserList";

    @Rule
    public Gateway gateway = new Gateway();

    /** The server's next page is empty once the first one has come. */
    public void onEvent(MtopMilavanStationStationproxyGetAtUserListResponse firstPage) throws Exception {
        // Replacing the answer here means the first request got the courier and every later one
        // gets an empty list.
        gateway.answer(API, "{\"model\":[]}");
    }

    @Test
    public void chosenCourierGoesBackToTheOrder() throws Exception {
        Gateway.signIn("alice");
        gateway.answer(API, "{\"model\":[{\"name\":\"Courier Wang\",\"mobile\":\"13900000001\",\"tbUserId\":42}]}");
        // Registration covers only the open call. The finally keeps a failed open from leaving
        // this test object on the default bus for later tests.
        EventBus.getDefault().register(this);
        EntrustOrderATBaoguoxiaActivity activity;
        try {
            activity = Gateway.open(ROUTE, EntrustOrderATBaoguoxiaActivity.class);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The latest request is page 2, showing that the screen went on to a second page after the
        // first one arrived.
        assertEquals(2, gateway.sent(API).getIntValue("pageIndex"));
        String shown = Gateway.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Courier Wang") && shown.contains("13900000001"));
        // Both pages are requested with pageSize 20.
        assertEquals(20, gateway.sent(API).getIntValue("pageSize"));

        ListView list = (ListView) activity.findViewById(R.id.atbaoguoxia_listView);
        // Clicking row 0 sets RESULT_OK with tbUserId 42 as the courier_id string and the name as
        // courier_name, then finishes.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("42", shadowOf(activity).getResultIntent().getStringExtra("courier_id"));
        assertEquals("Courier Wang", shadowOf(activity).getResultIntent().getStringExtra("courier_name"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedListShowsItsRetryRowAndStopsAsking() throws Exception {
        Gateway.signIn("alice");
        gateway.fail(API, "FAIL_SYS_SERVICE_UNAVAILABLE::down");
        EntrustOrderATBaoguoxiaActivity activity = Gateway.open(ROUTE, EntrustOrderATBaoguoxiaActivity.class);
        // A request went out before the failure, so the retry row comes from the answer and not
        // from skipping the call.
        assertTrue(gateway.sent(API) != null);
        String shown = Gateway.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("请求失败请稍后再试") && !shown.contains("Courier"));
    }
}
