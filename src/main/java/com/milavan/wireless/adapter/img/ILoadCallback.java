package com.milavan.wireless.adapter.img;

import android.graphics.Bitmap;

/**
 * Given the loaded image, or told that it could not be loaded.
 */
public interface ILoadCallback {

    void onLoadSuccess(Bitmap bitmap);

    void onLoadFailed();
}
