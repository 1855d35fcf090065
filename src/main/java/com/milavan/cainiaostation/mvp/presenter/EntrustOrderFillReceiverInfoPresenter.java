/*
 * Tracks a single photo from its CDN upload to the registration of its URL. addUploadPhotosPath
 * records the local path, and the CDN callbacks act only when their path equals that recorded one.
 * A successful upload stores the URL, sets status 1 and sends the URL to the business. The
 * business replies with UploadUserPicURLEvent, which hands the stored URL to the view.
 */
package com.milavan.cainiaostation.mvp.presenter;

import android.content.Context;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.eventbus.event.UploadUserPicURLEvent;
import com.milavan.cainiaostation.mvp.view.IEntrustOrderFillReceiverInfoView;
import com.milavan.cainiaostation.net.mtop.photo.upload.UploadPhoto;
import com.milavan.cainiaostation.net.mtop.photo.upload.UploadUserPicURLMtopBusiness;

import unnamed.fj;
import unnamed.gt;

public class EntrustOrderFillReceiverInfoPresenter extends fj {
    private Context mContext;

    private IEntrustOrderFillReceiverInfoView mView;
    private UploadUserPicURLMtopBusiness mUploadUserPicURLBusiness;

    /**
     * One shared record: a new path replaces the tracked one, so late callbacks for an earlier
     * path fail the equals check and are ignored.
     */
    private UploadPhoto mUploadPhotoParam = new UploadPhoto();

    public EntrustOrderFillReceiverInfoPresenter(Context context, IEntrustOrderFillReceiverInfoView view) {
        this.mContext = context;
        this.mView = view;
        mUploadUserPicURLBusiness = new UploadUserPicURLMtopBusiness(mContext);
    }

    /**
     * Must run before the CDN callbacks, since they call equals on the stored path.
     */
    public void addUploadPhotosPath(String photoPath) {
        mUploadPhotoParam.setPath(photoPath);
    }

    public void onUploadCDNSuccess(String url, String path) {
        // Status and URL change, and the URL is sent, only for the tracked path.
        if (mUploadPhotoParam.getPath().equals(path)) {
            mUploadPhotoParam.setUrl(url);
            mUploadPhotoParam.setStatus(1);
            mUploadUserPicURLBusiness.uploadUserPicURL(url);
        }
    }

    /**
     * A mismatched path is ignored; a match only sets status 0, with no message to the view.
     */
    public void onUploadCDNFailed(String path) {
        if (mUploadPhotoParam.getPath().equals(path)) {
            mUploadPhotoParam.setStatus(0);
        }
    }

    @Override
    public gt getBusiness() {
        return mUploadUserPicURLBusiness;
    }

    @Override
    protected void responseType() {

    }

    //上传用户图片URL返回
    public void onEvent(UploadUserPicURLEvent event) {
        mView.showProgressMask(false);

        if (event.isSuccess()) {
            // Reports the URL kept in mUploadPhotoParam, not one taken from the event, so it is
            // the URL stored by the last matching onUploadCDNSuccess.
            mView.onUploadUserPicSuccess(mUploadPhotoParam.getUrl());
        } else if (event.isNetworkError) {
            mView.showToast(R.string.network_error);
        } else {
            mView.showToast(R.string.upload_image_error);
        }
    }
}
