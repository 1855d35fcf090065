/*
 * Holds the decoded reply to the picture-URL report call. getData overrides the base accessor with
 * a Boolean-typed result model, which UploadUserPicURLMtopBusiness unwraps to decide success.
 */
package com.milavan.cainiaostation.net.mtop.photo.upload;

import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopCnwirelessCNStationCrowdSourceServiceUploadUserPicURLResponse extends BaseOutDo {

	/**
	 * 上报用户上传头像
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
