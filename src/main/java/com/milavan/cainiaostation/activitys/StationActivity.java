/*
 * Shows the station home screen. It loads the stored coordinates and asks a presenter for the home
 * station information on resume. On the result it places the station home fragment when station
 * info is present, or a guide fragment when the result or its station info is missing or the
 * request failed. The presenter is created in onCreate, and its business object is exposed through
 * getMtopBusiness. onResume decides from the cached result and the signed-in user whether to fetch
 * again and with which station id.
 */
package com.milavan.cainiaostation.activitys;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.presenter.impl.StationHomeBasicPresentImpl;
import com.milavan.cainiaostation.activitys.view.IStationHomeBasicView;
import com.milavan.cainiaostation.fragments.StationHomeFragment;
import com.milavan.cainiaostation.fragments.StationHomeGuideFragment;
import com.milavan.cainiaostation.net.domain.HomeBasicStationInfoDTO;
import com.milavan.cainiaostation.net.request.HomeMainBasicInformationBusiness;
import com.milavan.cainiaostation.utils.LocationDataUtil;
import com.milavan.commonsharelibrary.activity.BaseFragmentActivity;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.taobao.login4android.Login;

public class StationActivity extends BaseFragmentActivity implements IStationHomeBasicView {
    private StationHomeBasicPresentImpl presenter;
    private HomeMainBasicInformationBusiness business;
    double lat, lng;
    FragmentManager mFragmentManager;
    SharedPreferences spf;
    SharedPreferences.Editor editor;
    boolean isOnback = false;
    /**
     * Set only by a result that carries station info, so a later guide result leaves the previous
     * value in place.
     */
    private HomeBasicStationInfoDTO homeBasicStationInfoDTO;
    /**
     * Station id of the last fetch made by id. It starts at 0, so the first later resume after a
     * valid result always requests again with that result's id.
     */
    private long stationId = 0;
    private boolean isFirst = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_station_main_layout);
        presenter = new StationHomeBasicPresentImpl(this);
        presenter.setView(this);
        business = (HomeMainBasicInformationBusiness) presenter.getBusiness();
        mFragmentManager = getSupportFragmentManager();
        spf = this.getSharedPreferences("userdata", Context.MODE_APPEND);
        editor = spf.edit();
        initData();
    }


    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return business;
    }

    @Override
    public BaseImpl getPresenter() {
        return presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
            // The first resume always fetches with station id 0, whatever the login state.
            presenter.getHomeMainBasicInformation(lat, lng, 0,false);
        } else if (!TextUtils.isEmpty(Login.getUserId())) {
            // With no cached result, no station info, or a station id of zero or less, fetch again
            // without a station id.
            if (homeBasicStationInfoDTO == null || homeBasicStationInfoDTO.getStationInfo() == null || (homeBasicStationInfoDTO.getStationInfo() != null && homeBasicStationInfoDTO.getStationInfo().getStationId() <= 0)) {
                presenter.getHomeMainBasicInformation(lat, lng, 0,false);
            } else if (stationId != homeBasicStationInfoDTO.getStationInfo().getStationId()) {
                stationId = homeBasicStationInfoDTO.getStationInfo().getStationId();
                presenter.getHomeMainBasicInformation(lat, lng, stationId,false);
            }
        } else {
            // Without a signed-in user, every later resume fetches with id 0.
            presenter.getHomeMainBasicInformation(lat, lng, 0,false);
        }
    }

    private void initData() {
        // Stored coordinate strings default to "0", giving 0.0.
        lat = Double.valueOf(LocationDataUtil.getGuoGuoSharedPreferences(getActivity()).getString("LAT_KEY", "0"));
        lng = Double.valueOf(LocationDataUtil.getGuoGuoSharedPreferences(getActivity()).getString("LON_KEY", "0"));

    }

    private void addStationMainFragment(HomeBasicStationInfoDTO homeBasicStationInfoDTO) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        StationHomeFragment stationHomeFragment = new StationHomeFragment();
        Bundle bundle = new Bundle();
        // Both fragment kinds receive the DTO under the same key, and replace puts the new
        // fragment in place of whichever one was shown before.
        bundle.putSerializable("home_station_key", homeBasicStationInfoDTO);
        stationHomeFragment.setArguments(bundle);
        transaction.replace(R.id.st_station_main_fragment_home_content, stationHomeFragment);
        transaction.commitAllowingStateLoss();
    }

    private void addGuideStationFragment(HomeBasicStationInfoDTO homeBasicStationInfoDTO) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        StationHomeGuideFragment stationHomeGuideFragment = new StationHomeGuideFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("home_station_key", homeBasicStationInfoDTO);
        stationHomeGuideFragment.setArguments(bundle);
        transaction.replace(R.id.st_station_main_fragment_home_content, stationHomeGuideFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onPause() {
        super.onPause();
        isOnback = true;
    }

    @Override
    public void getHomeMainBasicInformation(HomeBasicStationInfoDTO homeBasicStationInfoDTO) {
        // A null result or null station info selects the guide fragment, which then gets the
        // possibly null DTO as its argument.
        if (homeBasicStationInfoDTO == null || homeBasicStationInfoDTO.getStationInfo() == null) {
            addGuideStationFragment(homeBasicStationInfoDTO);
        } else {
            this.homeBasicStationInfoDTO = homeBasicStationInfoDTO;
            addStationMainFragment(homeBasicStationInfoDTO);
        }
    }

    @Override
    public void getHomeMainBasicInformationError() {
        // A failed request shows the guide fragment with a null argument.
        addGuideStationFragment(null);
    }

}
