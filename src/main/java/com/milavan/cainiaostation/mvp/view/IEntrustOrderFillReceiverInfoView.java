/*
 * One callback carrying the URL of an uploaded user picture.
 */
package com.milavan.cainiaostation.mvp.view;

import unnamed.fk;

public interface IEntrustOrderFillReceiverInfoView extends fk {
    void onUploadUserPicSuccess(String picUrl);
}
