package com.milavan.cainiaostation.engine.render.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A paged banner: a ViewPager that can turn its pages by itself and, for a looping adapter
 * padded with a copy of the last page in front and of the first page behind, jumps from a copy to
 * the page it copies. With a ratio above 0 its height is its width times the ratio.
 */
public class STBanner extends FrameLayout {

    private static final long AUTO_SCROLL_INTERVAL = 4000;

    protected ViewPager mViewPager;
    private boolean loop;
    private boolean autoScroll;
    private float ratio;

    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (autoScroll && adapter != null && adapter.getCount() > 1) {
                int next = (mViewPager.getCurrentItem() + 1) % adapter.getCount();
                mViewPager.setCurrentItem(next, true);
            }
            scheduleAutoScroll();
        }
    };

    public STBanner(Context context) {
        this(context, null);
    }

    public STBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public STBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                PagerAdapter adapter = mViewPager.getAdapter();
                if (!loop || state != ViewPager.SCROLL_STATE_IDLE || adapter == null || adapter.getCount() < 3) {
                    return;
                }
                int current = mViewPager.getCurrentItem();
                if (current == 0) {
                    mViewPager.setCurrentItem(adapter.getCount() - 2, false);
                } else if (current == adapter.getCount() - 1) {
                    mViewPager.setCurrentItem(1, false);
                }
            }
        });
    }

    /**
     * Shows the pages; loop tells that the adapter is padded for looping.
     */
    public void setAdapter(PagerAdapter adapter, boolean loop) {
        this.loop = loop;
        mViewPager.setAdapter(adapter);
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        scheduleAutoScroll();
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    private void scheduleAutoScroll() {
        removeCallbacks(autoScrollTask);
        if (autoScroll) {
            postDelayed(autoScrollTask, AUTO_SCROLL_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoScroll();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
