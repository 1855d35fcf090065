/*
 * Shows one banner page per image URL on top of STBanner. When there is more than one URL,
 * setImageUrls pads the array with the last URL at the front and the first at the end. apply then
 * builds one STImageView per padded entry, attaches click listeners that report the original image
 * index, installs a SimpleAdapter and jumps to page 1. setImageUrls must run before
 * getBannerInnerView, which reads the mUrls and needTOReset values that setImageUrls sets and maps
 * an original index to its page view.
 */
package com.milavan.cainiaostation.engine.render.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class ImageBannerView extends STBanner {

    private final String TAG = "ImageLoadBanner";

    /**
     * True when the URL list was padded. apply, setAdapter and getBannerInnerView all branch on
     * this flag.
     */
    private boolean needTOReset = false;

    private final int BANNER_FIRST_SHOW = 1;

    /**
     * After setImageUrls this is the padded copy, or the caller's own array when no padding is
     * needed.
     */
    private String[] mUrls;

    public ImageBannerView(Context context) {
        super(context);
    }

    public ImageBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 多于一张时首尾各补一张，用于循环滚动
     */
    public void setImageUrls(String[] mUrls, int defaultResId) {
        // The array must be non-null. For example, [A,B,C] becomes [C,A,B,C,A], while 0 or 1 URLs
        // are used as given.
        needTOReset = mUrls.length > 1;
        if (needTOReset) {
            this.mUrls = new String[mUrls.length + 2];
            this.mUrls[0] = mUrls[mUrls.length - 1];
            for (int i = 0; i < mUrls.length; i++) {
                this.mUrls[i + 1] = mUrls[i];
            }
            this.mUrls[mUrls.length + 1] = mUrls[0];
        } else {
            this.mUrls = mUrls;
        }

        // Every call rebuilds all page views and creates a new adapter.
        apply(defaultResId);
    }

    private OnPageClickListener mOnPageClickListener;
    public void setOnPageClickListener(OnPageClickListener onPageClickListener) {
        this.mOnPageClickListener = onPageClickListener;
    }

    private void apply(final int defaultResId) {
        ArrayList<STImageView> mViewList = new ArrayList<STImageView>();
        int viewIndex = 0;
        // viewIndex counts every entry, including empty URLs, so it always matches the page
        // position.
        for (String url : mUrls) {
            STImageView imageView = new STImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mViewList.add(imageView);
            // An empty or null URL shows the default image and gets no click listener, so tapping
            // that page reports nothing.
            if (TextUtils.isEmpty(url)) {
                imageView.setImageResource(defaultResId);
            } else {
                ImageLoadFeatureView ilfv = new ImageLoadFeatureView();
                imageView.addFeature(ilfv);
                ilfv.setImageUrl(url);
                ilfv.setErrorImageResId(defaultResId);
                ilfv.setPlaceHoldImageResId(defaultResId);

                // 将补位页映射回原始图片下标
                final int index;
                // Worked example with the padded [C,A,B,C,A] (length 5): page 0 maps to 5-3=2 (C),
                // pages 1 to 3 map to 0 to 2, and page 4 maps to 0 (A).
                if (needTOReset) {
                    if (viewIndex == 0) {
                        index = mUrls.length - 3;
                    } else if (viewIndex <= mUrls.length - 2) {
                        index = viewIndex - 1;
                    } else {
                        index = 0;
                    }
                } else {
                    index = viewIndex;
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener field is read at click time, so setOnPageClickListener also
                        // works when called after setImageUrls.
                        if (mOnPageClickListener != null) {
                            mOnPageClickListener.onPageClick(index);
                        }
                    }
                });
            }
            viewIndex++;
        }

        adapter = new SimpleAdapter(mViewList);
        // Passes the padding flag on to STBanner along with the new adapter.
        setAdapter(adapter, needTOReset);
        // Jumps without a smooth scroll. With padding, page 1 is the first real image.
        mViewPager.setCurrentItem(BANNER_FIRST_SHOW, false);
    }

    private SimpleAdapter adapter;

    public STImageView getBannerInnerView(int viewIndex) {
        int offset = needTOReset ? 1 : 0;
        // mUrls is read before the adapter checks, so setImageUrls must have run. Out-of-range
        // indexes and a missing adapter return null.
        if (viewIndex < 0 || viewIndex > mUrls.length - 1 - offset || this.adapter == null || this.adapter.mViewList == null){
            return null;
        }

        // When the list is padded, the offset of one skips the leading padding page.
        return this.adapter.mViewList.get(viewIndex + offset);
    }

    /**
     * Pager adapter over a fixed list of prebuilt page views. Pages are only attached and
     * detached, never recreated.
     */
    class SimpleAdapter extends PagerAdapter {
        public ArrayList<STImageView> mViewList;

        public SimpleAdapter(ArrayList<STImageView> mViewList) {
            this.mViewList = mViewList;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so it destroys and re-instantiates them all.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mViewList.get(position);
            // A View that still has a parent cannot be added again, so the reused view is detached
            // from the container first.
            container.removeView(view);
            container.addView(view);

            // Returning the view itself as the key matches the identity check in isViewFromObject.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. It stays in mViewList for reuse.
            container.removeView((View) object);
        }
    }

    /**
     * Receives the index into the caller's original URL array, not a padded page position.
     */
    public interface OnPageClickListener {
        public void onPageClick(int index);
    }
}
