/*
 * Tests the screen of sent records awaiting payment, reusing the sent-record API and its RECORD
 * fixture, plus the PayResults listener from the detail tests. open() registers the listener
 * before the screen is built so each PayResultEvent it posts is recorded, and reset unregisters it
 * after each test. The pay button opens a popup whose amount field and OK button start payment,
 * and await polls until the expected number of results has arrived. Without the PaidPayTask shadow
 * the result is 2 and the order stays listed. With it the result is 0 and the list reloads from
 * page 1.
 */
package com.milavan.cainiaostation.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.PaidPayTask;
import com.milavan.cainiaostation.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Records awaiting payment: the unpaid orders, each with its pay button and the amount popup. */
@RunWith(RobolectricTestRunner.class)
public class SendNoPaymentActivityTest {

    @Rule
    public Gateway gateway = new Gateway();

    /**
     * Collects each PayResultEvent's result in the order the events arrive.
     */
    private final SendOrderDetailActivityTest.PayResults payResults = new SendOrderDetailActivityTest.PayResults();

    @After
    public void reset() {
        // Unregisters the listener registered in open(), so it hears nothing that later tests
        // post.
        EventBus.getDefault().unregister(payResults);
    }

    @Test
    public void listsUnpaidOrdersAndPaysOneThroughThePopup() throws Exception {
        SendNoPaymentActivity activity = open();

        // The screen uses the same API as the sent-record list, sent with filterPayed true.
        assertTrue(gateway.sent(StationSentRecordActivityTest.API).getBooleanValue("filterPayed"));
        View root = activity.getWindow().getDecorView();
        String texts = Gateway.texts(root);
        assertTrue(texts, texts.contains("寄件支付") && texts.contains("Bob") && texts.contains("2 West St"));

        // A refused amount shows the code's message; a good one pays, and billing answers unpaid.
        View content = openPopup(activity);
        ((EditText) content.findViewById(R.id.send_pay_input_edit)).setText("abc");
        content.findViewById(R.id.send_pay_ok).performClick();
        // A non-numeric amount is refused inside the popup with this message.
        assertEquals("请输入数字", ((TextView) content.findViewById(R.id.send_pay_input_error)).getText().toString());
        ((EditText) content.findViewById(R.id.send_pay_input_edit)).setText("12");
        content.findViewById(R.id.send_pay_ok).performClick();
        // Waits for one result. Without the shadow the result is 2, shown as a failed payment, and
        // the order stays listed.
        await(1);
        assertEquals(Integer.valueOf(2), payResults.results.get(0));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(Gateway.texts(root).contains("Bob"));
    }

    /** Paid (tests only): the list reloads from its first page. */
    @Test
    @Config(shadows = PaidPayTask.class)
    public void aPaidOrderLeavesTheList() throws Exception {
        SendNoPaymentActivity activity = open();
        // Restubs the list as empty before paying, so the reload after a paid result drops the
        // order.
        gateway.answer(StationSentRecordActivityTest.API, "{\"success\":true,\"model\":[]}");
        View content = openPopup(activity);
        ((EditText) content.findViewById(R.id.send_pay_input_edit)).setText("12");
        content.findViewById(R.id.send_pay_ok).performClick();
        await(1);
        assertEquals(Integer.valueOf(0), payResults.results.get(0));
        // The reload after payment asks for page 1.
        assertEquals(1, gateway.sent(StationSentRecordActivityTest.API).getIntValue("pageIndex"));
        String texts = Gateway.texts(activity.getWindow().getDecorView());
        assertFalse(texts, texts.contains("Bob"));
    }

    /** The list of one unpaid order, signed in. */
    private SendNoPaymentActivity open() throws Exception {
        // Registered before the activity is built, so events posted while it opens are also
        // recorded.
        EventBus.getDefault().register(payResults);
        gateway.answer(StationSentRecordActivityTest.API, "{\"success\":true,\"model\":[" + StationSentRecordActivityTest.RECORD + "]}");
        Gateway.signIn("alice");
        // Built directly rather than through a route. setup and visible bring it to a shown window
        // before idling delivers the list answer.
        SendNoPaymentActivity activity = Robolectric.buildActivity(SendNoPaymentActivity.class).setup().visible().get();
        Gateway.idle();
        return activity;
    }

    private static View openPopup(SendNoPaymentActivity activity) {
        activity.findViewById(R.id.btn_send_no_payment_pay_order).performClick();
        // The popup is read from the application's shadow, which keeps the latest PopupWindow
        // shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private void await(int count) throws InterruptedException {
        // Polls at most 500 times at 10 ms, about five seconds, idling each time because the
        // result can arrive after a real delay. It stops as soon as count results are in, and
        // returns without failing on timeout.
        for (int i = 0; i < 500 && payResults.results.size() < count; i++) {
            Thread.sleep(10);
            Gateway.idle();
        }
        // One more idle lets the screen act on the result before the toast or list is read.
        Gateway.idle();
    }
}
