package com.milavan.wireless.adapter.img;

import android.widget.ImageView;

/**
 * Told whether an image could be shown in its view.
 */
public interface IImageRenderCallback {

    void onRenderSuccess(ImageView imageView);

    void onRenderFailed(ImageView imageView);
}
