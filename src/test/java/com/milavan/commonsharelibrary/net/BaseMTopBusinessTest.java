/*
 * Points the remote business layer at a temporary folder, where an API's answer is a file named
 * after the API plus ".json". It then checks how two business classes deliver answers. One test
 * sends two reverse geocoding requests from one business and expects a single result at the
 * callback. The other sends two typed requests at once and expects each to report under its own
 * type, through events this test receives on the default EventBus. The after hook clears the
 * gateway property.
 */
package com.milavan.commonsharelibrary.net;

import android.os.Looper;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.HomeEvaluationDataEvent;
import com.milavan.cainiaostation.net.request.HomeMainExtraInformationBusiness;
import com.milavan.commonsharelibrary.net.callback.IReverseGeoCodingCallback;
import com.milavan.commonsharelibrary.net.domain.STAddressInfo;
import com.milavan.commonsharelibrary.net.request.ReverseGeoCodingBusiness;
import com.taobao.login4android.Login;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseMTopBusinessTest {

    @Rule
    public TemporaryFolder gateway = new TemporaryFolder();

    @After
    public void tearDown() {
        System.clearProperty(RemoteBusiness.GATEWAY_PROPERTY);
    }

    private void answer(String json) throws Exception {
        answer("mtop.cnwireless.CNAddressService.reverseGeoCoding", json);
    }

    private void answer(String api, String json) throws Exception {
        // Writes the answer as UTF-8 into the gateway folder, replacing any earlier answer for the
        // same API.
        Files.write(new File(gateway.getRoot(), api + ".json").toPath(), json.getBytes("UTF-8"));
    }

    /**
     * Filled by the `onEvent` methods below in arrival order, only while this test is registered
     * on the default EventBus.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * The name `onEvent` is how this EventBus finds subscriber methods, so these methods must keep
     * it.
     */
    public void onEvent(HomeEvaluationDataEvent event) {
        events.add("evaluation");
    }

    public void onEvent(BaseErrorEvent event) {
        // The request type tells which of the side-by-side requests failed.
        events.add("error " + event.getErrorEvent().getRequestType());
    }

    @Test
    public void newerRequestDropsTheOlderOnesAnswer() throws Exception {
        System.setProperty(RemoteBusiness.GATEWAY_PROPERTY, gateway.getRoot().getPath());
        final List<String> got = new ArrayList<>();
        ReverseGeoCodingBusiness business = new ReverseGeoCodingBusiness(RuntimeEnvironment.getApplication(), 1,
                new IReverseGeoCodingCallback() {
                    @Override
                    public void onSuccess(STAddressInfo addressInfo) {
                        got.add("address");
                    }

                    @Override
                    public void onError() {
                        got.add("no address");
                    }
                });
        // The first answer has no data and the second an empty data object. Only one "address"
        // arrives, so the first request reports neither success nor error.
        answer("{\"ret\":[\"SUCCESS::ok\"]}");
        business.reverseGeoCoding(31.2, 121.4);
        answer("{\"ret\":[\"SUCCESS::ok\"],\"data\":{}}");
        business.reverseGeoCoding(31.3, 121.5);
        shadowOf(Looper.getMainLooper()).idle();
        // Unregistering keeps this business from receiving events in later tests.
        business.unregisterEventBus();

        assertEquals(Collections.singletonList("address"), got);
    }

    @Test
    public void typedRequestsSideBySideReportWithTheirOwnType() throws Exception {
        System.setProperty(RemoteBusiness.GATEWAY_PROPERTY, gateway.getRoot().getPath());
        Gateway.signIn("alice");
        // The basic call is answered with a business error and the extra call with an empty model,
        // so each outcome can be traced to its request.
        answer("mtop.milavan.station.stationtab.getMainPageBasic", "{\"ret\":[\"FAIL_BIZ_ERROR::no station\"]}");
        answer("mtop.milavan.station.stationtab.getMainPageExtra", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{}}}");
        HomeMainExtraInformationBusiness business = new HomeMainExtraInformationBusiness(RuntimeEnvironment.getApplication());
        business.registeEventBus();
        EventBus.getDefault().register(this);
        // the station page asks for the basic (90015) and the extra (90016) data at once
        business.getHomeExtraMainBasicInformation(30.5, 120.25, 7, false);
        business.getHomeMainExtraInformation(30.5, 120.25, 7);
        // One idle after both calls lets both answers arrive in the same pass, which is where
        // mixing up their types would show.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);
        business.unregisterEventBus();
        // Logging out keeps the signed-in state from reaching other tests.
        Login.logout(RuntimeEnvironment.getApplication());

        // The basic call's failure must be tagged with its own type, and the extra call's success
        // must arrive only as an evaluation event, with no error for it.
        assertEquals(Arrays.asList("error 90015", "evaluation"), events);
    }
}
