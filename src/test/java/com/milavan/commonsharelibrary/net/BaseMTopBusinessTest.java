package com.milavan.commonsharelibrary.net;

import android.os.Looper;

import com.milavan.commonsharelibrary.net.callback.IReverseGeoCodingCallback;
import com.milavan.commonsharelibrary.net.domain.STAddressInfo;
import com.milavan.commonsharelibrary.net.request.ReverseGeoCodingBusiness;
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
import java.util.Collections;
import java.util.List;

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
        Files.write(new File(gateway.getRoot(), "mtop.cnwireless.CNAddressService.reverseGeoCoding.json").toPath(),
                json.getBytes("UTF-8"));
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
        answer("{\"ret\":[\"SUCCESS::ok\"]}");
        business.reverseGeoCoding(31.2, 121.4);
        answer("{\"ret\":[\"SUCCESS::ok\"],\"data\":{}}");
        business.reverseGeoCoding(31.3, 121.5);
        shadowOf(Looper.getMainLooper()).idle();
        business.unregisterEventBus();

        assertEquals(Collections.singletonList("address"), got);
    }
}
