/*
 * Decoded reply of the send-order query, with getData narrowed to an STResultModel that carries an
 * MBSendOrderDTO. The data field is null until setData is called, so callers must check it before
 * unwrapping.
 */
package com.milavan.cainiaostation.net.mtop.sendorder.detail;

import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;
import com.milavan.cainiaostation.net.mtop.datamodel.sender.MBSendOrderDTO;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationsendQueryStationSendOrderResponse extends BaseOutDo {

    /**
     * 寄件单
     */
    private STResultModel<MBSendOrderDTO> data;


    @Override
    public STResultModel<MBSendOrderDTO> getData() {
        return data;
    }

    public void setData(STResultModel<MBSendOrderDTO> data) {
        this.data = data;
    }

}
