/*
 * Keeps a context for a send-order detail screen, but getBusiness returns null and
 * querySendOrderDetail has an empty body, so this class sends no request.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;

import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

public class SendOrderDetailPresentImpl extends BaseImpl {

    private Context mContext;

    public SendOrderDetailPresentImpl(Context context) {
        this.mContext = context;
    }

    protected void responseType() {

    }

    @Override
    public BaseMTopBusiness getBusiness() {
        return null;
    }

    public void querySendOrderDetail(long orderId, String mailNo) {

    }

}
