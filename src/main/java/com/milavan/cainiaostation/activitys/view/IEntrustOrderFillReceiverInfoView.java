/*
 * Reports the URL of a successfully uploaded user picture; extends BaseView.
 */
package com.milavan.cainiaostation.activitys.view;

import com.milavan.commonsharelibrary.base.BaseView;

public interface IEntrustOrderFillReceiverInfoView extends BaseView {

    public void onUploadUserPicSuccess(String url);
}
