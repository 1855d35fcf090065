/*
 * Shows the station home screen: a pull-to-refresh list of nearby stations under a header view
 * that carries the banner, order count and collected stations. Coordinates come from shared
 * preferences, or from a fresh locate that writes them back when neither stored value is positive.
 * requestNearByStation can render a cached response first and then asks the presenter, which
 * answers through loadNearbyStationData or loadNearbyStationDataFailed. onViewCreated must call
 * refreshView before initView, since initView adds the header to the list view that refreshView
 * finds. onResume schedules a reload when the stored USER_ID differs from the logged-in user, and
 * onPause cancels it and stops locating.
 */
package com.milavan.cainiaostation.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.adapter.CommunityStationProfileListAdapter;
import com.milavan.cainiaostation.activitys.presenter.StationInjectContainer;
import com.milavan.cainiaostation.activitys.presenter.impl.FindNearbyStationPresentImpl;
import com.milavan.cainiaostation.activitys.view.IStationDetailView;
import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.net.domain.CollectStationDTO;
import com.milavan.cainiaostation.net.domain.NearbyStationMainDTO;
import com.milavan.cainiaostation.net.domain.StationBannerDTO;
import com.milavan.cainiaostation.net.param.NearbyStationInfo;
import com.milavan.cainiaostation.utils.LocationDataUtil;
import com.milavan.cainiaostation.view.StationHeaderView;
import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.base.BaseStationFragment;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.ToastUtil;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;
import com.milavan.commonsharelibrary.view.StationTopBar;
import com.milavan.wireless.location.CNGeoLocation2D;
import com.milavan.wireless.location.CNLocateError;
import com.milavan.wireless.location.CNLocationListener;
import com.milavan.wireless.location.CNLocationManager;
import com.milavan.wireless.uikit.view.feature.PtrBirdFrameLayout;
import com.milavan.wireless.uikit.view.feature.bird.pullrefresh.PtrFrameLayout;
import com.taobao.login4android.Login;

import java.util.ArrayList;
import java.util.List;

import unnamed.PtrDefaultHandler;
import unnamed.PtrHandler;

/**
 * @Desc 站点首页
 */

public class CommunityStationMainFragment extends BaseStationFragment implements IStationDetailView {
    private final String TAG = "StationActivity";
    private CommunityStationProfileListAdapter mNearByStationListAdapter;
    private ListView mNearByStationListView;
    /**
     * One list instance is reused: each successful response clears and refills it before handing
     * it to the adapter, and the failure callback checks its size to decide whether to show the
     * empty layout.
     */
    private List<MBStationDTO> nearbyStations = new ArrayList<>();
    private StationTopBar mTopBar;
    private StationHeaderView mStationHeaderView;
    private FindNearbyStationPresentImpl presenter;
    private PtrBirdFrameLayout mPtrLayout;
    /**
     * Read in onResume to compare the stored USER_ID against the current login.
     */
    private SharedPreferences spf;
    private SharedPreferences.Editor editor;
    /**
     * Posts the runnable below 500 ms after onResume; onPause removes it so no reload fires after
     * the page is left.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // One catch covers both steps, so an exception from loadingLocation also skips hiding
            // the keyboard and logs the keyboard message; getCurrentFocus can be null when nothing
            // has focus.
            try {
                loadingLocation();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                Log.e(TAG, "hide soft input form window failed ! ");
            }
        }
    };
    /**
     * Latitude and longitude in degrees; 0 means not yet known, and these are the values sent with
     * each nearby-station request.
     */
    private double lat;
    private double lon;
    /**
     * Passed to initHeadData as true on the first onResume only, then false on every later resume.
     */
    private boolean isFristTime = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter gets this fragment as its view here and again through setView, before any
        // request can be sent.
        presenter = StationInjectContainer.getFindNearbyStation(getActivity().getApplicationContext(), this);
        spf = SharePreferenceHelper.getInstance(getActivity().getApplicationContext()).getSharedPreferences();
        editor = SharePreferenceHelper.getInstance(getActivity().getApplicationContext()).getSharedPreferencesEditor();
        presenter.setView(this);
        View contentView = inflater.inflate(R.layout.st_activity_main_station, container, false);
        setPageName("Page_CNStationHome");
        setSpmCntValue("a312p.7905989");

        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshView();
        initTopbar();
        initView();
        // The banner starts empty so initBaner can replace it with a cached list when one exists.
        mStationHeaderView.initBanner(getActivity(), new String[]{}, new String[]{}, false);
        initBaner();
    }

    /**
     * @Desc 初始化Topbar
     */
    private void initTopbar() {
        mTopBar = (StationTopBar) findViewById(R.id.st_bd_activity_main_station_topbar);
        mTopBar.setTitle(R.string.milavan_station_name);
        mTopBar.getLeftBtn().setVisibility(View.GONE);
    }

    private void initBaner() {
        List<StationBannerDTO> bannerDTOList = null;
        // A missing key gives an empty string; if parsing throws, the list stays null and the
        // empty banner path below runs.
        String bannerJson = SharePreferenceHelper.getInstance(getActivity()).getSharedPreferences().getString("bannerlist", new String());
        try {
            bannerDTOList = JSON.parseArray(bannerJson, StationBannerDTO.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if ((bannerDTOList != null) && (bannerDTOList.size() != 0)) {
            mStationHeaderView.setShowDefaultBannerImage(bannerDTOList);
        } else {
            mStationHeaderView.initBanner(getActivity(), new String[]{}, new String[]{}, false);
        }

    }


    private void loadingLocation() {
        // Absent keys default to "0", which parses to 0.0 and so counts as an unknown position
        // below.
        lat = Double.valueOf(LocationDataUtil.getGuoGuoSharedPreferences(getActivity()).getString("LAT_KEY", "0"));
        lon = Double.valueOf(LocationDataUtil.getGuoGuoSharedPreferences(getActivity()).getString("LON_KEY", "0"));
        // The mask is hidden again by loadNearbyStationData, loadNearbyStationDataFailed, or the
        // locate failure and timeout callbacks.
        showProgressMask(true);
        // Locates only when neither value is positive: lat 0, lon 0 locates again, while lat -33,
        // lon 151 skips locating because lon is positive.
        if (!(lat > 0.0) && !(lon > 0.0)) {
            locationLocal();
        } else {
            requestNearByStation(true);
        }
    }
    public void locationLocal() {

        // Waits at most 5000 ms for one of the three callbacks below.
        CNLocationManager
                .getInstance(getActivity().getApplication())
                .startLocating(new CNLocationListener() {
            @Override
            public void onLocateSuccess(CNGeoLocation2D location2D) {
                lat = location2D.latitude;
                lon = location2D.longitude;
                // Stores the coordinates as strings so the next loadingLocation finds them and
                // goes straight to the request; commit writes synchronously.
                SharedPreferences preferences = LocationDataUtil.getGuoGuoSharedPreferences(getActivity());
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("LAT_KEY", location2D.latitude + "");
                editor.putString("LON_KEY", location2D.longitude + "");
                editor.commit();
                String cityCode = "";
                if (getActivity().getApplicationContext() != null) {
                    cityCode = SharePreferenceHelper.getInstance(getActivity().getApplicationContext()).getAreaCode(getActivity().getApplicationContext());
                }
                // Asks for an area code only when none is cached; the answer arrives in
                // loadCityAreCodeDate.
                if (TextUtils.isEmpty(cityCode)) {
                    CommunityStationMainFragment.this.presenter.requestAreCode(location2D.latitude, location2D.longitude);
                }
                // true shows any cached response at once, before the network reply replaces it.
                requestNearByStation(true);
            }

            @Override
            public void onLocateFail(CNLocateError cnLocateError) {
                // Failure and timeout both end the mask and the refresh animation and show the
                // empty layout; station entries already in the list are left as they are.
                showProgressMask(false);
                if (mPtrLayout != null){
                    mPtrLayout.refreshComplete();
                }
                mStationHeaderView.setEmptyLayout();
                ToastUtil.show(getActivity(), getResources().getString(R.string.st_station_location_failed_txt));
            }

            @Override
            public void onLocateTimeout() {
                showProgressMask(false);
                if (mPtrLayout != null){
                    mPtrLayout.refreshComplete();
                }
                mStationHeaderView.setEmptyLayout();
                ToastUtil.show(getActivity(), getResources().getString(R.string.st_station_location_timeout_txt));
            }
        }, 5000L, false);

    }

    private void refreshView() {
        mPtrLayout = (PtrBirdFrameLayout) findViewById(R.id.home_refresh_root);
        mNearByStationListView = (ListView) findViewById(R.id.station_home_listview);
        mNearByStationListView.setDividerHeight(1);
        mPtrLayout.disableWhenHorizontalMove(true);
        mPtrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes the station list view rather than the content argument, so the list's
                // scroll position decides whether a pull may start.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mNearByStationListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The refresh waits 1000 ms on a new main-thread Handler, then requests without
                // cache and reloads the header with false.
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        requestNearByStation(false);
                        mStationHeaderView.initHeadData(false);
                        // Ends the pull animation right after sending the request; the response
                        // callbacks call refreshComplete again.
                        mPtrLayout.refreshComplete();
                    }
                };
                handler.sendEmptyMessageDelayed(0, 1000L);
            }
        });
    }
    @Override
    public BaseMTopBusiness getMtopBusiness() {
        // Returns null when called before onCreateView has created the presenter.
        return presenter == null ? null : presenter.getBusiness();
    }

    @Override
    public BaseImpl getPresenter() {
        return presenter;
    }

    private void initView() {
        // The header is added as non-selectable, so list positions count it as position 0 and
        // stations start at 1.
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.st_station_head_layout, null);
        mStationHeaderView = new StationHeaderView(getActivity(), getActivity().getSupportFragmentManager(), presenter, headerView);

        mNearByStationListView.addHeaderView(headerView, null, false);
        // Starts with null data; rows appear only after changeData in loadNearbyStationData.
        mNearByStationListAdapter = new CommunityStationProfileListAdapter(getActivity(), null, "a312p.7905989");
        mNearByStationListView.setAdapter(mNearByStationListAdapter);
    }


    private void requestNearByStation(boolean useCache) {
        if (useCache) {
            // A cached response is rendered first, so the user sees the old stations until the
            // fresh reply arrives.
            NearbyStationMainDTO nearbyStationDTO = SharePreferenceHelper.getInstance(getActivity()).getCachedObject("cached_station_mainpapa_data_nearby", NearbyStationMainDTO.class);
            if (nearbyStationDTO != null) {
                loadNearbyStationData(nearbyStationDTO);
            }
        }
        NearbyStationInfo nearbyStationInfo = new NearbyStationInfo();
        nearbyStationInfo.setLatitude(lat);
        nearbyStationInfo.setLongitude(lon);
        // The reply comes back through loadNearbyStationData or loadNearbyStationDataFailed.
        presenter.requestNearbyStation(nearbyStationInfo);
    }

    @Override
    public void onResume() {
        super.onResume();
        mStationHeaderView.initHeadData(isFristTime);
        isFristTime = false;
        // Also true when no USER_ID is stored, since "" is compared with the current login id.
        if (!(spf.getString("USER_ID", "")).equals(Login.getUserId())){
            handler.postDelayed(runnable, 500L);
        }
    }

    @Override
    public void loadNearbyStationData(NearbyStationMainDTO nearbyStationDTO) {
        showProgressMask(false);
        if (mPtrLayout != null){
            mPtrLayout.refreshComplete();
        }
        // A null response or a null station list keeps the previous list and only shows a toast.
        // An empty list shows the empty layout and empties the adapter.
        if (nearbyStationDTO == null || nearbyStationDTO.getNearbyStations() == null) {
            ToastUtil.show(getActivity(), "加载数据失败");
            return;
        }
        mStationHeaderView.setEmptyLayoutGone();
        nearbyStations.clear();
        nearbyStations.addAll(nearbyStationDTO.getNearbyStations());
        // Banners and the order count are taken from every successful response, including one with
        // an empty station list.
        mStationHeaderView.setShowDefaultBannerImage(nearbyStationDTO.getBanners());
        mStationHeaderView.setShowBuyNumber(nearbyStationDTO.getOrderCount());
        if (nearbyStations.size() == 0){
            mStationHeaderView.setEmptyLayout();
            mNearByStationListAdapter.changeData(nearbyStations);
        }else {
            SharedPreferences preferences = LocationDataUtil.getGuoGuoSharedPreferences(getActivity());
            SharedPreferences.Editor editor = preferences.edit();
            // The first station's area code is stored only when none is cached yet;
            // loadCityAreCodeDate overwrites it without this check.
            if(TextUtils.isEmpty(preferences.getString("cached_area_code", ""))){
                editor.putString("cached_area_code", nearbyStations.get(0).getAreaCode());
                editor.commit();
            }
            mNearByStationListAdapter.changeData(nearbyStations);
            // All stations arrive in one response, so the adapter is told at once that the list
            // has ended.
            mNearByStationListAdapter.setIsEnd(true);
        }

    }
    @Override
    public void loadNearbyStationDataFailed(ErrorEvent errorEvent) {
        if (mPtrLayout != null){
            mPtrLayout.refreshComplete();
        }
        showProgressMask(false);
        // Toasts only for the nearby-station request type, picking the network message for network
        // errors and a generic one otherwise; other request types just end the mask and refresh.
        if (errorEvent.getRequestType() == Constant.NEARBY_STATION_REQUEST_TYPE
                && errorEvent.getErrorType() == ErrorEvent.ERROR_TYPE_NETWORK) {
            ToastUtil.show(getActivity().getApplicationContext(), getResources().getString(R.string.common_network_error));
        } else if (errorEvent.getRequestType() == Constant.NEARBY_STATION_REQUEST_TYPE) {
            ToastUtil.show(getActivity().getApplicationContext(), getResources().getString(R.string.load_data_failed));
        }
        // The empty layout replaces nothing: it appears only when no stations were loaded earlier.
        if (nearbyStations.size() == 0){
            mStationHeaderView.setEmptyLayout();
        }
    }

    @Override
    public void loadMyCollectStationData(List<CollectStationDTO> model) {
        mStationHeaderView.loadMyCollectStationData(model);
    }

    /**
     * A failed collected-stations load is ignored, and the header keeps what it showed before.
     */
    @Override
    public void loadMyCollectStationFailed(ErrorEvent errorEvent) {

    }
    /**
     * Stores whatever code the presenter returns under cached_area_code, replacing any earlier
     * value.
     */
    @Override
    public void loadCityAreCodeDate(String areaCode){
        SharedPreferences preferences = LocationDataUtil.getGuoGuoSharedPreferences(getActivity());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("cached_area_code", areaCode);
        editor.commit();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Destroying the location manager on pause also drops any locate still in progress, so its
        // callbacks cannot run against a paused page.
        CNLocationManager
                .getInstance(getActivity().getApplication()).destroy();
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null){
            // Detaches this view from the presenter so late replies have nowhere to go.
            presenter.destoryView();
        }
    }
}
