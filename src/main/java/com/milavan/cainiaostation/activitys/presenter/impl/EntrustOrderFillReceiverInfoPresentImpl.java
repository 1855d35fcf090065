/*
 * Presenter that uploads the receiver's photo. The caller records the local path with
 * addUploadPhotosPath, reports the CDN upload result through onUploadCDNSuccess or
 * onUploadCDNFailed, and the presenter then sends the CDN URL to the server. The
 * UploadUserPicURLEvent handler hands the stored URL to the view, or shows an error toast.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.view.IEntrustOrderFillReceiverInfoView;
import com.milavan.cainiaostation.eventbus.event.UploadUserPicURLEvent;
import com.milavan.cainiaostation.net.mtop.photo.upload.UploadPhoto;
import com.milavan.cainiaostation.net.mtop.photo.upload.UploadUserPicURLMtopBusiness;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

public class EntrustOrderFillReceiverInfoPresentImpl extends BaseImpl{
    private Context mContext;
    private IEntrustOrderFillReceiverInfoView mView;
    private UploadUserPicURLMtopBusiness mUploadUserPicURLBusiness;
    /**
     * Holds the path, URL and status of the current photo only; a new path replaces the old one.
     */
    private UploadPhoto mUploadPhotoParam=new UploadPhoto();

    public EntrustOrderFillReceiverInfoPresentImpl(Context context, IEntrustOrderFillReceiverInfoView view) {
        this.mContext = context;
        this.mView = view;
        mUploadUserPicURLBusiness = new UploadUserPicURLMtopBusiness(mContext);
    }

    /**
     * 设置上传照片的路径。
     * @param imagePath 上传用户领件人照片。
     */
    public void addUploadPhotosPath(String imagePath) {
        // Replacing the path makes later CDN callbacks for the earlier path fall outside the
        // equality checks below.
        mUploadPhotoParam.setPath(imagePath);
    }

    /**
     * 上传云端成功。实际上传。
     * @param path
     */
    public void onUploadCDNSuccess( String httpPath,String path) {
        // Callbacks for an older path are ignored. getPath() must not be null, so
        // addUploadPhotosPath must come first.
        if (mUploadPhotoParam.getPath().equals(path)) { //判断是否相同，不同不做处理。
            // The URL is stored so the UploadUserPicURLEvent handler can pass it to the view once
            // the server confirms.
            mUploadPhotoParam.setUrl(httpPath);
            mUploadPhotoParam.setStatus(1);
            // Registers the CDN URL with the server; its result arrives as an
            // UploadUserPicURLEvent.
            mUploadUserPicURLBusiness.uploadUserPicURL(httpPath);
        }

    }

    /**
     * 上传失败。
     * @param path
     */
    public void onUploadCDNFailed(String path){
        // A failure for the current path only sets status to 0; the view gets no callback from
        // here.
        if (mUploadPhotoParam.getPath().equals(path)) {
            mUploadPhotoParam.setStatus(0);
        }
    }

    /**
     * 接受user上传事件。
     * @param event
     */
    public void onEvent(UploadUserPicURLEvent event) {
        // The mask is hidden in all three outcomes, and a success passes the URL from the last
        // accepted CDN callback.
        mView.showProgressMask(false);
        if (event.isSuccess()){
            mView.onUploadUserPicSuccess(mUploadPhotoParam.getUrl());
        } else if (event.isNetworkError()) {
            mView.showToast(R.string.network_error);
        } else {
            mView.showToast(R.string.upload_image_error);
        }
    }


    @Override
    public BaseMTopBusiness getBusiness() {
        return mUploadUserPicURLBusiness;
    }

    @Override
    protected void responseType() {

    }
}
