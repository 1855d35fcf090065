/*
 * Implements every loadImage overload on top of AnyImageViewManager's URL-to-file lookup. The URL
 * overloads, including both param ones, funnel into loadImage(ImageView, String, callback); the
 * URI overloads set the URI directly; the bitmap variant decodes the looked-up file. Callbacks are
 * called before each method returns, on the calling thread.
 */
package com.milavan.wireless.adapter.impl.img;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.alibaba.android.anyimageview.AnyImageView;
import com.alibaba.android.anyimageview.AnyImageViewManager;
import com.alibaba.android.anyimageview.AnyImageViewParam;
import com.milavan.wireless.adapter.img.IImageAdapter;
import com.milavan.wireless.adapter.img.ILoadCallback;
import com.milavan.wireless.adapter.img.IImageRenderCallback;

import java.io.File;

/**
 * The app's image adapter: an image is shown when AnyImageView's manager has a local file for its
 * URL (an AnyImageView is handed the URL itself); a local URI is shown as it is.
 */
public class AnyImageAdapter implements IImageAdapter {

    @Override
    public void loadImage(ImageView imageView, String url) {
        loadImage(imageView, url, null);
    }

    @Override
    public void loadImage(ImageView imageView, String url, IImageRenderCallback callback) {
        // A null view returns at once, so the callback is never told anything.
        if (imageView == null) {
            return;
        }
        // A null URL skips the lookup and counts as no file.
        File file = url == null ? null : AnyImageViewManager.getFilePathByUrl(url);
        // An AnyImageView gets the URL whether or not a file exists; another view is changed only
        // when a file exists and otherwise keeps its current image.
        if (imageView instanceof AnyImageView) {
            ((AnyImageView) imageView).setImageUrl(url);
        } else if (file != null) {
            imageView.setImageURI(Uri.fromFile(file));
        }
        // The outcome reflects only whether a local file was found, even for an AnyImageView that
        // was handed the URL.
        if (callback != null) {
            if (file != null) {
                callback.onRenderSuccess(imageView);
            } else {
                callback.onRenderFailed(imageView);
            }
        }
    }

    @Override
    public void loadImage(ImageView imageView, Uri uri) {
        loadImage(imageView, uri, null);
    }

    @Override
    public void loadImage(ImageView imageView, Uri uri, IImageRenderCallback callback) {
        if (imageView == null) {
            return;
        }
        imageView.setImageURI(uri);
        if (callback != null) {
            // Success is judged by whether the view has a drawable afterwards, which may still be
            // an earlier one.
            if (imageView.getDrawable() != null) {
                callback.onRenderSuccess(imageView);
            } else {
                callback.onRenderFailed(imageView);
            }
        }
    }

    @Override
    public void loadImage(ImageView imageView, AnyImageViewParam param) {
        // A null param becomes a null URL, so the view stays unchanged and, in the callback
        // overload, the callback is told of failure.
        loadImage(imageView, param == null ? null : param.getUrl(), null);
    }

    @Override
    public void loadImage(ImageView imageView, AnyImageViewParam param, IImageRenderCallback callback) {
        loadImage(imageView, param == null ? null : param.getUrl(), callback);
    }

    @Override
    public void loadImage(String url, ILoadCallback callback) {
        File file = url == null ? null : AnyImageViewManager.getFilePathByUrl(url);
        // The file is decoded on the calling thread; a file that cannot be decoded yields null and
        // so a failure.
        Bitmap bitmap = file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath());
        // A null callback makes the call have no visible effect besides the decode.
        if (callback != null) {
            if (bitmap != null) {
                callback.onLoadSuccess(bitmap);
            } else {
                callback.onLoadFailed();
            }
        }
    }
}
