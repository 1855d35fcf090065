/*
 * Response envelope for the extra-discount lookup. getData overrides BaseOutDo's accessor to
 * return MtopMilavanStationProxyExtradiscountGetResponseData, and it is null until setData runs.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.pickupgoods;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationProxyExtradiscountGetResponse extends BaseOutDo {
    private MtopMilavanStationProxyExtradiscountGetResponseData data;

    @Override
    public MtopMilavanStationProxyExtradiscountGetResponseData getData() {
        return this.data;
    }

    public void setData(MtopMilavanStationProxyExtradiscountGetResponseData data) {
        this.data = data;
    }
}
