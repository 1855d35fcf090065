/*
 * Tests the all-comments screen against the file-backed gateway: each test signs in, writes the
 * listComment answer, opens the screen by its route, and reads the result from views, adapters and
 * the request the gateway recorded. Because gateway.sent returns only the last request's data,
 * page numbers are checked straight after the load that caused them. An answer file keeps being
 * served until it is replaced, so every page after the first repeats the same comments. The
 * comment adapter also holds one row after its comments, and binding that row asks for the next
 * page.
 */
package com.milavan.cainiaostation.activitys;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.adapter.EvaluationContentAdapter;
import com.milavan.cainiaostation.net.domain.EvaluationTagDTO;
import com.milavan.cainiaostation.net.domain.TopEvaluationDTO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AllEvaluationActivityTest {

    /**
     * Also the gateway's file name: its answer goes to API.json and the recorded request to
     * API.request.json.
     */
    static final String API = "mtop.milavan.station.stationcomment.listComment";
    /**
     * Two tags with counts 3 and 5 and two comments, Bob then Ann; every page served from it
     * repeats both comments.
     */
    static final String PAGE = "{\"model\":{\"tags\":[{\"id\":\"t1\",\"content\":\"fast\",\"count\":3},{\"id\":\"t2\",\"content\":\"kind\",\"count\":5}],"
            + "\"commentList\":[{\"name\":\"Bob\",\"content\":\"very fast\",\"star\":4},{\"name\":\"Ann\",\"content\":\"ok\",\"star\":5}]}}";

    @Rule
    public Gateway gateway = new Gateway();

    /** Lets the list lay out (binding its loading row asks for the next page) and the answers come. */
    public static void settle() {
        // Twenty steps of 50 ms, one second in all, so work posted during one step, such as a
        // request started by binding the loading row, runs in a later step.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static EvaluationContentAdapter comments(AllEvaluationActivity activity) {
        // getItem indexes comments from 0; the loading row comes after them in getCount.
        return (EvaluationContentAdapter) ((ListView) activity.findViewById(R.id.st_all_evaluation_list)).getAdapter();
    }

    @Test
    public void showsHotTagsAndPagedCommentsAndOpensMyEvaluations() throws Exception {
        Gateway.signIn("alice");
        gateway.answer(API, PAGE);
        AllEvaluationActivity activity = Gateway.open("guoguo://go/allComment", AllEvaluationActivity.class);
        settle();
        String shown = Gateway.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("全部\nfast\n(3)\nkind\n(5)") && shown.contains("Bob") && shown.contains("very fast"));
        // The first load asks for page 1.
        assertEquals(1, gateway.sent(API).getIntValue("pageIndex"));
        // scrolling to the loading row asks for the next page, which is appended
        ListView list = (ListView) activity.findViewById(R.id.st_all_evaluation_list);
        // Selecting the last position brings the loading row into view; binding it asks for page
        // 2.
        list.setSelection(list.getCount() - 1);
        settle();
        assertEquals(2, gateway.sent(API).getIntValue("pageIndex"));
        // Page 2 repeats PAGE and is appended after Bob and Ann, so position 2 is Bob again.
        assertEquals("Bob", ((TopEvaluationDTO) comments(activity).getItem(2)).getName());

        activity.findViewById(R.id.st_join_my_evaluation_view).performClick();
        // The click starts the next screen through the shadow activity, which records the intent
        // instead of starting it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyEvaluationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void choosingATagReloadsTheListForThatTag() throws Exception {
        Gateway.signIn("alice");
        gateway.answer(API, PAGE);
        AllEvaluationActivity activity = Gateway.open("guoguo://go/allComment", AllEvaluationActivity.class);
        settle();
        // Replaced before the tag click, so every load for the tag gets the one-comment answer
        // with Cid.
        gateway.answer(API, "{\"model\":{\"tags\":[{\"id\":\"t1\",\"content\":\"fast\",\"count\":3},{\"id\":\"t2\",\"content\":\"kind\",\"count\":5}],"
                + "\"commentList\":[{\"name\":\"Cid\",\"content\":\"so kind\",\"star\":5}]}}");
        GridView tags = (GridView) activity.findViewById(R.id.st_evaluation_hot_tag_view);
        // The shown texts put one tag before fast, so position 0 is that leading tag, 1 is t1 and
        // 2 is t2.
        tags.performItemClick(tags.getChildAt(2), 2, 2);
        settle();

        // Read after settling, so it holds the last page the tag's loads asked for. Each
        // one-comment page that binds the loading row asks for one more, so that page number
        // equals the comment count, which is the adapter count minus the loading row.
        JSONObject sent = gateway.sent(API);
        assertEquals("t2", sent.getString("tag"));
        assertTrue(((EvaluationTagDTO) tags.getAdapter().getItem(2)).isSelect());
        assertFalse(((EvaluationTagDTO) tags.getAdapter().getItem(0)).isSelect());
        // the tag's first page replaced the earlier comments
        assertEquals("Cid", ((TopEvaluationDTO) comments(activity).getItem(0)).getName());
        // page 1 of the tag and the pages after it, one comment each
        assertEquals(sent.getIntValue("pageIndex"), comments(activity).getCount() - 1);
    }

    @Test
    public void aFailedNextPageKeepsTheListAndIsAskedForAgain() throws Exception {
        Gateway.signIn("alice");
        gateway.answer(API, PAGE);
        AllEvaluationActivity activity = Gateway.open("guoguo://go/allComment", AllEvaluationActivity.class);
        settle();
        // From here on every request fails, including the page-2 request started by the scroll
        // below.
        gateway.fail(API, "FAIL_BIZ_ERROR::busy");
        ListView list = (ListView) activity.findViewById(R.id.st_all_evaluation_list);
        list.setSelection(list.getCount() - 1);
        settle();
        // Page 2 was asked for and failed.
        assertEquals(2, gateway.sent(API).getIntValue("pageIndex"));
        // the loaded comments and tags stay on the screen
        assertTrue(list.isShown());
        assertTrue(activity.findViewById(R.id.st_evaluation_hot_tag_view).isShown());
        // Page 1's comments remain at the start of the adapter.
        assertEquals("Bob", ((TopEvaluationDTO) comments(activity).getItem(0)).getName());

        // scrolling back to the loading row tries again
        gateway.answer(API, PAGE);
        // Scrolling away and back binds the loading row again; the retry still asks for page 2, so
        // the failed page did not advance the page number.
        list.setSelection(0);
        settle();
        list.setSelection(list.getCount() - 1);
        settle();
        assertEquals(2, gateway.sent(API).getIntValue("pageIndex"));
        assertEquals("Bob", ((TopEvaluationDTO) comments(activity).getItem(2)).getName());
    }

    @Test
    public void errorAnswerShowsTheEmptyState() throws Exception {
        Gateway.signIn("alice");
        // Written before the screen opens, so its very first load fails.
        gateway.fail(API, "FAIL_BIZ_ERROR::busy");
        AllEvaluationActivity activity = Gateway.open("guoguo://go/allComment", AllEvaluationActivity.class);
        // No settle is needed, because Gateway.open already idles the main looper after starting
        // the activity.
        assertFalse(activity.findViewById(R.id.st_all_evaluation_list).isShown());
        String shown = Gateway.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains(activity.getString(R.string.st_home_not_evaluation_msg_txt)));
    }
}
