package com.milavan.wireless.uikit.view.component;

import android.content.Context;
import android.util.AttributeSet;

import com.milavan.cainiaostation.engine.render.view.ImageBannerView;

/**
 * The image banner (looping pages of images from URLs): the station's ImageBannerView.
 */
public class ImageLoadBanner extends ImageBannerView {

    /** Told the index of the image that was tapped. */
    public interface a extends ImageBannerView.OnPageClickListener {
    }

    public ImageLoadBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
