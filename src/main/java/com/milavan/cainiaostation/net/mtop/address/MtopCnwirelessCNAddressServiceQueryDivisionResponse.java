/*
 * Typed MTOP response wrapper for the division query that stores its payload object and hands it
 * back through getData.
 */
package com.milavan.cainiaostation.net.mtop.address;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopCnwirelessCNAddressServiceQueryDivisionResponse extends BaseOutDo {

    private MtopCnwirelessCNAddressServiceQueryDivisionResponseData data;

    /**
     * @return the data
     */
    @Override
    public MtopCnwirelessCNAddressServiceQueryDivisionResponseData getData() {
        // Narrows the inherited return type so callers get the payload without a cast; it is null
        // until setData runs.
        return data;
    }

    /**
     * @param data
     *            the data to set
     */
    public void setData(MtopCnwirelessCNAddressServiceQueryDivisionResponseData data) {
        this.data = data;
    }

}
