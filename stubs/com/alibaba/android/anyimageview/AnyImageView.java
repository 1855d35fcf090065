// Stand-in for the image-loading view (com.alibaba.android.anyimageview): an ImageView that shows
// a local file (path or file:// URI) or a resource it is given; a remote URL shows nothing, since
// nothing is fetched.
package com.alibaba.android.anyimageview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;

public class AnyImageView extends ImageView {

    public AnyImageView(Context context) {
        super(context);
    }

    public AnyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url) {
        File file = AnyImageViewManager.getFilePathByUrl(url);
        if (file != null) {
            setImageURI(Uri.fromFile(file));
        } else {
            setImageDrawable(null);
        }
    }
}
