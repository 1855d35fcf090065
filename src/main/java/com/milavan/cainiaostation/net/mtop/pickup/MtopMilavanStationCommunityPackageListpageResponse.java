/*
 * Holds the decoded reply of the package list-page call. The base class's data slot is narrowed
 * here to an STResultModel that wraps an MBTakeOrderPageDTO.
 */
package com.milavan.cainiaostation.net.mtop.pickup;

import com.milavan.cainiaostation.net.mtop.datamodel.MBTakeOrderPageDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationCommunityPackageListpageResponse extends BaseOutDo {

    private STResultModel<MBTakeOrderPageDTO> data;


    @Override
    public STResultModel<MBTakeOrderPageDTO> getData() {
        return data;
    }

    public void setData(STResultModel<MBTakeOrderPageDTO> data) {
        this.data = data;
    }

}
