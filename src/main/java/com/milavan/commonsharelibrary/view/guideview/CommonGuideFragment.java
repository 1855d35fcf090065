/*
 * Paged guide screen: a layout resource array passed through newInstance becomes one ViewPager
 * page per id, with a matching row of dot indicators. onViewCreated runs initArgument,
 * initViewPager and then initDots, because both pages and dots are sized from mLayoutsArray. Dot
 * taps, page taps and swipes all go through setCurView and setCurDot, which keep currentIndex
 * pointing at the single enabled dot. Tapping the last page calls the activity's onBackPressed.
 */
package com.milavan.commonsharelibrary.view.guideview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.milavan.commonsharelibrary.R;

import java.util.ArrayList;
import java.util.List;

public class CommonGuideFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the layout id array for initArgument to read.
     */
    private static final String GUIDE_VIEWS = "common_guide_view_gourp";

    private ViewPager mViewPager;

    private GuideViewPagerAdapter mAdapter;

    private List<View> mGuideViews;

    private int currentIndex;

    /**
     * dots[i] belongs to page i, and only dots[currentIndex] is enabled.
     */
    private View[] dots;

    /**
     * Empty by default, so a fragment created without arguments builds zero pages and zero dots.
     */
    private int[] mLayoutsArray = new int[] {};

    /**
     * 指示点击事件
     */
    private View.OnClickListener mIndicatorClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag is the Integer index set in initDots; the cast depends on that.
            int page = (Integer) v.getTag();
            setCurView(page);
            setCurDot(page);
        }
    };

    /**
     * 向导页点击事件
     */
    private View.OnClickListener mGuideViewClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int page = (Integer) v.getTag();
            // Example with three layouts: tapping page 2 triggers back navigation, while tapping
            // page 0 moves to page 1.
            if (page == mLayoutsArray.length - 1) {
                getActivity().onBackPressed();
            } else {
                // If the pager has already reported the change through onPageSelected, the
                // following setCurDot call returns early, because currentIndex already matches.
                setCurView(page + 1);
                setCurDot(page + 1);
            }
        }
    };

    /**
     * 
     * @param layoutsArray
     *            guide view list
     * @return guide fragment instance
     */
    public static CommonGuideFragment newInstance(int[] layoutsArray) {
        // The layout ids travel in the arguments bundle, which the fragment reads back in
        // initArgument once its view exists.
        Bundle bundle = new Bundle();
        bundle.putIntArray(GUIDE_VIEWS, layoutsArray);
        CommonGuideFragment newFragment = new CommonGuideFragment();
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.st_fragment_guide, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initArgument();
        initViewPager();
        initDots();
    }

    private void initArgument() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mLayoutsArray = bundle.getIntArray(GUIDE_VIEWS);
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        setGuideView();

        mViewPager = (ViewPager) getView().findViewById(R.id.guide_fragment_viewpager);
        mAdapter = new GuideViewPagerAdapter(mGuideViews);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(new PageChangeListener());
    }

    /**
     * 引导页View
     */
    private void setGuideView() {
        mGuideViews = new ArrayList<View>();
        for (int i = 0; i < mLayoutsArray.length; i++) {
            // The page is inflated with no parent, so layout_* attributes on the layout's root are
            // not applied; the pager lays the page out itself.
            View guideView = LayoutInflater.from(getActivity()).inflate(mLayoutsArray[i], null);
            guideView.setClickable(true);
            // The tag stores the page index that mGuideViewClickListener reads to decide where to
            // go next.
            guideView.setTag(i);
            guideView.setOnClickListener(mGuideViewClickListener);
            mGuideViews.add(guideView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * dot指示器
     */
    private void initDots() {
        LinearLayout layout = (LinearLayout) getView().findViewById(R.id.guide_fragment_indicator_layout);
        // Clearing the container first stops dots from doubling if the view is created again.
        layout.removeAllViews();
        dots = new View[mLayoutsArray.length];
        for (int i = 0; i < mLayoutsArray.length; i++) {
            View indicatorView = createDotView();
            indicatorView.setOnClickListener(mIndicatorClickListener);
            indicatorView.setTag(i);
            layout.addView(indicatorView);
            dots[i] = indicatorView;
        }
        // The first dot starts enabled; the length check avoids indexing an empty array when there
        // are no layouts.
        currentIndex = 0;
        if (dots.length > 0) {
            dots[currentIndex].setEnabled(true);
        }
    }

    /**
     * 设置当前页面viewpager
     */
    private void setCurView(int position) {
        // Out-of-range positions are ignored rather than passed to the pager.
        if (position < 0 || position >= mLayoutsArray.length) {
            return;
        }
        mViewPager.setCurrentItem(position);
    }

    /**
     * 设置当前点击的dot
     */
    private void setCurDot(int position) {
        if (position < 0 || position > mLayoutsArray.length || currentIndex == position) {
            return;
        }
        // The new dot is enabled before the old one is disabled, and currentIndex then moves,
        // keeping exactly one dot enabled. A repeat for the current position returns early above.
        dots[position].setEnabled(true);
        dots[currentIndex].setEnabled(false);
        currentIndex = position;
    }

    /**
     * Builds a square dot sized by st_guide_indicator_size, with equal margins on all sides and
     * centered vertically. It starts disabled, so the selector drawable shows its unselected state
     * until setCurDot enables it.
     */
    private View createDotView() {
        int dotW = getResources().getDimensionPixelSize(R.dimen.st_guide_indicator_size);
        int dotMargin = getResources().getDimensionPixelSize(R.dimen.st_guide_indicator_margin);
        LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotW, dotW);
        dotParams.setMargins(dotMargin, dotMargin, dotMargin, dotMargin);
        dotParams.gravity = Gravity.CENTER_VERTICAL;

        ImageView pointIV = new ImageView(getActivity());
        pointIV.setLayoutParams(dotParams);
        pointIV.setImageResource(R.drawable.st_dot_selector);
        pointIV.setClickable(true);
        pointIV.setEnabled(false);

        return pointIV;
    }

    /**
     * 设置页面改变监听事件
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        private PageChangeListener() {
        }

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Only page selection matters here: it keeps the dots in step when the user swipes rather
         * than taps.
         */
        public void onPageSelected(int position) {
            setCurDot(position);
        }
    }
}
