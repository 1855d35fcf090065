/*
 * Response envelope for the create-page call. getData overrides BaseOutDo's accessor to return the
 * typed payload without a cast, and it is null until setData runs.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.pickupgoods;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationProxyCreatepageDataResponse extends BaseOutDo {
    private MtopMilavanStationProxyCreatepageDataResponseData data;

    @Override
    public MtopMilavanStationProxyCreatepageDataResponseData getData() {
        return this.data;
    }

    public void setData(MtopMilavanStationProxyCreatepageDataResponseData data) {
        this.data = data;
    }
}
