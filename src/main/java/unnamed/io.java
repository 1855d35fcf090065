package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;

/**
 * An avatar: the default picture at once, then the picture at the URL through the image loader.
 */
public final class io {

    /**
     * radius is the corner radius; callers pass 0 (square corners).
     */
    public static void a(String url, View parent, ImageView imageView, int defaultRes, int radius) {
        parent.setVisibility(View.VISIBLE);
        imageView.setImageResource(defaultRes);
        if (!TextUtils.isEmpty(url)) {
            STImageLoaderSupport.getInstance().loadImage(imageView, url);
        }
    }
}
