/*
 * Decoded reply of the sender main-page call. getData is narrowed to the ResponseData holder that
 * carries a SentPackageDTO, and data stays null until setData runs.
 */
package com.milavan.cainiaostation.net.mtop.sent;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationsendGetSenderMainPageResponse extends BaseOutDo {

    /**
     * 寄件页渲染数据结构体
     */
    private MtopMilavanStationStationsendGetSenderMainPageResponseData data;


    @Override
    public MtopMilavanStationStationsendGetSenderMainPageResponseData getData() {
        return data;
    }

    public void setData(MtopMilavanStationStationsendGetSenderMainPageResponseData data) {
        this.data = data;
    }

}
