/*
 * Checks the list of picked-up orders still awaiting an evaluation: the row text, and that
 * pressing a row's evaluate button starts the web page activity. That web page is built by
 * Robolectric from the captured intent so its web view's last loaded URL can be parsed. The URL's
 * query parameters carry the order's codes and the user's id. The second test covers both an empty
 * model and a failed call, and opens a fresh activity after swapping the stub.
 */
package com.milavan.cainiaostation.activitys;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.R;
import com.milavan.commonsharelibrary.activity.BaseH5Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.milavan.cainiaostation.activitys.AllEvaluationActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotEvaluationActivityTest {

    static final String API = "mtop.milavan.station.stationcomment.listNotCommented";
    static final String ROUTE = "guoguo://go/unfinishedComment";

    @Rule
    public Gateway gateway = new Gateway();

    @Test
    public void listsOrdersAndAnOrderOpensItsEvaluationPage() throws Exception {
        Gateway.signIn("alice");
        // ratedObjCode, stationId and lpOrderCode come back as the URL's rateObjCode, ratedCode
        // and orderCode below. owner and cpCode are not checked.
        gateway.answer(API, "{\"model\":[{\"name\":\"Book\",\"pickupTime\":\"2026.01.02\",\"owner\":\"o1\",\"stationId\":\"42\","
                + "\"ratedObjCode\":\"r1\",\"cpCode\":\"cp\",\"lpOrderCode\":\"LP9\"}]}");
        NotEvaluationActivity activity = Gateway.open(ROUTE, NotEvaluationActivity.class);
        settle();
        String shown = Gateway.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Book\n取件时间：2026.01.02\n" + activity.getString(R.string.st_order_evaluation_txt)));

        ((ListView) activity.findViewById(R.id.st_evaluate_not_listview)).getChildAt(0)
                .findViewById(R.id.st_evaluation_station_button_view).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseH5Activity.class.getName(), web.getComponent().getClassName());
        // setup runs the page's lifecycle from the captured intent, so its web view has a URL to
        // report.
        BaseH5Activity page = Robolectric.buildActivity(BaseH5Activity.class, web).setup().get();
        Uri opened = Uri.parse(shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("/station/evaluation.html", opened.getPath());
        assertEquals("LP9", opened.getQueryParameter("orderCode"));
        assertEquals("42", opened.getQueryParameter("ratedCode"));
        assertEquals("r1", opened.getQueryParameter("rateObjCode"));
        // rateCode is the signed-in user's id as the login library reports it, not a field of the
        // order.
        assertEquals(com.taobao.login4android.Login.getUserId(), opened.getQueryParameter("rateCode"));
    }

    @Test
    public void noOrderOrAnErrorShowsTheEmptyState() throws Exception {
        Gateway.signIn("alice");
        gateway.answer(API, "{\"model\":[]}");
        NotEvaluationActivity activity = Gateway.open(ROUTE, NotEvaluationActivity.class);
        settle();
        assertTrue(activity.findViewById(R.id.st_not_evaluation_find_station_empty).isShown());

        gateway.fail(API, "FAIL_BIZ_ERROR::busy");
        // A new activity is opened because the first one has already shown its answer, and the new
        // stub only applies to requests made after it.
        activity = Gateway.open(ROUTE, NotEvaluationActivity.class);
        settle();
        assertFalse(activity.findViewById(R.id.st_evaluate_not_listview).isShown());
        assertTrue(activity.findViewById(R.id.st_not_evaluation_find_station_empty).isShown());
    }
}
