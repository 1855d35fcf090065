/*
 * Tests the unsigned self-pick bag list: the first page and the orderType sent, loading further
 * pages, the pickup and call actions of the first bag row, the links to the barcode and
 * signed-bags screens, pull-to-refresh, and the retry row after a failed page. open() stubs one
 * bag and signs in. It registers this test on the EventBus only while the screen opens, so onEvent
 * swaps the list stub to an empty page once the first page's response is posted. Every later page
 * request therefore comes back empty, which is what ends paging. The helpers find rows through the
 * header-wrapped list, force a layout pass, and press views by their text.
 */
package com.milavan.cainiaostation.activitys;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.adapter.StationSelfPickBagsListAdapterStation;

import com.milavan.cainiaostation.net.mtop.crowdsource.queryorderlist.station.MtopMilavanStationStationorderQueryStationOrdersResponse;

import com.milavan.commonsharelibrary.view.StationTopBar;

import de.greenrobot.event.EventBus;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Self-pick bags: the unsigned list, its paging and refresh, and each row's actions. */
@RunWith(RobolectricTestRunner.class)
public class SelfPickBagsActivityTest {
    public static final String LIST = "mtop.milavan.station.stationorder.queryStationOrders";
    static final String SIGN = "mtop.milavan.station.stationorder.customReceive";
    /**
     * One bag at station 7, with the station name, pick-up code and mail number the first test
     * looks for, and the mobile number the dial test expects.
     */
    public static final String ORDERS = "{\"success\":true,\"model\":{\"canScanCheck\":true,\"orderList\":[{\"stationDTO\":"
            + "{\"stationId\":7,\"stationName\":\"East Gate\",\"mobile\":\"13800000000\"},\"stationOrderCode\":\"SO1\","
            + "\"mailNo\":\"MN100\",\"cpCompanyName\":\"Fast\",\"authCode\":\"8-2-1001\"}]}}";

    @Rule
    public Gateway gateway = new Gateway();

    /** The server's next page is empty: written once the first page has come. */
    public void onEvent(MtopMilavanStationStationorderQueryStationOrdersResponse page) throws Exception {
        // Runs when the first page's response is posted during open(). Restubbing here leaves page
        // 1 as ORDERS but makes every following page empty.
        gateway.answer(LIST, "{\"success\":true,\"model\":{\"orderList\":[]}}");
    }

    private SelfPickBagsActivity open() throws Exception {
        gateway.answer(LIST, ORDERS);
        Gateway.signIn("alice");
        // Registered only around opening the screen, so the swap hits the initial load alone. The
        // finally block unregisters even if opening throws.
        EventBus.getDefault().register(this);
        try {
            return Gateway.open("http://milavan.com/self_pick_bags", SelfPickBagsActivity.class);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    private static View row(SelfPickBagsActivity activity, int id) {
        ListView list = (ListView) activity.findViewById(R.id.listView_unsigned_selfpickbags);
        // Child 1, not 0, is the first bag row, because the list carries a header (see the
        // HeaderViewListAdapter unwrapped in adapter()).
        return list.getChildAt(1).findViewById(id);
    }

    @Test
    public void showsTheBagsWithTheirPickUpCode() throws Exception {
        SelfPickBagsActivity activity = open();
        String shown = Gateway.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("East Gate") && shown.contains("8-2-1001") && shown.contains("MN100"));
        // The unsigned list is requested with orderType 1.
        assertEquals(1, gateway.sent(LIST).getIntValue("orderType"));
    }

    @Test
    public void theLastRowAsksForTheNextPageUntilOneComesBackEmpty() throws Exception {
        SelfPickBagsActivity activity = open();
        // The forced layout gives the list its rows. Reaching the last one asks for page 2.
        layOut(activity);
        assertEquals(2, gateway.sent(LIST).getIntValue("pageIndex"));
        Gateway.idle();
        // Page 2 came back empty from the stub written by onEvent, so the adapter marks the end
        // and still holds the single bag from page 1.
        assertTrue(adapter(activity).ismIsEnd());
        assertEquals(1, adapter(activity).getListCount());
    }

    @Test
    public void signingTheBagSendsItAndTakesItOffTheList() throws Exception {
        SelfPickBagsActivity activity = open();
        gateway.answer(SIGN, "{\"success\":true,\"model\":true}");
        row(activity, R.id.self_pick_bags_pickup).performClick();
        // Pickup first asks for confirmation, and the test presses whichever view reads the
        // confirm string.
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.getWindow().getDecorView(), activity.getString(R.string.confirm));
        Gateway.idle();
        assertEquals("SO1", gateway.sent(SIGN).getString("stationOrderCode"));
        assertEquals(7, gateway.sent(SIGN).getIntValue("stationId"));
        assertEquals("取件成功", ShadowToast.getTextOfLatestToast());
        // A successful sign removes the bag, taking the count from 1 to 0.
        assertEquals(0, adapter(activity).getListCount());
    }

    @Test
    public void aRefusedSignShowsTheServerMessage() throws Exception {
        SelfPickBagsActivity activity = open();
        // fail takes a code and a message joined by "::", and the toast below shows only the
        // message part.
        gateway.fail(SIGN, "FAIL_BIZ_NOT_ARRIVED::包裹还未到站");
        row(activity, R.id.self_pick_bags_pickup).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.confirm));
        Gateway.idle();
        assertEquals("包裹还未到站", ShadowToast.getTextOfLatestToast());
        // A refused sign leaves the bag in the list.
        assertEquals(1, adapter(activity).getListCount());
    }

    @Test
    public void callingTheStationDialsItsNumber() throws Exception {
        SelfPickBagsActivity activity = open();
        row(activity, R.id.self_pick_bags_station_mobile_text_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Gateway.idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // The dial intent's data is a tel: URI built from the station mobile in ORDERS.
        assertEquals("tel:13800000000", dial.getDataString());
    }

    @Test
    public void myCodeAndTheSignedButtonOpenTheirPages() throws Exception {
        SelfPickBagsActivity activity = open();
        activity.findViewById(R.id.st_rl_qrcode_layout).performClick();
        assertEquals(BarcodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ((StationTopBar) activity.findViewById(R.id.self_pick_bags_activity_titleBarView)).getRightMainView().performClick();
        assertEquals(SignedSelfPickBagsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullingDownReloadsTheFirstPage() throws Exception {
        SelfPickBagsActivity activity = open();
        // Removes the request recorded for page 1 during open, so the check below can only pass if
        // the pull sends a new request.
        new File(gateway.getRoot(), LIST + ".request.json").delete();
        View frame = activity.findViewById(R.id.ptr_frame_layout);
        long t = SystemClock.uptimeMillis();
        // A down at y=10, moves in 50-pixel steps from 60 to 810 (16 moves, 800 pixels in all) and
        // an up at 810, all with one timestamp, make a pull long enough to refresh.
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 60; y <= 810; y += 50) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 810, 0));
        assertEquals(1, gateway.sent(LIST).getIntValue("pageIndex"));
    }

    @Test
    public void aFailedPageShowsTheRetryRow() throws Exception {
        gateway.fail(LIST, "FAIL_SYS_SERVICE_ERROR::busy");
        Gateway.signIn("alice");
        SelfPickBagsActivity activity = Gateway.open("http://milavan.com/self_pick_bags", SelfPickBagsActivity.class);
        // open() is bypassed because it would stub a successful first page.
        assertTrue(Gateway.texts(activity.getWindow().getDecorView()).contains("请求失败请稍后再试"));
    }

    static StationSelfPickBagsListAdapterStation adapter(SelfPickBagsActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.listView_unsigned_selfpickbags);
        // A header turns the list's adapter into a HeaderViewListAdapter, so the bag adapter is
        // the wrapped one.
        return (StationSelfPickBagsListAdapterStation) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    public static void layOut(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        // An exact 480 by 1600 pixel size lets the list measure and lay out its visible rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
    }

    static void click(View root, String text) {
        // A depth-first walk that clicks every TextView, buttons included, whose text equals the
        // string, not just the first. Nothing happens if none matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                click(((android.view.ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
