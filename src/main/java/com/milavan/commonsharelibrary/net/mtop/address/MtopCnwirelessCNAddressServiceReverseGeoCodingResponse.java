/*
 * Response wrapper whose data field holds the STAddressInfo result, returned by the overridden
 * getData as that type.
 */
package com.milavan.commonsharelibrary.net.mtop.address;

import com.milavan.commonsharelibrary.net.domain.STAddressInfo;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopCnwirelessCNAddressServiceReverseGeoCodingResponse extends BaseOutDo {

    private STAddressInfo data;

    @Override
    public STAddressInfo getData() {
        return data;
    }

    public void setData(STAddressInfo data) {
        this.data = data;
    }
}
