/*
 * Robolectric tests for EntrustOrderActivity's fill-info and judge steps, and for the static
 * status helpers of BizEntrustOrderStatusOperater. The fill-info tests sign in and cache a
 * receiver in shared preferences under a key suffixed with the user id. They then queue the
 * create-page data and an empty station-order list and open ROUTE. The commit helper types the
 * message and presses the package button. Each test reads back the create request to check name,
 * mobile, fee, school, size, message, extra goods and time tag. The judge step is opened directly
 * with fragment index 2, an order code and a station id.
 */
package com.milavan.cainiaostation.activitys;

import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.R;
import com.milavan.commonsharelibrary.biz.BizEntrustOrderStatusOperater;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;
import com.taobao.login4android.Login;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.milavan.commonsharelibrary.biz.BizEntrustOrderStatusOperater.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EntrustOrderActivityTest {

    private static final String ROUTE = "http://milavan.com/entrust_order";
    /**
     * Create-order call whose recorded parameters the commit tests inspect; it stays null while
     * commit is refused locally.
     */
    private static final String CREATE_API = "mtop.milavan.station.stationproxy.createProxyOrderExtra";

    @Rule
    public Gateway gateway = new Gateway();

    /** Signed in, receiver cached, the page data answered: the fill-info step opens. */
    private EntrustOrderActivity openFillInfo() throws Exception {
        // An empty moreData adds nothing before priceTable, so the model holds only the school and
        // the price table.
        return openFillInfo("");
    }

    private EntrustOrderActivity openFillInfo(String moreData) throws Exception {
        // Answers are queued before open because the screen requests its page data while starting.
        answerFillInfo(moreData);
        return Gateway.open(ROUTE, EntrustOrderActivity.class);
    }

    private void answerFillInfo(String moreData) throws Exception {
        Gateway.signIn("alice");
        // The key appends Login.getUserId(), so signIn must run first. It is the same key the
        // receiver screen writes, as its own test reads back.
        SharePreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).saveStorage(
                "cached_last_entrust_order_user_info" + Login.getUserId(),
                "{\"name\":\"Ann\",\"mobile\":\"13800138000\",\"address\":\"Dorm 3\",\"clientGender\":2,"
                        + "\"schoolId\":7,\"schoolName\":\"East Campus\"}");
        // priceTable entry "1" gives the range 3 to 10 for the size committed as packageSize 1.
        // moreData is spliced in just before it, so any extra fields must end with a comma.
        gateway.answer("mtop.milavan.station.proxy.createpage.data", "{\"model\":{"
                + "\"schools\":[{\"schoolId\":7,\"schoolName\":\"East Campus\",\"bind\":true}],"
                + moreData + "\"priceTable\":{\"1\":{\"minFee\":3,\"maxFee\":10}}}}");
        // Empty station-order list; the chooser test re-answers this same call with one order
        // after calling this method.
        gateway.answer("mtop.milavan.station.stationproxy.queryStationOrders", "{\"model\":[]}");
    }

    private void commit(EntrustOrderActivity activity, String message) {
        ((EditText) activity.findViewById(R.id.entrue_fill_info_additional_message)).setText(message);
        // The package button is the commit; idle lets the create request and its answer run before
        // checks.
        activity.findViewById(R.id.fill_info_fragment_button_package).performClick();
        Gateway.idle();
    }

    @Test
    public void commitSendsTheFilledOrderAndOpensItsDetail() throws Exception {
        gateway.answer(CREATE_API, "{\"model\":{\"proxyOrderCode\":\"P1\"}}");
        EntrustOrderActivity activity = openFillInfo();
        String shown = Gateway.texts(activity.getWindow().getDecorView());
        // The range shows as ￥3 and ￥10 from price entry 1, and the cached receiver fills name and
        // school.
        assertTrue(shown, shown.contains("East Campus") && shown.contains("Ann") && shown.contains("￥3") && shown.contains("￥10"));

        commit(activity, "two boxes");

        JSONObject sent = gateway.sent(CREATE_API);
        assertEquals("Ann", sent.getString("name"));
        assertEquals("13800138000", sent.getString("mobile"));
        // Without a change, the fee sent is the range minimum, 3.
        assertEquals(3, sent.getIntValue("fee"));
        assertEquals(7, sent.getLongValue("schoolId"));
        assertEquals(1, sent.getIntValue("packageSize"));
        assertEquals("two boxes", sent.getString("additionalMessage"));
        // The detail page is started through the application context, so the intent is read from
        // the application's shadow. Its url carries the returned code P1.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(detail), detail.getStringExtra("url").contains("proxyOrderCode=P1"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void extraGoodsAndTimeTagEnterTheFeeAndTheOrder() throws Exception {
        gateway.answer("mtop.milavan.station.proxy.extradiscount.get", "{\"model\":1}");
        gateway.answer(CREATE_API, "{\"model\":{\"proxyOrderCode\":\"P1\"}}");
        // One extra good priced 2, plus a single 23:00 to 23:59 time tag while now is 08:00.
        EntrustOrderActivity activity = openFillInfo("\"extraGoods\":[{\"itemId\":5,\"price\":2}],"
                + "\"now\":\"08:00\",\"tags\":[{\"start\":\"23:00\",\"end\":\"23:59\"}],");
        ((GridView) activity.findViewById(R.id.st_station_pickup_layout).findViewById(R.id.st_station_pickup_gridview)).getChildAt(0)
                .findViewById(R.id.st_station_pickup_item_layout).performClick();
        // Tapping the first grid item selects good 5 and requests its discount, sending the item
        // id as a quoted string in extraGoods.
        Gateway.idle();
        assertTrue(gateway.sent("mtop.milavan.station.proxy.extradiscount.get").getString("extraGoods").contains("\"5\""));
        // Reward 3 plus goods 2 less the discount 1.
        assertEquals("4", ((TextView) activity.findViewById(R.id.st_entrust_order_total_value)).getText().toString());

        commit(activity, "two boxes");
        // With no time tag chosen, commit stops at a toast and sends no create request.
        assertEquals(activity.getString(R.string.st_not_select_tag_msg_txt), ShadowToast.getTextOfLatestToast());
        assertEquals(null, gateway.sent(CREATE_API));
        // one tag: the other time buttons are not offered, and no courier is chosen to cancel
        assertFalse(activity.findViewById(R.id.st_reservation_time_tag_two).isShown());
        assertFalse(activity.findViewById(R.id.st_reservation_time_tag_three).isShown());
        assertFalse(activity.findViewById(R.id.entrue_atbaoguoxia_cancel).isShown());

        // Choosing the only tag unblocks the commit.
        activity.findViewById(R.id.st_reservation_time_tag_one).performClick();
        commit(activity, "two boxes");
        JSONObject sent = gateway.sent(CREATE_API);
        assertEquals(2, sent.getIntValue("fee"));
        // The chosen tag's start and end are sent joined by a dash as additionalRemarks.
        assertEquals("23:00-23:59", sent.getString("additionalRemarks"));
        assertTrue(sent.getString("extraGoods"), sent.getString("extraGoods").contains("\"5\""));
    }

    @Test
    public void aChosenStationOrderWithoutStationFillsTheMessage() throws Exception {
        answerFillInfo("");
        // Re-answering after answerFillInfo replaces the empty list with one order whose
        // stationDTO is null.
        gateway.answer("mtop.milavan.station.stationproxy.queryStationOrders", "{\"model\":[{\"stationOrderCode\":\"SO9\","
                + "\"cpCompanyName\":\"SF\",\"authCode\":\"A1\",\"stationDTO\":null}]}");
        EntrustOrderActivity activity = Gateway.open(ROUTE, EntrustOrderActivity.class);

        // That order makes a chooser dialog appear at start; its first row is built from the
        // adapter and clicked.
        ListView chooser = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.st_crowd_source_choose_proxy_order_dialog_list);
        chooser.performItemClick(chooser.getAdapter().getView(0, null, chooser), 0, 0);
        Gateway.idle();

        String message = ((EditText) activity.findViewById(R.id.entrue_fill_info_additional_message)).getText().toString();
        // With no station on the order, the chosen order's company name and pickup code are
        // written into the message field.
        assertTrue(message, message.contains("快递公司：SF，取件码：A1"));
    }

    @Test
    public void withoutAPriceForTheSizeTheMinimumRewardIsSent() throws Exception {
        gateway.answer(CREATE_API, "{\"model\":{\"proxyOrderCode\":\"P1\"}}");
        answerFillInfo("");
        // An empty priceTable leaves no range for size 1.
        gateway.answer("mtop.milavan.station.proxy.createpage.data", "{\"model\":{"
                + "\"schools\":[{\"schoolId\":7,\"schoolName\":\"East Campus\",\"bind\":true}],\"priceTable\":{}}}");
        EntrustOrderActivity activity = Gateway.open(ROUTE, EntrustOrderActivity.class);
        // the configured minimum reward, 2 when nothing is configured
        assertEquals("2", ((TextView) activity.findViewById(R.id.entrust_fill_info_reward)).getText().toString());

        commit(activity, "two boxes");
        // The create request carries that minimum, 2, as fee.
        assertEquals(2, gateway.sent(CREATE_API).getIntValue("fee"));
    }

    @Test
    public void refusedOrFailedCommitGivesTheCodesMessage() throws Exception {
        gateway.fail(CREATE_API, "FAIL_BIZ_ERROR::no");
        EntrustOrderActivity activity = openFillInfo();

        // An empty message is refused locally with a toast, and no create request is sent.
        commit(activity, "");
        assertEquals("请描述包裹信息", ShadowToast.getTextOfLatestToast());
        assertEquals(null, gateway.sent(CREATE_API));

        commit(activity, "two boxes");
        // The failed create toasts the screen's commit-error string. The button is re-enabled and
        // the activity stays open so the user can commit again.
        assertEquals(activity.getString(R.string.entrust_commit_error_system), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.fill_info_fragment_button_package).isEnabled());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void judgeStepShowsTheOrderAndSendsTheScore() throws Exception {
        Gateway.signIn("alice");
        // Stars and tags are keyed by score 4; the hours text is split across two views, hence the
        // newline between number and unit in the check.
        gateway.answer("mtop.milavan.station.stationproxy.getProxyOrderCommentInfo", "{\"model\":{\"targetName\":\"Bob\","
                + "\"consumedHours\":\"2小时\",\"fee\":3.5,\"starConstants\":{\"4\":\"good\"},\"tagConstants\":{\"4\":{\"11\":\"fast\"}}}}");
        gateway.answer("mtop.milavan.station.stationproxy.saveComment", "{\"model\":true}");
        // Fragment index 2 selects the judge step. Station id 5 is sent as stationId in the
        // comment-info request.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ROUTE)).putExtra(KEY_ENTRUST_SHOW_FRAGMENT, 2)
                .putExtra(KEY_ENTRUST_ORDER_ID, "P2").putExtra(KEY_STATION_ID, 5L);
        // Built directly rather than through Gateway.open because the step extras must be set on
        // the intent.
        EntrustOrderActivity activity = Robolectric.buildActivity(EntrustOrderActivity.class, intent).setup().visible().get();
        Gateway.idle();
        assertEquals(5, gateway.sent("mtop.milavan.station.stationproxy.getProxyOrderCommentInfo").getLongValue("stationId"));
        String shown = Gateway.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Bob") && shown.contains("3.5") && shown.contains("2\n小时"));

        // Submitting with no rating toasts and sends no saveComment request.
        activity.findViewById(R.id.st_crowd_source_judgepage_submit).performClick();
        assertEquals(activity.getString(R.string.st_evaluate_number_txt), ShadowToast.getTextOfLatestToast());
        assertEquals(null, gateway.sent("mtop.milavan.station.stationproxy.saveComment"));

        ((RatingBar) activity.findViewById(R.id.st_crowd_source_judgepage_stationjudge_layout_ratingbar)).setRating(4);
        activity.findViewById(R.id.st_crowd_source_judgepage_submit).performClick();
        Gateway.idle();
        JSONObject sent = gateway.sent("mtop.milavan.station.stationproxy.saveComment");
        assertEquals("P2", sent.getString("proxyOrderCode"));
        assertEquals(4, sent.getIntValue("score"));
        assertEquals(activity.getString(R.string.st_evaluate_commit_success_txt), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderStatusGivesItsLabelAndItsStep() throws Exception {
        // Each label depends on the status plus mask bits. ASSIGNED reads differently alone, with
        // the take-bag bit, and with take-bag plus complete-delivery. ARRIVED differs by which
        // party's evaluation bit is set.
        assertEquals("找人代取", getProxyOrderStatusDesc(CANCEL, 0));
        assertEquals("待抢单", getProxyOrderStatusDesc(CREATE, 0));
        assertEquals("待取件", getProxyOrderStatusDesc(ASSIGNED, 0));
        assertEquals("待派送", getProxyOrderStatusDesc(ASSIGNED, MASK_TAKE_BAG));
        assertEquals("待支付", getProxyOrderStatusDesc(ASSIGNED, MASK_TAKE_BAG | MASK_COMPLETE_DELIVERY));
        assertEquals("待评价", getProxyOrderStatusDesc(ARRIVED, MASK_EVALUATE_COURIER));
        assertEquals("代取详情", getProxyOrderStatusDesc(ARRIVED, MASK_EVALUATE_CLIENT));

        // A created order opens the web detail; an arrived one not yet judged opens the judge step.
        navToEntrustOrderPage(RuntimeEnvironment.getApplication(), CREATE, 0, null, 5, "P1", -1, null, null, null);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url").contains("proxyOrderCode=P1"));
        navToEntrustOrderPage(RuntimeEnvironment.getApplication(), ARRIVED, MASK_EVALUATE_COURIER, null, 5, "P2", -1, null, null, null);
        Intent judge = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EntrustOrderActivity.class.getName(), judge.getComponent().getClassName());
        // The judge intent carries fragment index 2 and the order code, the same extras the judge
        // test sets by hand.
        assertEquals(2, judge.getIntExtra(BizEntrustOrderStatusOperater.KEY_ENTRUST_SHOW_FRAGMENT, -1));
        assertEquals("P2", judge.getStringExtra(KEY_ENTRUST_ORDER_ID));
    }
}
