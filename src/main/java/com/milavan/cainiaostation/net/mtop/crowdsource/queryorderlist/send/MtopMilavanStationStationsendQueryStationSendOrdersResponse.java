/*
 * Response envelope for the send-order query. getData returns an STResultModel wrapping a list of
 * MBSimpleSendOrderDTO, and it is null until setData runs. QuerySendOrdersMtopBusiness reposts
 * that model to its event bus.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.queryorderlist.send;

import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;
import com.milavan.cainiaostation.net.mtop.datamodel.sender.MBSimpleSendOrderDTO;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationsendQueryStationSendOrdersResponse extends BaseOutDo {
    private STResultModel<List<MBSimpleSendOrderDTO>> data;

    @Override
    public STResultModel<List<MBSimpleSendOrderDTO>> getData() {
        return this.data;
    }

    public void setData(STResultModel<List<MBSimpleSendOrderDTO>> data) {
        this.data = data;
    }
}
