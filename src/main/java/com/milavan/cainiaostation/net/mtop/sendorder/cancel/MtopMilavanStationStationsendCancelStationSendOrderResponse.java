/*
 * Decoded reply of the cancel call. getData is narrowed to an STResultModel whose payload is a
 * boxed Boolean, so the payload itself can be null as well as true or false.
 */
package com.milavan.cainiaostation.net.mtop.sendorder.cancel;

import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationsendCancelStationSendOrderResponse extends BaseOutDo {

    /**
     * 取消寄件单结果
     */
    private STResultModel<Boolean> data;


    @Override
    public STResultModel<Boolean> getData() {
        return data;
    }

    public void setData(STResultModel<Boolean> data) {
        this.data = data;
    }

}
