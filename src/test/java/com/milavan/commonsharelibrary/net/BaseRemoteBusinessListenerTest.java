/*
 * Tests how the remote-business listener turns gateway answers into error events, a
 * session-expired broadcast or success callbacks. setUp points the RemoteBusiness gateway system
 * property at a per-test temporary folder and registers the test on the default EventBus, so
 * onEvent gathers every ErrorEvent posted during a test; tearDown undoes both in reverse order.
 * reverseGeoCoding places the answer file in that folder, starts the request and drains the main
 * looper, so callbacks have run before any assertion. The third test bypasses the gateway and
 * feeds fabricated responses straight into a listener subclass.
 */
package com.milavan.commonsharelibrary.net;

import android.content.Intent;
import android.os.Looper;

import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.request.ReverseGeoCodingBusiness;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import org.junit.After;
import org.junit.Before;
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
import java.util.List;

import de.greenrobot.event.EventBus;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseRemoteBusinessListenerTest {

    /**
     * A fresh empty folder for each test, so an answer file written by one test never answers
     * another test's request.
     */
    @Rule
    public TemporaryFolder gateway = new TemporaryFolder();

    /**
     * JUnit makes a new instance per test, so this list starts empty in each test.
     */
    private final List<ErrorEvent> errors = new ArrayList<>();

    @Before
    public void setUp() {
        // The rule has created the folder before @Before runs, so getRoot is valid here, ahead of
        // any request.
        System.setProperty(RemoteBusiness.GATEWAY_PROPERTY, gateway.getRoot().getPath());
        // EventBus 2 finds subscriber methods by the onEvent name, so renaming onEvent would
        // silently stop events from being collected.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default bus is process-wide, so without this it would keep this instance and feed
        // later tests' events into its list.
        EventBus.getDefault().unregister(this);
        // Clearing the property keeps later test classes from pointing at a folder that no longer
        // exists.
        System.clearProperty(RemoteBusiness.GATEWAY_PROPERTY);
    }

    public void onEvent(ErrorEvent event) {
        errors.add(event);
    }

    /** Answers the reverse geo-coding call with the given ret (none: no answer file) and runs it. */
    private void reverseGeoCoding(String ret) throws Exception {
        // With null no file is written, so the call gets no answer; the first test expects that to
        // come back as a network error.
        if (ret != null) {
            Files.write(new File(gateway.getRoot(), "mtop.cnwireless.CNAddressService.reverseGeoCoding.json").toPath(),
                    ("{\"ret\":[\"" + ret + "\"]}").getBytes("UTF-8"));
        }
        // 7 is the request type that the first test reads back through getRequestType.
        new ReverseGeoCodingBusiness(RuntimeEnvironment.getApplication(), 7).reverseGeoCoding(31.2, 121.4);
        // Runs queued main-looper tasks so response delivery and event posting are done when this
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void networkAndSystemErrorsAreToldApart() throws Exception {
        // Order matters: errors.get(0) is the no-answer case and errors.get(1) the
        // service-unavailable one.
        reverseGeoCoding(null);
        reverseGeoCoding("FAIL_SYS_SERVICE_UNAVAILABLE::busy");

        // Each call yields exactly one event, so two calls give a size of 2.
        assertEquals(2, errors.size());
        assertEquals(ErrorEvent.ERROR_TYPE_NETWORK, errors.get(0).getErrorType());
        assertTrue(errors.get(0).isNetworkError());
        assertEquals(ErrorEvent.ERROR_TYPE_SYSTEM, errors.get(1).getErrorType());
        assertEquals(false, errors.get(1).isNetworkError());
        assertEquals(7, errors.get(1).getRequestType());
    }

    @Test
    public void invalidSessionIsBroadcastInsteadOfReported() throws Exception {
        // A session-expired ret is expected to produce a broadcast, not an ErrorEvent.
        reverseGeoCoding("FAIL_SYS_SESSION_EXPIRED::expired");

        // Robolectric records every broadcast sent through the application on its shadow.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("com.milavan.cainiaostation.SESSION_EXPIRED", sent.get(0).getAction());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void expiredCacheAnswersInARowAreReportedOnce() {
        final List<MtopResponse> reported = new ArrayList<>();
        // The listener's own onSuccess(int, MtopResponse, BaseOutDo, Object), called below,
        // decides which answers reach this overridden callback, and reported keeps whatever gets
        // through.
        BaseRemoteBusinessListener listener = new BaseRemoteBusinessListener(RuntimeEnvironment.getApplication()) {
            @Override
            public void onSuccess(MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o, int requestType) {
                reported.add(mtopResponse);
            }

            @Override
            public void onError(MtopResponse mtopResponse, Object object, int requestType) {
            }

            @Override
            public void onNoNetWorkError(MtopResponse mtopResponse, Object o, int requestType) {
            }

            @Override
            public void onSystemError(MtopResponse mtopResponse, Object o, int requestType) {
            }
        };
        MtopResponse expired1 = from(MtopResponse.ResponseSource.EXPIRED_CACHE);
        MtopResponse expired2 = from(MtopResponse.ResponseSource.EXPIRED_CACHE);
        MtopResponse fresh = from(MtopResponse.ResponseSource.NETWORK_REQUEST);
        MtopResponse expired3 = from(MtopResponse.ResponseSource.EXPIRED_CACHE);
        // Trace: expired1 is reported; expired2 is dropped because it follows another expired
        // answer; fresh is reported and ends the run; expired3 starts a new run and is reported.
        // The expected list is therefore [expired1, fresh, expired3].
        for (MtopResponse answer : Arrays.asList(expired1, expired2, fresh, expired3)) {
            listener.onSuccess(0, answer, null, null);
        }

        assertEquals(Arrays.asList(expired1, fresh, expired3), reported);
    }

    /** A successful answer from the given source (the gateway stand-in keeps no cache). */
    private static MtopResponse from(final MtopResponse.ResponseSource source) {
        // An anonymous subclass fixes getSource to the captured value, so a response can claim any
        // source without a real request.
        return new MtopResponse(MtopResponse.SUCCESS, "") {
            @Override
            public ResponseSource getSource() {
                return source;
            }
        };
    }
}
