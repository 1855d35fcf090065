package com.milavan.cainiaostation.engine.render.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * A banner page's image; an added ImageLoadFeatureView loads its picture from a url.
 */
public class STImageView extends ImageView {

    public STImageView(Context context) {
        super(context);
    }

    public void addFeature(ImageLoadFeatureView feature) {
        feature.setHost(this);
    }
}
