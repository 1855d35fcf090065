/*
 * Declares image loading into views from a URL string, a URI or an AnyImageViewParam, each with an
 * optional render callback, plus one loading call that returns a Bitmap through ILoadCallback
 * without any view.
 */
package com.milavan.wireless.adapter.img;

import android.net.Uri;
import android.widget.ImageView;

import com.alibaba.android.anyimageview.AnyImageViewParam;

/**
 * Shows images from URLs or local URIs in image views.
 */
public interface IImageAdapter {

    void loadImage(ImageView imageView, String url);

    /**
     * The callback learns whether the image was shown in the view.
     */
    void loadImage(ImageView imageView, String url, IImageRenderCallback callback);

    void loadImage(ImageView imageView, Uri uri);

    void loadImage(ImageView imageView, Uri uri, IImageRenderCallback callback);

    void loadImage(ImageView imageView, AnyImageViewParam param);

    void loadImage(ImageView imageView, AnyImageViewParam param, IImageRenderCallback callback);

    /**
     * No view is involved; the result comes back only through the callback.
     */
    void loadImage(String url, ILoadCallback callback);
}
