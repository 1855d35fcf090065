/*
 * Drives the campus station home screen: a banner carousel, server-driven entry cards (points and
 * leaderboard), a swipeable pager of the user's saved stations with a dot row, four function
 * buttons and pull-to-refresh. After the view exists, initView looks up widgets and wires
 * listeners, then initData draws any per-user cached StationShcoolMainDTO at once (or shows a
 * progress mask) and asks the presenter for fresh data using the stored latitude and longitude.
 * The presenter answers through requestSchoolMainDataSuccess or requestSchoolMainDataFailed, and
 * success re-renders everything through refMainView. The pager, its adapter and the dot row share
 * myCollectList and preDotPosition, and clicks are routed by view id to router URLs.
 */
package com.milavan.cainiaostation.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.anyimageview.AnyImageView;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.presenter.impl.StationSchoolMainDataPresentImpl;
import com.milavan.cainiaostation.activitys.view.IStationSchoolMainView;
import com.milavan.cainiaostation.net.domain.DynamicEntriesDTO;
import com.milavan.cainiaostation.net.domain.StationBannerDTO;
import com.milavan.cainiaostation.net.domain.StationShcoolMainDTO;
import com.milavan.cainiaostation.utils.CNUrlHandler;
import com.milavan.cainiaostation.utils.LocationDataUtil;
import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.base.BaseStationFragment;
import com.milavan.commonsharelibrary.etc.UrlEnvEnum;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.StationH5Util;
import com.milavan.commonsharelibrary.utils.StringUtil;
import com.milavan.commonsharelibrary.utils.SystemUtil;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;
import com.milavan.commonsharelibrary.view.StationServiceTagGroupView;
import com.milavan.commonsharelibrary.view.StationTopBar;
import com.milavan.wireless.uikit.view.component.ImageLoadBanner;
import com.milavan.wireless.uikit.view.feature.PtrBirdFrameLayout;
import com.milavan.wireless.uikit.view.feature.bird.pullrefresh.PtrFrameLayout;
import com.taobao.login4android.broadcast.LoginAction;

import java.io.Serializable;
import java.util.List;

import unnamed.LoginCallback;
import unnamed.LoginManager;
import unnamed.PtrContentUtil;
import unnamed.ScrollablePtrHandler;
import unnamed.UserUtil;

/**
 * One instance serves as the presenter's view, the pager's page listener and the click listener
 * for the function buttons and the dynamic cards, so onClick tells callers apart only by view id.
 */
public class StationSchoolMainFragment extends BaseStationFragment implements
        ViewPager.OnPageChangeListener, View.OnClickListener, IStationSchoolMainView {
    private StationTopBar topBar;
    private ViewPager collectViewPager;
    /**
     * Pages shown by the collect pager; once loaded with two or more stations it ends with a copy
     * of its first station.
     */
    private List<MBStationDTO> myCollectList;
    private LinearLayout schoolGraboneLayout;
    private LinearLayout schoolCollectionLayout;
    private LinearLayout schoolSendPackageLayout;
    private LinearLayout schoolPickupLayout;
    private LinearLayout schoolMainLayout;
    private RelativeLayout schoolBannerLayout;
    private LinearLayout schoolDotGroup;
    private PtrBirdFrameLayout mPtrFrameLayout;
    private RelativeLayout schoolMyIntegralMainLayout;
    private ImageView schoolMyIntegralImage;
    private TextView schoolMyPointsView;
    private ImageLoadBanner loadBanner;
    private RelativeLayout schoolFindStationLayout;
    /**
     * Index of the dot currently enabled, so onPageSelected can turn it off before enabling the
     * next one.
     */
    private int preDotPosition = 0;
    /**
     * Compared with DynamicEntriesDTO.getType() in refMainView to pick which card layout an entry
     * gets.
     */
    private static final String MY_POINTS_TYPE = "myPoints";
    private static final String SCHOOL_BANNER_TYPE = "banner";
    /**
     * Card views are inflated anew on each render; these fields keep the last one built of each
     * type.
     */
    private View pointMainView;
    private View schoollLeaderboardLayout;
    private ImageView schoolLeaderboardImage;
    private LinearLayout dynamicMianLayout;
    private SharedPreferences spf;
    private StationSchoolMainDataPresentImpl present;
    private LinearLayout schoolCollectLayout;
    private ScrollView mainScrollView;

    /**
     * Returns null if called before onCreateView has built the presenter.
     */
    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return present == null ? null : present.getBusiness();
    }

    @Override
    public BaseImpl getPresenter() {
        return present;
    }

    /**
     * The presenter is created here, before onViewCreated, because initData sends the first
     * request through it; it gets the application context and this fragment as its view.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.st_activity_school_main, container, false);
        present = new StationSchoolMainDataPresentImpl(getActivity().getApplicationContext(), this);
        spf = SharePreferenceHelper.getInstance(getActivity().getApplicationContext())
                .getSharedPreferences();
        present.setView(this);
        setPageName("Page_CNCampusStationHome");
        setSpmCntValue("a312p.8150596");
        return view;
    }

    /**
     * initView must come first: a cached DTO found by initData is drawn straight into the widgets
     * initView looks up.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        schoolMainLayout = (LinearLayout) findViewById(R.id.st_school_main_layout);
        schoolBannerLayout = (RelativeLayout) findViewById(R.id.st_school_banner_layout);
        loadBanner = (ImageLoadBanner) findViewById(R.id.st_station_school_home_banner);
        topBar = (StationTopBar) findViewById(R.id.st_station_school_main_topbar);
        schoolFindStationLayout = (RelativeLayout) findViewById(R.id.st_school_find_station_layout);
        mPtrFrameLayout = (PtrBirdFrameLayout) findViewById(R.id.st_school_station_fav_ptr_frame);
        topBar.setTitle(getResources().getString(R.string.milavan_station_name));
        collectViewPager = (ViewPager) findViewById(R.id.st_school_station_collect_viewpager);
        schoolCollectLayout = (LinearLayout) findViewById(R.id.st_school_collect_layout);
        dynamicMianLayout = (LinearLayout) findViewById(R.id.st_dynamic_mian_layout);
        schoolPickupLayout = (LinearLayout) findViewById(R.id.st_school_pickup_layout);
        schoolSendPackageLayout = (LinearLayout) findViewById(R.id.st_school_send_package_layout);
        schoolCollectionLayout = (LinearLayout) findViewById(R.id.st_school_collection_layout);
        schoolGraboneLayout = (LinearLayout) findViewById(R.id.st_school_grabone_layout);
        schoolDotGroup = (LinearLayout) findViewById(R.id.st_school_dot_group);
        mainScrollView = (ScrollView) findViewById(R.id.st_school_mainl_scroll_view);
        // The left area of the top bar is hidden on this screen.
        topBar.getLeftMainView().setVisibility(View.GONE);
        loadBanner.setRatio(0);
        schoolGraboneLayout.setOnClickListener(this);
        schoolCollectionLayout.setOnClickListener(this);
        schoolSendPackageLayout.setOnClickListener(this);
        schoolPickupLayout.setOnClickListener(this);
        schoolFindStationLayout.setOnClickListener(this);
        // Horizontal drags on the banner or station pager then do not start a pull-to-refresh.
        mPtrFrameLayout.disableWhenHorizontalMove(true);
        mPtrFrameLayout.setPtrHandler(new ScrollablePtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The pull check looks at mainScrollView instead of the content view passed in.
                return PtrContentUtil.checkContentCanBePulledDown(frame, mainScrollView ,header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull re-runs the whole load path, so cached data is drawn again and then
                // replaced when the network answer arrives.
                initData();
            }
        });
    }

    /**
     * Missing coordinates default to the string "0", which parses to 0.0; a stored value that is
     * not a number makes Double.valueOf throw.
     */
    private void initData() {
        double currlat = Double.valueOf(LocationDataUtil.getGuoGuoSharedPreferences(getActivity()).getString
                ("LAT_KEY", "0"));
        double currLng = Double.valueOf(LocationDataUtil.getGuoGuoSharedPreferences(getActivity()).getString
                ("LON_KEY", "0"));
        // The cache key is per user, so one user's saved data is never drawn for another; e.g.
        // user id 123 gives "cached_station_school_mainpapa_data_fav123".
        String cachedPapaSchoolFavStationListKey = "cached_station_school_mainpapa_data_fav" + UserUtil.getUserId();
        StationShcoolMainDTO stationShcoolMainDTO = SharePreferenceHelper.getInstance(getActivity().getApplicationContext()).
                getCachedObject(cachedPapaSchoolFavStationListKey, StationShcoolMainDTO.class);
        // With a cache hit the screen fills immediately without a progress mask; with none the
        // mask covers the screen until a callback clears it.
        if (null != stationShcoolMainDTO) {
            refMainView(stationShcoolMainDTO, false);
        } else {
            showProgressMask(true);
        }
        // The network request is sent in both cases, so cached content is only a first paint.
        present.requestSchoolMainData(currlat, currLng);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Lets the presenter run its own teardown through destoryView when the fragment goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (present != null) {
            present.destoryView();
        }
    }

    /**
     * The mask and the refresh header are cleared before anything else; a null DTO leaves whatever
     * was drawn before on screen.
     */
    @Override
    public void requestSchoolMainDataSuccess(StationShcoolMainDTO stationShcoolMainDTO) {
        showProgressMask(false);
        mPtrFrameLayout.refreshComplete();
        if (null != stationShcoolMainDTO) {
            refMainView(stationShcoolMainDTO, true);
        }
    }

    /**
     * Renders the three data-driven sections in order: banners, dynamic entry cards, then the
     * saved-station dots and pager; isNet is passed on to loadMyCollectStationData.
     */
    private void refMainView(StationShcoolMainDTO stationShcoolMainDTO, boolean isNet) {
        List<StationBannerDTO> bannerList = stationShcoolMainDTO.getBanners();
        // A null or empty banner list hides the whole banner area instead of showing an empty
        // carousel.
        if (null == bannerList || bannerList.size() == 0) {
            schoolBannerLayout.setVisibility(View.GONE);
        } else {
            schoolBannerLayout.setVisibility(View.VISIBLE);
            initBanner(bannerList);
        }

        List<DynamicEntriesDTO> dynamicEntriesDTOs = stationShcoolMainDTO.getDynamicEntries();
        if (null != dynamicEntriesDTOs && dynamicEntriesDTOs.size() > 0) {
            // Old cards are removed first so a cache render followed by a network render does not
            // stack duplicates; every card shares one layout params object with a 6dp top margin.
            dynamicMianLayout.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, SystemUtil.dip2px(getActivity(), 6), 0, 0);
            for (DynamicEntriesDTO dynamicEntriesDTO : dynamicEntriesDTOs) {
                // Entries whose type matches neither constant are skipped without a view.
                if (MY_POINTS_TYPE.equals(dynamicEntriesDTO.getType())) {
                    // Each points card carries its entry as a tag on both the card and its inner
                    // layout, which onClick reads back to get the target URL.
                    pointMainView = LayoutInflater.from(getActivity()).inflate(R.layout.st_school_point_layout, null);
                    pointMainView.setTag(dynamicEntriesDTO);
                    pointMainView.setLayoutParams(layoutParams);
                    schoolMyIntegralMainLayout = (RelativeLayout) pointMainView.findViewById(R.id.st_my_integral_main_layout);
                    schoolMyIntegralImage = (AnyImageView) pointMainView.findViewById(R.id.st_my_integral_image);
                    schoolMyPointsView = (TextView) pointMainView.findViewById(R.id.st_school_my_points_text);
                    pointMainView.setOnClickListener(this);
                    schoolMyIntegralMainLayout.setOnClickListener(this);
                    schoolMyIntegralMainLayout.setTag(dynamicEntriesDTO);
                    schoolMyIntegralMainLayout.setVisibility(View.VISIBLE);
                    // For a points entry, data is the text shown and bgImgUrl is an optional
                    // background loaded only when not empty.
                    schoolMyPointsView.setText(dynamicEntriesDTO.getData());
                    String url = dynamicEntriesDTO.getBgImgUrl();
                    if (!TextUtils.isEmpty(url)) {
                        STImageLoaderSupport.getInstance().loadImage(schoolMyIntegralImage, url);
                    }
                    dynamicMianLayout.addView(pointMainView);
                } else if (SCHOOL_BANNER_TYPE.equals(dynamicEntriesDTO.getType())) {
                    // For a banner entry, data holds the image URL and the image view carries the
                    // entry tag used by onClick.
                    schoollLeaderboardLayout = LayoutInflater.from(getActivity()).inflate(R.layout.st_school_banner_layout, null);
                    schoolLeaderboardImage = (AnyImageView) schoollLeaderboardLayout.findViewById(R.id.st_school_leaderboard_image);
                    schoollLeaderboardLayout.setTag(dynamicEntriesDTO);
                    schoolLeaderboardImage.setTag(dynamicEntriesDTO);
                    schoollLeaderboardLayout.setLayoutParams(layoutParams);
                    schoolLeaderboardImage.setOnClickListener(this);
                    schoollLeaderboardLayout.setVisibility(View.VISIBLE);
                    String url = dynamicEntriesDTO.getData();
                    STImageLoaderSupport.getInstance().loadImage(schoolLeaderboardImage, url);
                    dynamicMianLayout.addView(schoollLeaderboardLayout);
                }
            }
        } else {
            // With no entries, views added by an earlier load are removed from the container and
            // the points layout is hidden.
            dynamicMianLayout.removeAllViews();
            if (schoolMyIntegralMainLayout != null) {
                schoolMyIntegralMainLayout.setVisibility(View.GONE);
            }
        }
        // Dots are built from the list before loadMyCollectStationData appends its wrap copy, so
        // the dot count equals the real station count, e.g. three stations give three dots and
        // four pager pages.
        List<MBStationDTO> mbStationDTOList = stationShcoolMainDTO.getMyStations();
        dotGroupView(mbStationDTOList);
        myCollectList = stationShcoolMainDTO.getMyStations();
        loadMyCollectStationData(myCollectList, isNet);
    }

    /**
     * Adds one dot per station, sized 10 by 10 with a 20 left margin in raw pixels, disabled
     * except the first, and resets preDotPosition to 0; a null or empty list leaves the old dots
     * in place.
     */
    private void dotGroupView(List<MBStationDTO> mbStationDTOList) {
        if ((null != mbStationDTOList && mbStationDTOList.size() > 0)) {
            schoolDotGroup.removeAllViews();
            for (MBStationDTO mbStationDTO : mbStationDTOList) {
                View view = new View(getActivity());
                view.setBackgroundResource(R.drawable.st_school_dot_group_bg);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(10, 10);
                layoutParams.leftMargin = 20;
                view.setEnabled(false);
                view.setLayoutParams(layoutParams);
                schoolDotGroup.addView(view);
            }
            schoolDotGroup.getChildAt(0).setEnabled(true);
            preDotPosition = 0;
        }
    }

    /**
     * The wrap copy is added to the DTO's own list, so [A, B, C] becomes [A, B, C, A]; a single
     * station gets no copy and its pager never wraps.
     */
    public void loadMyCollectStationData(final List<MBStationDTO> mbStationDTOList, boolean isNet) {
        if (null != mbStationDTOList && mbStationDTOList.size() > 0) {
            schoolCollectLayout.setVisibility(View.VISIBLE);
            // the first station is appended again so paging past the last one wraps around
            if (mbStationDTOList.size() > 1) {
                mbStationDTOList.add(mbStationDTOList.get(0));
            }
            myCollectList = mbStationDTOList;
            if (null != collectViewPager) {
                collectViewPager.setOnPageChangeListener(this);
            }
            // The first load creates the adapter; later loads call notifyDataSetChanged, whose
            // override makes every existing page get rebuilt from the new list.
            if (collectViewPager.getAdapter() == null) {
                MyCollectStationAdapter adapter = new MyCollectStationAdapter(getChildFragmentManager());
                collectViewPager.setAdapter(adapter);
            } else {
                collectViewPager.getAdapter().notifyDataSetChanged();
            }
            collectViewPager.invalidate();
        } else {
            // No saved stations hides the whole section, including the pager and dots.
            schoolCollectLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Banner images are taken in list order and the same list is captured by the click handler, so
     * a page position maps back to its banner's link; the default drawable is passed along with
     * the URLs.
     */
    private void initBanner(final List<StationBannerDTO> bannerList) {
        String[] imageUrls = new String[bannerList.size()];
        if (null != bannerList && bannerList.size() > 0) {
            for (int i = 0; i < bannerList.size(); i++) {
                imageUrls[i] = bannerList.get(i).getImage();
            }
        }
        loadBanner.setImageUrls(imageUrls, R.drawable.st_banner_defalut);
        loadBanner.setAutoScroll(true);
        loadBanner.setOnPageClickListener(new ImageLoadBanner.a() {

            @Override
            public void onPageClick(int position) {
                MilavanStatistics.ctrlClick("campusstation_banner");
                try {
                    // Links that are empty or only whitespace are ignored; others go through
                    // obtainNestedUrlIfCan before routing, and any exception, such as an
                    // out-of-range position, is logged instead of thrown.
                    String linkUrl = bannerList.get(position).getLink();
                    if (!TextUtils.isEmpty(linkUrl) && linkUrl.trim().length() != 0) {
                        linkUrl = CNUrlHandler.obtainNestedUrlIfCan(linkUrl);
                        YzRouter.from(getActivity()).toUri(linkUrl);
                    }
                } catch (Exception e) {
                    Log.e("StationSchoolMainView", "banner url error", e);
                }
            }
        });
    }

    /**
     * Failure only clears the mask and the refresh header; the cached or earlier content stays on
     * screen.
     */
    @Override
    public void requestSchoolMainDataFailed(ErrorEvent errorEvent) {
        showProgressMask(false);
        mPtrFrameLayout.refreshComplete();
    }

    /**
     * Dispatches on the clicked view's id: dynamic cards take their URL from the entry tag,
     * function buttons report a statistics event and route to a fixed URL.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.st_school_my_integral_layout
                || v.getId() == R.id.st_my_integral_main_layout) {
            MilavanStatistics.ctrlClick("campusintegration");
            // The tag was set in refMainView; a missing tag or an empty URL makes the click only
            // record the statistics event.
            DynamicEntriesDTO dynamicEntriesDTO = (DynamicEntriesDTO) v.getTag();
            if (null != dynamicEntriesDTO && !TextUtils.isEmpty(dynamicEntriesDTO.getUrl())) {
                YzRouter.from(getActivity()).toUri(dynamicEntriesDTO.getUrl());
            }
        } else if (v.getId() == R.id.st_school_leaderboard_layout
                || v.getId() == R.id.st_school_leaderboard_image) {
            MilavanStatistics.ctrlClick("campusstation_rankinglist");
            DynamicEntriesDTO dynamicEntriesDTO = (DynamicEntriesDTO) v.getTag();
            if (null != dynamicEntriesDTO && !TextUtils.isEmpty(dynamicEntriesDTO.getUrl())) {
                YzRouter.from(getActivity()).toUri(dynamicEntriesDTO.getUrl());
            }
        } else if (v.getId() == R.id.st_school_find_station_layout) {
            MilavanStatistics.ctrlClick("campususerfindstation");
            String url = "http://router.example/station_find";
            YzRouter.from(getActivity()).toUri(url);
        } else if (v.getId() == R.id.st_school_pickup_layout) {
            // The function buttons share one event name and differ by a button1 to button4 key
            // plus a label.
            MilavanStatistics.ctrlClick("stationfunction_button", "button1", "取件");
            String selfPickUrl = "http://router.example/self_pick_bags";
            YzRouter.from(getActivity()).toUri(selfPickUrl);
        } else if (v.getId() == R.id.st_school_send_package_layout) {
            MilavanStatistics.ctrlClick("stationfunction_button", "button2", "寄件");
            String url = "http://router.example/send_package_from_station";
            YzRouter.from(getActivity()).toUri(url);
        } else if (v.getId() == R.id.st_school_collection_layout) {
            MilavanStatistics.ctrlClick("stationfunction_button", "button3", "代收");
            //检查是否已经登录
            LoginManager.getInstance().register(new LoginCallback(getActivity()) {
                @Override
                public void onSuccess() {
                    super.onSuccess();
                    LoginManager.getInstance().unregister(this);
                    // Inside the anonymous LoginCallback the outer fragment is reached through
                    // StationSchoolMainFragment.this.
                    String url = StationH5Util.getUrl(StationSchoolMainFragment.this.getActivity(), UrlEnvEnum.STATION_COLLECT_PAGE_URL);
                    YzRouter.from(StationSchoolMainFragment.this.getActivity()).toUri(url);
                }

                @Override
                public void onFailed(LoginAction action) {
                    super.onFailed(action);
                    LoginManager.getInstance().unregister(this);
                }
            });
        } else if (v.getId() == R.id.st_school_grabone_layout) {
            MilavanStatistics.ctrlClick("stationfunction_button", "button4", "包裹侠");
            String url = "http://router.example/station/crowdSourceHome";
            YzRouter.from(getActivity()).toUri(url);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Reaching the last page, the wrap copy, jumps back to page 0 without animation so the
     * carousel loops; e.g. with stations [A, B, C, A], position 3 maps to dot 3 % 3 = 0, the same
     * dot as page 0.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == myCollectList.size() - 1) {
            collectViewPager.setCurrentItem(0, false);
        }
        // With one station there is no wrap copy and one dot, so there is nothing to move.
        if (myCollectList.size() <= 1) {
            return;
        }
        int currentDotPosition = position % (myCollectList.size() - 1);
        schoolDotGroup.getChildAt(preDotPosition).setEnabled(false);
        schoolDotGroup.getChildAt(currentDotPosition).setEnabled(true);
        preDotPosition = currentDotPosition;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    /**
     * Creates a fresh CollectStationFragment for each position of myCollectList and forces every
     * existing page to be rebuilt after a data change.
     */
    class MyCollectStationAdapter extends FragmentStatePagerAdapter {

        public MyCollectStationAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * How many upcoming getItemPosition calls should still report POSITION_NONE; it is set to
         * the page count on each notifyDataSetChanged.
         */
        private int mChildCount = 0;

        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        /**
         * For the next mChildCount calls each existing page is reported as gone, e.g. four pages
         * make the first four calls return POSITION_NONE, so the pager drops them and calls
         * getItem again; after that the default answer is used.
         */
        @Override
        public int getItemPosition(Object object) {
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }

            return super.getItemPosition(object);
        }

        /**
         * Each page gets its position under "index" and its station under "arg"; the cast requires
         * the station object to be Serializable, or it throws ClassCastException.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new CollectStationFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            bundle.putSerializable("arg", (Serializable) myCollectList.get(position));
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return myCollectList.size();
        }
    }

    /**
     * One page of the saved-station pager, built only from the arguments set by
     * MyCollectStationAdapter.getItem.
     */
    public static class CollectStationFragment extends Fragment {

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = null;
            try {
                view = inflater.inflate(R.layout.st_collect_school_station_item_layout, container, false);
                RelativeLayout rlNearbySchoolStationLogoMainLayout = (RelativeLayout) view.findViewById(R.id.rl_nearby_school_station_logo_main_layout);
                AnyImageView ivCollectSchoolStaionLogo = (AnyImageView) view.findViewById(R.id.iv_collect_school_staion_logo);
                TextView tvMyCollectSchoolStationAddress = (TextView) view.findViewById(R.id.tv_my_collect_school_station_address);
                RelativeLayout leftLayout = (RelativeLayout) view.findViewById(R.id.l_collect_school_station_item_left_layout);
                RelativeLayout serviceCode = (RelativeLayout) view.findViewById(R.id.l_school_service_code_info_layout);
                TextView typeNameView = (TextView) view.findViewById(R.id.st_tv_school_station_type_name);
                TextView noticeView = (TextView) view.findViewById(R.id.st_school_station_notice_text);
                RelativeLayout preferentialLayout = (RelativeLayout) view.findViewById(R.id.tv_my_collect_school_preferential_layout);
                TextView businessTimeView = (TextView) view.findViewById(R.id.st_school_station_business_time_text);
                TextView preferentialView = (TextView) view.findViewById(R.id.st_school_station_preferential_text);
                StationServiceTagGroupView serviceTagGroupView = (StationServiceTagGroupView) view.findViewById(R.id.l_station_collect_tag_layout);
                TextView preferentialTipView = (TextView) view.findViewById(R.id.st_school_preferential_view);
                TextView serviceView = (TextView) view.findViewById(R.id.st_school_service_view);

                Bundle b = getArguments();
                int index = b.getInt("index");

                MBStationDTO mbStationDTO = (MBStationDTO) b.getSerializable("arg");
                STImageLoaderSupport.getInstance().loadImage(ivCollectSchoolStaionLogo, mbStationDTO.getPicUrl());
                tvMyCollectSchoolStationAddress.setText(mbStationDTO.getStationName());

                // Only one of three layouts is shown, by precedence: a station notice (with the
                // arrived order count highlighted), else the activity description with business
                // hours, else business hours with service tags.
                if (!TextUtils.isEmpty(mbStationDTO.getStationNotice())) {
                    noticeView.setVisibility(View.VISIBLE);
                    noticeView.setText(StringUtil.highlight(mbStationDTO.getStationNotice(), String.valueOf(mbStationDTO.getArrivedOrderCount())).toString().trim());
                } else if (!TextUtils.isEmpty(mbStationDTO.getStationActivityDesc())) {
                    preferentialLayout.setVisibility(View.VISIBLE);
                    preferentialView.setVisibility(View.VISIBLE);
                    preferentialTipView.setVisibility(View.VISIBLE);
                    serviceView.setVisibility(View.GONE);
                    serviceTagGroupView.setVisibility(View.GONE);
                    businessTimeView.setText(getResources().getString(R.string.st_school_business_time_txt) + mbStationDTO.getOfficeTime());
                    preferentialView.setText(mbStationDTO.getStationActivityDesc().toString().trim());
                } else {
                    preferentialLayout.setVisibility(View.VISIBLE);
                    preferentialView.setVisibility(View.GONE);
                    preferentialTipView.setVisibility(View.GONE);
                    serviceTagGroupView.setVisibility(View.VISIBLE);
                    serviceView.setVisibility(View.VISIBLE);
                    businessTimeView.setText(getResources().getString(R.string.st_school_business_time_txt) + mbStationDTO.getOfficeTime());
                    // When a station supports all four services, its collect-service flag is
                    // cleared before the tag view reads it.
                    if (mbStationDTO.isSendMailSupport() && mbStationDTO.isCollectService() && mbStationDTO.isSupportAlipay() && mbStationDTO.isKuaidiNoHand()) {
                        mbStationDTO.setCollectService(false);
                    }
                    serviceTagGroupView.setValue(mbStationDTO);
                }

                // The station travels as the tag so the click handler can build the detail URL
                // from its stationId.
                leftLayout.setTag(mbStationDTO);
                leftLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击跳转
                        MilavanStatistics.ctrlClick("campususermystationdetail");
                        MBStationDTO mbStationDTO = (MBStationDTO) v.getTag();
                        String stationUrl = StationH5Util.getUrl(getActivity(), UrlEnvEnum.STATION_DETAIL_URL, "stationId", mbStationDTO.getStationId());
                        YzRouter.from(getActivity()).toUri(stationUrl);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }


            return view;
        }
    }
}
