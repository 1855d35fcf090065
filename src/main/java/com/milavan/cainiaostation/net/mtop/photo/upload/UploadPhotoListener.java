/*
 * Callback contract through which UploadPhotoImageView reports each upload's remote URL, or the
 * failing path with error details that may all be null.
 */
package com.milavan.cainiaostation.net.mtop.photo.upload;

public interface UploadPhotoListener {
    public void onUploadSuccess(String url,String path);
    public void onUploadFailed(String path,String code,String subCode,String info);

}
