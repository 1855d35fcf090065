/*
 * Drives the evaluation step of the entrust order screen through the gateway rule. The scripted
 * detail answer decides whether the step is editable or read-only, and the save call's answer or
 * failure decides the toast. `open` builds the detail answer from a fixed name, hours and fee, the
 * test's own fields and the `STARS` table. It then starts the activity with a view intent for step
 * 3 of order P2 at station 5 and settles.
 */
package com.milavan.cainiaostation.fragments;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;
import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.EntrustOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.milavan.cainiaostation.activitys.AllEvaluationActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StationJudgeFragmentTest {

    static final String DETAIL = "mtop.milavan.station.stationproxy.getProxyOrderCommentInfo";
    static final String SAVE = "mtop.milavan.station.stationproxy.saveComment";
    /**
     * Maps each score to its label and, per score, tag ids to tag names. Score 5 has four tags, 51
     * to 54, which is one more than can be chosen.
     */
    static final String STARS = "\"starConstants\":{\"0\":\"none\",\"4\":\"good\",\"5\":\"best\"},"
            + "\"tagConstants\":{\"4\":{\"41\":\"fast\"},\"5\":{\"51\":\"a\",\"52\":\"b\",\"53\":\"c\",\"54\":\"d\"}}";

    @Rule
    public Gateway gateway = new Gateway();

    /** The entrust order screen's evaluation step for order P2 of station 5, as the order pages open it. */
    private EntrustOrderActivity open(String detail) throws Exception {
        Gateway.signIn("alice");
        // `detail` is spliced between the fee and `STARS`, so a non-empty `detail` must end with a
        // comma for the answer to stay valid JSON.
        gateway.answer(DETAIL, "{\"model\":{\"targetName\":\"Bob\",\"consumedHours\":\"2小时\",\"fee\":3," + detail + STARS + "}}");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://milavan.com/entrust_order"))
                .putExtra("entrust_show_fragment", 3).putExtra("entrust_order_id", "P2").putExtra("station_id", 5L);
        EntrustOrderActivity activity = Robolectric.buildActivity(EntrustOrderActivity.class, intent).setup().visible().get();
        settle();
        return activity;
    }

    @Test
    public void sendsTheStarsTheChosenTagsAndTheText() throws Exception {
        EntrustOrderActivity activity = open("");
        ((RatingBar) activity.findViewById(R.id.st_crowd_source_judgepage_stationjudge_layout_ratingbar)).setRating(5);
        settle();
        // Rating 5 must show the label "best" followed by its tags a to d, one per line in id
        // order.
        assertTrue(Gateway.texts(activity.getWindow().getDecorView()).contains("best\na\nb\nc\nd\n"));
        // at most three tags are chosen; a second tap takes one back
        for (int id : new int[]{51, 52, 53, 54, 51}) {
            // Tag views are looked up by tag id. Taps 51, 52 and 53 fill the three picks, 54 is
            // refused, and the final 51 takes 51 back. That leaves 52 and 53, the list asserted
            // below.
            activity.findViewById(id).performClick();
        }
        ((EditText) activity.findViewById(R.id.st_et_evaluate_content)).setText("nice");
        // A save answered with model false counts as not saved, which is why the commit-failed
        // toast is expected at the end.
        gateway.answer(SAVE, "{\"model\":false}");
        activity.findViewById(R.id.st_crowd_source_judgepage_submit).performClick();
        settle();

        JSONObject sent = gateway.sent(SAVE);
        assertEquals(5, sent.getIntValue("score"));
        assertEquals(Arrays.asList("52", "53"), sent.getJSONArray("tagIds").toJavaList(String.class));
        assertEquals("nice", sent.getString("evalText"));
        // The station id sent comes from the `station_id` extra of the opening intent.
        assertEquals(5, sent.getLongValue("stationId"));
        assertEquals(activity.getString(R.string.st_evaluate_commit_failed_txt), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEvaluatedOrderShowsItsEvaluationReadOnly() throws Exception {
        EntrustOrderActivity activity = open("\"commented\":true,\"score\":4,\"selectedTagIds\":[\"41\"],\"evalText\":\"nice\",");
        RatingBar stars = (RatingBar) activity.findViewById(R.id.st_crowd_source_judgepage_stationjudge_layout_ratingbar);
        // A commented order restores its score into the bar and makes it an indicator, so the user
        // can no longer change it.
        assertEquals(4f, stars.getRating(), 0f);
        assertTrue(stars.isIndicator());
        String shown = Gateway.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("good") && shown.contains("fast") && shown.contains("nice"));
        // The submit button is hidden, so a second evaluation cannot be sent.
        assertFalse(activity.findViewById(R.id.st_crowd_source_judgepage_submit).isShown());
    }

    @Test
    public void aRefusedSaveGivesTheServersMessage() throws Exception {
        EntrustOrderActivity activity = open("");
        ((RatingBar) activity.findViewById(R.id.st_crowd_source_judgepage_stationjudge_layout_ratingbar)).setRating(4);
        // The failure text after "::" is what the user is expected to see as the toast.
        gateway.fail(SAVE, "FAIL_BIZ_ERROR::too late");
        activity.findViewById(R.id.st_crowd_source_judgepage_submit).performClick();
        settle();
        assertEquals("too late", ShadowToast.getTextOfLatestToast());
    }
}
