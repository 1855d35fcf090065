package com.milavan.cainiaostation;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Tests only: billing that answers with a completed payment (resultStatus 9000). A test that pays
 * runs with @Config(shadows = PaidPayTask.class); the stand-in itself always answers unpaid.
 */
@Implements(PayTask.class)
public class PaidPayTask {

    @Implementation
    protected String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
    }
}
