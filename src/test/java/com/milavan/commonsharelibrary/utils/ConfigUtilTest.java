/*
 * Checks that StationH5Util.getUrl picks the my-station page host from the env_flag preference and
 * appends the given name and value as a query, e.g. ("stationId", 5) becomes "?stationId=5".
 */
package com.milavan.commonsharelibrary.utils;

import android.content.Context;

import com.milavan.commonsharelibrary.etc.UrlEnvEnum;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ConfigUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private String urlIn(String env) {
        if (env != null) {
            // commit writes synchronously, so the flag is stored before getUrl reads it. With null
            // nothing is written, so the flag stays as earlier calls left it; the test's unset
            // case works only because it comes first.
            SharePreferenceHelper.getInstance(context).getSharedPreferences().edit().putString("env_flag", env).commit();
        }
        return StationH5Util.getUrl(context, UrlEnvEnum.GUOGUO_MY_STATION_URL, "stationId", 5);
    }

    /** env_flag picks the environment's URL: unset is test, "pre" the pre-release host, an unknown one production. */
    @Test
    public void environmentSwitchesUrl() {
        assertEquals("http://test.milavan.com/station/my-station.html?stationId=5", urlIn(null));
        assertEquals("https://h5.milavan.com/station/my-station.html?stationId=5", urlIn("online"));
        assertEquals("http://pre.milavan.com/station/my-station.html?stationId=5", urlIn("pre"));
        // "daily" is not a recognised flag, so like "online" it yields the production https host.
        assertEquals("https://h5.milavan.com/station/my-station.html?stationId=5", urlIn("daily"));
    }
}
