/*
 * Checks which content the station page builds from two static navigation settings: a Weex
 * fragment by default, a web-view fragment when the type is h5. Each test sets the statics, builds
 * the page, idles the looper and looks up the fragment in the station_activity_content container.
 * The statics are global, so they are cleared after every test.
 */
package com.milavan.cainiaostation.activitys;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.R;
import com.milavan.commonlibrary.navigation.constant.NavigationConstant;
import com.milavan.wireless.mvp.activities.base.BaseNewWebviewFragment;
import com.milavan.wireless.mvp.activities.base.BaseWeexFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StationWeexActivityTest {

    @After
    public void reset() {
        // Both settings are process-wide statics; resetting them to empty leaves the next test
        // with no page configured, which the Weex test depends on.
        NavigationConstant.STATION_TYPE = "";
        NavigationConstant.STATION_URL = "";
    }

    private StationWeexActivity open() {
        StationWeexActivity page = Robolectric.buildActivity(StationWeexActivity.class).setup().visible().get();
        Gateway.idle();
        return page;
    }

    private Fragment content(StationWeexActivity page) {
        return page.getSupportFragmentManager().findFragmentById(R.id.station_activity_content);
    }

    /** With no page configured, the default Weex URL reaches the renderer, the left button is hidden; back closes it. */
    @Test
    public void weexUrlOpensWeexPage() {
        StationWeexActivity page = open();
        assertTrue(content(page) instanceof BaseWeexFragment);
        String shown = Gateway.texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains(NavigationConstant.STATION_DEFAULT_URL));
        assertEquals(View.GONE, page.getTopBar().getLeftButton().getVisibility());
        // Back is consumed, returning true, and finishes the page.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertTrue(page.isFinishing());
    }

    /** An H5 page goes to the web view, which loads its URL; the Weex top bar is then absent. */
    @Test
    public void h5UrlOpensWebView() {
        // Set before open, so they are in place when the page is built.
        NavigationConstant.STATION_TYPE = "h5";
        NavigationConstant.STATION_URL = "https://h5.milavan.com/station/my-station.html";
        StationWeexActivity page = open();
        BaseNewWebviewFragment fragment = (BaseNewWebviewFragment) content(page);
        assertEquals(NavigationConstant.STATION_URL, shadowOf(fragment.getWebView()).getLastLoadedUrl());
        // In the h5 case the page has no top bar and getTopBar returns null.
        assertNull(page.getTopBar());
    }
}
