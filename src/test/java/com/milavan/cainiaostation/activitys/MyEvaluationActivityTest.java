/*
 * Drives the screen listing the signed-in user's own evaluations through its route, with the
 * gateway stubbing the API. It checks the fields sent, the rendered rows, paging when the list is
 * scrolled to its end, and the empty state after an error or a null answer. Each test stubs the
 * answer before opening the route and calls settle before reading views or requests. Only the last
 * test skips signing in: then no request goes out and the screen finishes.
 */
package com.milavan.cainiaostation.activitys;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.net.domain.TopEvaluationDTO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.milavan.cainiaostation.activitys.AllEvaluationActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyEvaluationActivityTest {

    static final String API = "mtop.milavan.station.stationcomment.listMyComment";
    static final String ROUTE = "guoguo://go/myComment";

    @Rule
    public Gateway gateway = new Gateway();

    @Test
    public void showsMyEvaluationsWithTheirPackagesAndPages() throws Exception {
        Gateway.signIn("alice");
        // Two evaluations, and only the first carries a package item, so the second shows that a
        // row without an item still renders.
        gateway.answer(API, "{\"model\":[{\"name\":\"alice\",\"content\":\"great\",\"star\":5,"
                + "\"item\":{\"name\":\"Book\",\"pickupTime\":\"2026.01.02\"}},{\"name\":\"alice\",\"content\":\"fine\",\"star\":3}]}");
        MyEvaluationActivity activity = Gateway.open(ROUTE + "?stationId=42", MyEvaluationActivity.class);
        settle();
        String shown = Gateway.texts(activity.getWindow().getDecorView());
        // The first row's text runs content, package name, then the labelled pickup time, in that
        // order.
        assertTrue(shown, shown.contains("great\nBook\n取件时间：2026.01.02\n") && shown.contains("fine"));
        assertEquals(42, gateway.sent(API).getLongValue("stationId"));
        assertEquals(1, gateway.sent(API).getIntValue("pageIndex"));

        ListView list = (ListView) activity.findViewById(R.id.st_my_evaluation_list_view);
        // Selecting the last position (count minus one) asks for the next page. The stub is
        // unchanged, so page 2 brings the same two evaluations again.
        list.setSelection(list.getCount() - 1);
        settle();
        assertEquals(2, gateway.sent(API).getIntValue("pageIndex"));
        // Position 2 is the first item of the second page, the repeated "great" evaluation, so
        // page 2 was appended after the two first-page items.
        assertEquals("great", ((TopEvaluationDTO) list.getAdapter().getItem(2)).getContent());
    }

    @Test
    public void errorAnswerShowsTheEmptyState() throws Exception {
        Gateway.signIn("alice");
        gateway.fail(API, "FAIL_BIZ_ERROR::busy");
        MyEvaluationActivity activity = Gateway.open(ROUTE, MyEvaluationActivity.class);
        settle();
        assertFalse(activity.findViewById(R.id.st_my_evaluation_list_view).isShown());
        assertTrue(activity.findViewById(R.id.st_my_evaluation_find_station_empty).isShown());
    }

    @Test
    public void answerWithoutDataShowsTheEmptyState() throws Exception {
        Gateway.signIn("alice");
        // A literal null body: page 1 is still requested, but there is no list to show.
        gateway.answer(API, "null");
        MyEvaluationActivity activity = Gateway.open(ROUTE, MyEvaluationActivity.class);
        settle();
        assertEquals(1, gateway.sent(API).getIntValue("pageIndex"));
        assertFalse(activity.findViewById(R.id.st_my_evaluation_list_view).isShown());
        assertTrue(activity.findViewById(R.id.st_my_evaluation_find_station_empty).isShown());
    }

    @Test
    public void signedOutTheScreenCloses() throws Exception {
        gateway.answer(API, "{\"model\":[]}");
        MyEvaluationActivity activity = Gateway.open(ROUTE, MyEvaluationActivity.class);
        settle();
        // Without a sign-in no request is recorded, so sent returns null.
        assertEquals(null, gateway.sent(API));
        assertTrue(activity.isFinishing());
    }
}
