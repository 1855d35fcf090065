/*
 * Reports a lookup result: onSuccess gets an STAddressInfo, onError gets no details.
 */
package com.milavan.commonsharelibrary.net.callback;

import com.milavan.commonsharelibrary.net.domain.STAddressInfo;

/**
 * 定位callback
 */
public interface IReverseGeoCodingCallback {
    void onSuccess(STAddressInfo addressInfo);

    void onError();
}
