/*
 * Checks the sent-records list: its first request, the row text built from each record, the detail
 * screen a row opens, and what shows on an error or an empty page. Each test queues an answer,
 * signs in and opens the screen by its guoguo route, then reads the decor view's texts. findList
 * walks the view tree to reach the list so a row can be clicked.
 */
package com.milavan.cainiaostation.activitys;

import android.content.Intent;
import android.widget.ListView;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sent records: the paged list, its rows and its errors. */
@RunWith(RobolectricTestRunner.class)
public class StationSentRecordActivityTest {

    static final String API = "mtop.milavan.station.stationsend.queryStationSendOrders";
    /**
     * One record; its row is expected to join receiverName and receiverAddress with two spaces and
     * to show orderStatusDesc.
     */
    static final String RECORD = "{\"stationOrderCode\":\"SO1\",\"stationId\":42,\"orderStatusDesc\":\"待取件\","
            + "\"receiverName\":\"Bob\",\"receiverAddress\":\"2 West St\",\"payCode\":\"canpay\",\"alipayAccount\":\"st@pay\"}";

    @Rule
    public Gateway gateway = new Gateway();

    @Test
    public void listsTheRecordsAndARowOpensItsDetail() throws Exception {
        gateway.answer(API, "{\"model\":[" + RECORD + "]}");
        Gateway.signIn("alice");
        StationSentRecordActivity activity = Gateway.open("guoguo://go/stationSentRecord", StationSentRecordActivity.class);

        // The first page asks with filterPayed false.
        assertFalse(gateway.sent(API).getBooleanValue("filterPayed"));
        String texts = Gateway.texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("Bob  2 West St") && texts.contains("待取件"));

        ListView list = findList(activity);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail intent carries both keys as strings: stationId 42, a JSON number in the
        // answer, arrives as "42".
        assertEquals("SO1", next.getStringExtra("stationOrderCode"));
        assertEquals("42", next.getStringExtra("stationId"));
    }

    @Test
    public void firstPageErrorShowsTheErrorAndAnEmptyPageTheEmptyText() throws Exception {
        // A failing answer with this error code should leave the list_error text on the first
        // page.
        gateway.fail(API, "FAIL_SYS_SERVICE_INNER_FAULT::down");
        Gateway.signIn("alice");
        StationSentRecordActivity activity = Gateway.open("guoguo://go/stationSentRecord", StationSentRecordActivity.class);
        assertTrue(Gateway.texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.list_error)));

        // The answer is replaced and the screen opened again, so this second screen sees an empty
        // model and shows its empty text.
        gateway.answer(API, "{\"model\":[]}");
        Gateway.signIn("alice");
        activity = Gateway.open("guoguo://go/stationSentRecord", StationSentRecordActivity.class);
        assertTrue(Gateway.texts(activity.getWindow().getDecorView()).contains("暂无寄件记录"));
    }

    /**
     * Breadth-first walk from the decor view, returning the first ListView met level by level, or
     * null when the tree has none.
     */
    static ListView findList(android.app.Activity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(root);
        while (!views.isEmpty()) {
            android.view.View view = views.poll();
            if (view instanceof ListView) {
                return (ListView) view;
            }
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) view).getChildAt(i));
                }
            }
        }
        return null;
    }
}
