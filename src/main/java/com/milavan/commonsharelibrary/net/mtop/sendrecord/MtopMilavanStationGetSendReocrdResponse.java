/*
 * Response wrapper whose data field holds the send-record page data, returned by getData as
 * MtopMilavanStationGetSendReocrdResponseData.
 */
package com.milavan.commonsharelibrary.net.mtop.sendrecord;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationGetSendReocrdResponse extends BaseOutDo {
    private MtopMilavanStationGetSendReocrdResponseData data;
    @Override
    public MtopMilavanStationGetSendReocrdResponseData getData() {
        return data;
    }

    public void setData(MtopMilavanStationGetSendReocrdResponseData data) {
        this.data = data;
    }
}
