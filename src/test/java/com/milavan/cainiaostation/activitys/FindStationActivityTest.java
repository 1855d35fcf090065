/*
 * Robolectric tests for the station search screen: the area picker, keyword search, paging, the
 * detail link, location-off, and empty or failed results. AREAS answers the area tree and SEARCH
 * answers the station pages. page, SEARCH and unregister are also used by the picker test. The
 * screens share a presenter from StationInjectContainer that stays on EventBus, so every test ends
 * by unregistering it and its business. Paging appends to the list: in the first test the next
 * page's first station lands at index 6.
 */
package com.milavan.cainiaostation.activitys;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.view.StationScrollerNumberPicker;
import com.milavan.cainiaostation.activitys.presenter.StationInjectContainer;
import com.milavan.cainiaostation.activitys.presenter.impl.FindStationPresentImpl;
import com.milavan.cainiaostation.net.domain.MBStationDTO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Find a station: area picker, keyword, paged results, the detail page, and the failures shown. */
@RunWith(RobolectricTestRunner.class)
public class FindStationActivityTest {
    static final String SEARCH = "mtop.milavan.station.stationinfo.searchStations";
    static final String AREAS = "mtop.cnwireless.CNAddressService.queryDivision";
    /**
     * A tree keyed by parent id with one province, one city and one district, so confirming the
     * picker resolves to district 330106.
     */
    static final String AREA_DATA = "{\"data\":{\"version\":3,\"addressArea\":{"
            + "\"1\":[{\"areaId\":\"330000\",\"areaName\":\"Zhejiang\",\"fatherAreaId\":\"1\"}],"
            + "\"330000\":[{\"areaId\":\"330100\",\"areaName\":\"Hangzhou\",\"fatherAreaId\":\"330000\"}],"
            + "\"330100\":[{\"areaId\":\"330106\",\"areaName\":\"Xihu\",\"fatherAreaId\":\"330100\"}]}}}";

    @Rule
    public Gateway gateway = new Gateway();

    /** A page of stations named as given, ids from 10 on; enough of them fill the list. */
    static String page(String... names) {
        // For example, page("A1", "A2") gives ids 10 and 11, both at distance 350; page() gives an
        // empty model.
        StringBuilder model = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            model.append(i == 0 ? "" : ",").append("{\"stationId\":").append(10 + i)
                    .append(",\"stationName\":\"").append(names[i]).append("\",\"distance\":350}");
        }
        return "{\"success\":true,\"model\":[" + model + "]}";
    }

    /** The screens register the shared presenter and its business; take them off the bus. */
    @After
    public void unregister() {
        // A null view fetches the same shared instance the screens registered.
        FindStationPresentImpl presenter = StationInjectContainer.getFindStationRequest(RuntimeEnvironment.getApplication(), null);
        presenter.unregisterEventBus();
        presenter.getBusiness().unregisterEventBus();
    }

    static FindStationActivity open() {
        return Gateway.open("guoguo://go/findStation", FindStationActivity.class);
    }

    static String name(ListView list, int position) {
        // Reads the adapter item rather than a child view, so rows scrolled off screen still
        // count.
        return ((MBStationDTO) list.getAdapter().getItem(position)).getStationName();
    }

    @Test
    public void searchesByTypeAndKeywordAndAppendsTheNextPage() throws Exception {
        gateway.answer(AREAS, AREA_DATA).answer(SEARCH, page("A1", "A2", "A3", "A4", "A5", "A6"));
        FindStationActivity activity = open();
        ListView list = (ListView) activity.findViewById(R.id.listView_find_station_result);
        // Each row's text shows the station name above its distance.
        assertTrue(Gateway.texts(list).contains("A1\n350米"));
        // The first automatic search sends an empty keyword.
        assertEquals("", gateway.sent(SEARCH).getString("keyword"));

        gateway.answer(SEARCH, page("K1", "K2", "K3", "K4", "K5", "K6"));
        ((Spinner) activity.findViewById(R.id.find_station_search_type)).setSelection(0);
        Gateway.idle();
        EditText edit = (EditText) activity.findViewById(R.id.find_station_search_edit);
        edit.setText("west");
        // Enter in the edit box runs the search; a new keyword restarts at pageIndex 1 and
        // replaces the list.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Gateway.idle();
        assertEquals("west", gateway.sent(SEARCH).getString("keyword"));
        assertEquals(1, gateway.sent(SEARCH).getIntValue("keywordType"));
        assertEquals(1, gateway.sent(SEARCH).getIntValue("pageIndex"));
        assertEquals("K1", name(list, 0));

        gateway.answer(SEARCH, page("N1"));
        // Selecting the last row loads page 2, which is appended after the six K stations.
        list.setSelection(list.getCount() - 1);
        Gateway.idle();
        assertEquals(2, gateway.sent(SEARCH).getIntValue("pageIndex"));
        assertEquals("K1", name(list, 0));
        assertEquals("N1", name(list, 6));
    }

    @Test
    public void thePickedAreaIsSearched() throws Exception {
        gateway.answer(AREAS, AREA_DATA).answer(SEARCH, page("A1"));
        FindStationActivity activity = open();
        activity.findViewById(R.id.s_province).performClick();
        ViewGroup picker = (ViewGroup) activity.findViewById(R.id.find_station_city_picker);
        // The shipped areas come first (Beijing); the answer's Zhejiang replaces the shipped one.
        ((StationScrollerNumberPicker) picker.findViewById(R.id.province)).setDefault(1);
        // With the province moved to index 1, confirming sends the nested district code.
        picker.findViewById(R.id.city_picker_confirm).performClick();
        Gateway.idle();
        assertEquals("330106", gateway.sent(SEARCH).getString("areaCode"));
        assertEquals("Zhejiang", ((TextView) activity.findViewById(R.id.s_province)).getText().toString());
        assertEquals("Xihu", ((TextView) activity.findViewById(R.id.s_district)).getText().toString());
    }

    @Test
    public void withoutAnAnswerTheShippedAreasArePicked() throws Exception {
        // No AREAS answer is queued, so the picker keeps its shipped areas, and confirming the
        // defaults sends 110101.
        gateway.answer(SEARCH, page("A1"));
        FindStationActivity activity = open();
        activity.findViewById(R.id.s_city).performClick();
        activity.findViewById(R.id.city_picker_confirm).performClick();
        Gateway.idle();
        assertEquals("110101", gateway.sent(SEARCH).getString("areaCode"));
    }

    @Test
    public void aStationOpensItsDetailPage() throws Exception {
        Gateway.signIn("alice");
        gateway.answer(AREAS, AREA_DATA).answer(SEARCH, page("A1"));
        FindStationActivity activity = open();
        ListView list = (ListView) activity.findViewById(R.id.listView_find_station_result);
        // The row's left part opens the detail page for stationId 10, the first id from page.
        list.getChildAt(0).findViewById(R.id.l_station_item_left_layout).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(StationDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The started intent is replayed into StationDetailActivity so that its basic-info request
        // can be checked; closeAll runs afterwards.
        StationDetailActivityTest.start(StationDetailActivity.class, detail);
        assertEquals(10L, gateway.sent(StationActivityTest.BASIC).getLongValue("stationId"));
        StationDetailActivityTest.closeAll();
    }

    @Test
    public void withLocationOffItAsksToTurnItOn() throws Exception {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, the refresh frame is hidden and the open-location button starts the
        // location settings screen.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        FindStationActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.st_find_station_ptr_frame).getVisibility());
        activity.findViewById(R.id.find_station_open_location_button).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void noResultShowsTheEmptyView() throws Exception {
        // An empty page shows the empty view's no-station text.
        gateway.answer(SEARCH, page());
        FindStationActivity activity = open();
        assertTrue(Gateway.texts(activity.findViewById(R.id.find_station_empty)).contains("附近没有找到驿站"));
    }

    @Test
    public void aRefusedSearchShowsTheServerMessage() throws Exception {
        // A FAIL_BIZ_ code with text after '::' toasts that text, and the empty view is still
        // shown.
        gateway.fail(SEARCH, "FAIL_BIZ_AREA::地区暂不支持");
        FindStationActivity activity = open();
        assertEquals("地区暂不支持", ShadowToast.getTextOfLatestToast());
        assertTrue(Gateway.texts(activity.findViewById(R.id.find_station_empty)).contains("附近没有找到驿站"));
    }

    @Test
    public void noAnswerShowsTheSystemError() throws Exception {
        // With no answer queued, the search fails and the screen toasts its system-error text.
        open();
        assertEquals("系统错误，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
