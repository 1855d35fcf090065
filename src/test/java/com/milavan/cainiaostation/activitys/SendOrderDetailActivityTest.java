/*
 * Tests the send-order detail screen, opened by route with stationId 42 and stationOrderCode SO1.
 * It covers the detail request and display, a server error, cancelling through the "..." menu, a
 * menu reused after pull-to-refresh, and the pay dialog with coupons, actual fee, amount input and
 * the pay-string request. The order() fixture varies only the payCode and the status text. canpay
 * shows the pay button, and a reload as payed hides it. A PayResults listener registered before
 * each test and unregistered after it records each PayResultEvent, and awaitPayResult polls until
 * a new one arrives.
 */
package com.milavan.cainiaostation.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.PaidPayTask;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.eventbus.event.PayResultEvent;
import com.milavan.cainiaostation.view.StationProxyOrderFilterPopWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Send-order detail: the order, cancelling it, and paying it through the pay dialog. */
@RunWith(RobolectricTestRunner.class)
public class SendOrderDetailActivityTest {

    static final String DETAIL = "mtop.milavan.station.stationsend.queryStationSendOrder";
    static final String CANCEL = "mtop.milavan.station.stationsend.cancelStationSendOrder";
    static final String COUPONS = "mtop.cnwireless.NBCouponMtopService.queryCouponList";
    static final String PAY_STRING = "mtop.milavan.station.stationsend.getPayString";

    @Rule
    public Gateway gateway = new Gateway();

    /** Records the pay results that the screens post. */
    public static class PayResults {
        /**
         * Tests read index 0 as the first payment's outcome.
         */
        public final List<Integer> results = new ArrayList<>();

        public void onEvent(PayResultEvent event) {
            results.add(event.getResult());
        }
    }

    private final PayResults payResults = new PayResults();

    @Before
    public void register() {
        EventBus.getDefault().register(payResults);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(payResults);
    }

    static String order(String payCode, String status) {
        // The order has the same stationId, 42, at top level and in stationInfo, and canCancel set
        // so the menu can offer cancelling.
        return "{\"success\":true,\"model\":{\"stationId\":42,\"stationOrderCode\":\"SO1\",\"orderStatusDesc\":\"" + status
                + "\",\"payCode\":\"" + payCode + "\",\"canCancel\":true,\"gmtCreate\":1700000000000,"
                + "\"stationInfo\":{\"stationId\":42,\"stationName\":\"East Gate\"},"
                + "\"receiver\":{\"name\":\"Bob\",\"address\":\"2 West St\"}}}";
    }

    private SendOrderDetailActivity open() {
        Gateway.signIn("alice");
        // The route's query parameters are the order's key, and the first test checks they are
        // sent in the detail request.
        return Gateway.open("guoguo://go/stationSendDetail?stationId=42&stationOrderCode=SO1", SendOrderDetailActivity.class);
    }

    @Test
    public void showsTheOrderTheServerSends() throws Exception {
        gateway.answer(DETAIL, order("canpay", "待支付"));
        SendOrderDetailActivity activity = open();

        // The stationId taken from the route string is sent and read back as 42.
        assertEquals(42L, gateway.sent(DETAIL).getLongValue("stationId"));
        assertEquals("SO1", gateway.sent(DETAIL).getString("stationOrderCode"));
        String texts = Gateway.texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("订单编号：SO1") && texts.contains("East Gate") && texts.contains("Bob"));
        assertTrue(activity.findViewById(R.id.st_station_send_detail_pay_bt).isShown());
    }

    @Test
    public void errorAnswerShowsTheServerMessage() throws Exception {
        // The toast shows the part after "::", and no order number line is drawn.
        gateway.fail(DETAIL, "FAIL_BIZ_ORDER_NOT_FOUND::订单不存在");
        SendOrderDetailActivity activity = open();

        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(Gateway.texts(activity.getWindow().getDecorView()).contains("订单编号"));
    }

    @Test
    public void cancellingSendsTheOrderAndReloadsIt() throws Exception {
        // answer returns the gateway, so stubs chain.
        gateway.answer(DETAIL, order("payed", "待取件")).answer(CANCEL, "{\"success\":true,\"model\":true}");
        SendOrderDetailActivity activity = open();

        // The "..." text opens the order menu. For this order its first item leads to the cancel
        // confirmation.
        clickText(activity.getWindow().getDecorView(), "...");
        StationProxyOrderFilterPopWindow menu = (StationProxyOrderFilterPopWindow)
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getListView().performItemClick(null, 0, 0);
        // The detail is restubbed before confirming, so the reload after cancelling shows the
        // cancelled status.
        gateway.answer(DETAIL, order("payed", "已取消"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消订单");
        Gateway.idle();

        assertEquals("SO1", gateway.sent(CANCEL).getString("stationOrderCode"));
        assertEquals(42L, gateway.sent(CANCEL).getLongValue("stationId"));
        assertTrue(Gateway.texts(activity.getWindow().getDecorView()).contains("已取消"));
    }

    @Test
    public void theMenuOfAReloadedOrderActsOnItsOwnEntries() throws Exception {
        gateway.answer(DETAIL, order("payed", "待取件"));
        SendOrderDetailActivity activity = open();
        clickText(activity.getWindow().getDecorView(), "...");
        StationProxyOrderFilterPopWindow menu = (StationProxyOrderFilterPopWindow)
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup is dismissed but kept, and the same object is clicked again after the reload
        // below.
        menu.dismiss();

        // The reloaded order adds a complaint link, so the menu's first item now starts the screen
        // that link routes to.
        gateway.answer(DETAIL, order("payed", "待取件").replace("\"canCancel\":true",
                "\"canCancel\":true,\"complaintLink\":\"guoguo://go/findStation\""));
        // Pull-to-refresh reloads the detail with the new stub.
        StationDetailActivityTest.pull(activity.findViewById(R.id.st_station_send_detail_ptr_frame));
        clickText(activity.getWindow().getDecorView(), "...");
        // Clicking through the old menu reference still opens the new entry, so the menu acts on
        // the reloaded order.
        menu.getListView().performItemClick(null, 0, 0);
        Gateway.idle();
        assertEquals(FindStationActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payingSendsThePriceAndAnUnpaidResultKeepsTheOrder() throws Exception {
        gateway.answer(DETAIL, order("canpay", "待支付"));
        Dialog dialog = payDialog(open());
        // Opening the dialog requests coupons for order SO1. The empty list shows the no-coupon
        // text.
        assertEquals("SO1", gateway.sent(COUPONS).getString("orderId"));
        assertTrue(Gateway.texts(dialog.getWindow().getDecorView()).contains("无可用优惠券"));

        ((EditText) dialog.findViewById(R.id.st_send_pay_input_edit)).setText("12");
        Button pay = (Button) dialog.findViewById(R.id.st_send_pay_confirm);
        // The label follows the typed amount, here the whole number 12 with no decimals.
        assertEquals("支付 12 元", pay.getText().toString());
        pay.performClick();
        awaitPayResult();

        // The fee sent is the typed amount, 12, read as a double.
        assertEquals(12.0, gateway.sent(PAY_STRING).getDoubleValue("fee"), 0);
        // Without the PaidPayTask shadow the result is -1, shown as a cancelled payment, and the
        // dialog stays open.
        assertEquals(Integer.valueOf(-1), payResults.results.get(0));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    /** The pay dialog of an order to pay that has no coupons. */
    private Dialog payDialog(SendOrderDetailActivity activity) throws Exception {
        // Stubs an empty coupon list and a pay string, both of which the dialog needs before its
        // pay button is pressed.
        gateway.answer(COUPONS, "{\"couponList\":[]}").answer(PAY_STRING, "{\"success\":true,\"model\":\"partner=p\"}");
        activity.findViewById(R.id.st_station_send_detail_pay_bt).performClick();
        Gateway.idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Only a test may make billing answer paid: then the order is reloaded and the dialog closes. */
    @Test
    @Config(shadows = PaidPayTask.class)
    public void aPaidResultReloadsTheOrder() throws Exception {
        gateway.answer(DETAIL, order("canpay", "待支付"));
        SendOrderDetailActivity activity = open();
        Dialog dialog = payDialog(activity);
        ((EditText) dialog.findViewById(R.id.st_send_pay_input_edit)).setText("12");
        // The detail is restubbed as paid before paying, so the reload after result 0 hides the
        // pay button.
        gateway.answer(DETAIL, order("payed", "已支付"));
        dialog.findViewById(R.id.st_send_pay_confirm).performClick();
        awaitPayResult();
        Gateway.idle();

        assertEquals(Integer.valueOf(0), payResults.results.get(0));
        assertFalse(dialog.isShowing());
        assertTrue(Gateway.texts(activity.getWindow().getDecorView()).contains("已支付"));
        assertFalse(activity.findViewById(R.id.st_station_send_detail_pay_bt).isShown());
    }

    @Test
    public void aCouponTakesThePriceFromTheServerAndGoesWithThePayment() throws Exception {
        // Coupon 7 is worth 5, and getActualFee answers 7.0, which is 12 minus 5, though the
        // screen only shows the server's value.
        gateway.answer(DETAIL, order("canpay", "待支付"))
                .answer(COUPONS, "{\"couponList\":[{\"couponId\":7,\"amount\":5,\"showBizNameInUse\":\"减5元\"}]}")
                .answer("mtop.milavan.station.stationsend.getActualFee", "{\"success\":true,\"model\":7.0}")
                .answer(PAY_STRING, "{\"success\":true,\"model\":\"partner=p\"}");
        SendOrderDetailActivity activity = open();
        activity.findViewById(R.id.st_station_send_detail_pay_bt).performClick();
        Gateway.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Gateway.texts(dialog.getWindow().getDecorView()).contains("减5元"));

        ((EditText) dialog.findViewById(R.id.st_send_pay_input_edit)).setText("12");
        Button pay = (Button) dialog.findViewById(R.id.st_send_pay_confirm);
        // With a coupon chosen, the first press sends getActualFee with the coupon id as ticketId
        // and relabels the button. A second press pays.
        pay.performClick();
        Gateway.idle();
        assertEquals(7L, gateway.sent("mtop.milavan.station.stationsend.getActualFee").getLongValue("ticketId"));
        // The relabelled button shows the server's fee with two decimals: 7.00.
        assertEquals("支付 7.00 元", pay.getText().toString());

        pay.performClick();
        awaitPayResult();
        // The payment carries the coupon as ticketId 7 and the typed 12 as fee, not the discounted
        // 7.
        assertEquals(7L, gateway.sent(PAY_STRING).getLongValue("ticketId"));
        assertEquals(12.0, gateway.sent(PAY_STRING).getDoubleValue("fee"), 0);
    }

    @Test
    public void aLeadingZeroIsDroppedFromTheAmount() throws Exception {
        gateway.answer(DETAIL, order("canpay", "待支付"));
        Dialog dialog = payDialog(open());

        EditText input = (EditText) dialog.findViewById(R.id.st_send_pay_input_edit);
        // The input drops the leading zero as the text is set, so 012 becomes 12 and the fee sent
        // is 12.0.
        input.setText("012");

        assertEquals("12", input.getText().toString());
        dialog.findViewById(R.id.st_send_pay_confirm).performClick();
        awaitPayResult();
        assertEquals(12.0, gateway.sent(PAY_STRING).getDoubleValue("fee"), 0);
    }

    @Test
    public void clearingTheCouponPaysTheFullPriceWithoutIt() throws Exception {
        gateway.answer(DETAIL, order("canpay", "待支付"))
                .answer(COUPONS, "{\"couponList\":[{\"couponId\":7,\"amount\":5,\"showBizNameInUse\":\"减5元\"}]}")
                .answer(PAY_STRING, "{\"success\":true,\"model\":\"partner=p\"}");
        SendOrderDetailActivity activity = open();
        activity.findViewById(R.id.st_station_send_detail_pay_bt).performClick();
        Gateway.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.st_send_pay_input_edit)).setText("12");

        // the coupon page answers "no coupon" with id 0 and nothing else
        dialog.findViewById(R.id.st_send_pay_coupon_layout).performClick();
        // With coupon_id 0 the selection clears, the label shows the full 12.00, and the payment
        // goes out with ticketId 0.
        activity.sendBroadcast(new Intent("android.intent.action.CouponsDetail").putExtra("coupon_id", 0L));
        Gateway.idle();
        String texts = Gateway.texts(dialog.getWindow().getDecorView());
        assertTrue(texts, texts.contains("不使用优惠券") && !texts.contains("减5元"));
        Button pay = (Button) dialog.findViewById(R.id.st_send_pay_confirm);
        assertEquals("支付 12.00 元", pay.getText().toString());

        pay.performClick();
        awaitPayResult();
        assertEquals(0L, gateway.sent(PAY_STRING).getLongValue("ticketId"));
        assertEquals(12.0, gateway.sent(PAY_STRING).getDoubleValue("fee"), 0);
    }

    @Test
    public void refusedPriceShowsTheCodesMessage() throws Exception {
        gateway.answer(DETAIL, order("canpay", "待支付")).answer(COUPONS, "{\"couponList\":[]}");
        SendOrderDetailActivity activity = open();
        activity.findViewById(R.id.st_station_send_detail_pay_bt).performClick();
        Gateway.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();

        ((EditText) dialog.findViewById(R.id.st_send_pay_input_edit)).setText("2");
        dialog.findViewById(R.id.st_send_pay_confirm).performClick();
        Gateway.idle();

        // An amount of 2 is below the minimum of 3, so a toast refuses it and no pay string is
        // requested.
        assertEquals("金额不能少于3元", ShadowToast.getTextOfLatestToast());
        assertEquals(null, gateway.sent(PAY_STRING));
    }

    private void awaitPayResult() throws InterruptedException {
        int before = payResults.results.size();
        // Waits for a result newer than those already recorded, up to 500 polls of 10 ms. On
        // timeout it returns silently and leaves the assertions to fail.
        for (int i = 0; i < 500 && payResults.results.size() == before; i++) {
            Thread.sleep(10);
            Gateway.idle();
        }
    }

    static void clickText(View view, String text) {
        View found = findText(view, text);
        // Fails with the missing text rather than a NullPointerException from the click below.
        assertTrue("no view shows " + text, found != null);
        found.performClick();
    }

    private static View findText(View view, String text) {
        // contentEquals compares against the view's CharSequence, so styled text matches by its
        // characters. The first match in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
