package com.milavan.cainiaostation.activitys;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.ListView;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        // the evaluation is a web page of the host app: its web container answers web links
        ComponentName web = new ComponentName(RuntimeEnvironment.getApplication(), "host.WebActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        filter.addDataScheme("http");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(web);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(web, filter);
        Gateway.signIn("alice");
        gateway.answer(API, "{\"model\":[{\"name\":\"Book\",\"pickupTime\":\"2026.01.02\",\"owner\":\"o1\",\"stationId\":\"42\","
                + "\"ratedObjCode\":\"r1\",\"cpCode\":\"cp\",\"lpOrderCode\":\"LP9\"}]}");
        NotEvaluationActivity activity = Gateway.open(ROUTE, NotEvaluationActivity.class);
        settle();
        String shown = Gateway.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Book\n取件时间：2026.01.02\n" + activity.getString(R.string.st_order_evaluation_txt)));

        ((ListView) activity.findViewById(R.id.st_evaluate_not_listview)).getChildAt(0)
                .findViewById(R.id.st_evaluation_station_button_view).performClick();
        Uri opened = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("/station/evaluation.html", opened.getPath());
        assertEquals("LP9", opened.getQueryParameter("orderCode"));
        assertEquals("42", opened.getQueryParameter("ratedCode"));
        assertEquals("r1", opened.getQueryParameter("rateObjCode"));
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
        activity = Gateway.open(ROUTE, NotEvaluationActivity.class);
        settle();
        assertFalse(activity.findViewById(R.id.st_evaluate_not_listview).isShown());
        assertTrue(activity.findViewById(R.id.st_not_evaluation_find_station_empty).isShown());
    }
}
