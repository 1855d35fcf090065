/*
 * Holds the url and fallback pictures for one image view and starts a load whenever the host or
 * the url is set, so either can come first. The two resource ids and the drawable are read only
 * inside load. They therefore take effect only if they are set before the later of setHost and
 * setImageUrl.
 */
package com.milavan.cainiaostation.engine.render.view;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;

/**
 * Loads a picture from a url into the image view it is added to, showing the place-hold picture
 * first and the error picture when there is no url.
 */
public class ImageLoadFeatureView {

    private ImageView host;
    private String imageUrl;
    private int errorImageResId;
    private int placeHoldImageResId;
    /**
     * When both are set, this drawable wins over placeHoldImageResId.
     */
    private Drawable placeHoldForground;

    void setHost(ImageView host) {
        this.host = host;
        load();
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        load();
    }

    public void setErrorImageResId(int errorImageResId) {
        this.errorImageResId = errorImageResId;
    }

    public void setPlaceHoldImageResId(int placeHoldImageResId) {
        this.placeHoldImageResId = placeHoldImageResId;
    }

    public void setPlaceHoldForground(Drawable placeHoldForground) {
        this.placeHoldForground = placeHoldForground;
    }

    private void load() {
        // Without a host nothing can be shown, so the url is only stored until setHost calls load
        // again.
        if (host == null) {
            return;
        }
        // A null or empty url shows the error picture when its id is non-zero and otherwise leaves
        // the view as it was, with no loader call.
        if (TextUtils.isEmpty(imageUrl)) {
            if (errorImageResId != 0) {
                host.setImageResource(errorImageResId);
            }
            return;
        }
        if (placeHoldForground != null) {
            host.setImageDrawable(placeHoldForground);
        } else if (placeHoldImageResId != 0) {
            host.setImageResource(placeHoldImageResId);
        }
        // The place-hold picture is put on the view before loadImage is called.
        STImageLoaderSupport.getInstance().loadImage(host, imageUrl);
    }
}
