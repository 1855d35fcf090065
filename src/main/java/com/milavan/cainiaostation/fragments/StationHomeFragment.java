/*
 * Drives a station home screen. It reads a serialized home-station DTO from the fragment arguments
 * and draws the title, station info, banners and service entries from it. It also asks a presenter
 * for a second block of data (samples, account feeds, nearby stations and evaluations), which
 * comes back through the IStationHomeExtraView callbacks. Coordinates come from stored preferences
 * and are refreshed by a location request when both are zero or the last fix is stale. The first
 * extra request is posted on the shared Handler 100 ms after setup; pull-to-refresh and picking
 * another station from the title dropdown reissue both requests. Optional sections live in
 * ViewStubs that are inflated on first use and hidden or shown again on later results.
 */
package com.milavan.cainiaostation.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.StationDetailActivity;
import com.milavan.cainiaostation.activitys.adapter.BasicServiceAdapter;
import com.milavan.cainiaostation.activitys.adapter.HomeNearbyStationAdapter;
import com.milavan.cainiaostation.activitys.adapter.HomeUserNearbyStationAdapter;
import com.milavan.cainiaostation.activitys.adapter.SampleItemsAdapter;
import com.milavan.cainiaostation.activitys.presenter.impl.StationHomeExtraPresentImpl;
import com.milavan.cainiaostation.activitys.view.IStationHomeExtraView;
import com.milavan.cainiaostation.engine.render.utils.BusinessViewUtil;
import com.milavan.cainiaostation.engine.render.view.EntryBarGridView;
import com.milavan.cainiaostation.engine.render.view.ImageBannerView;
import com.milavan.cainiaostation.net.domain.BannerDTO;
import com.milavan.cainiaostation.net.domain.BasicServiceDTO;
import com.milavan.cainiaostation.net.domain.EvaluationMainDataDTO;
import com.milavan.cainiaostation.net.domain.HomeBasicStationInfoDTO;
import com.milavan.cainiaostation.net.domain.PubAccountFeedsDTO;
import com.milavan.cainiaostation.net.domain.SendSamplesDTO;
import com.milavan.cainiaostation.net.domain.ShareContentDTO;
import com.milavan.cainiaostation.net.domain.StationInfoDTO;
import com.milavan.cainiaostation.net.domain.UseNearbyStationDTO;
import com.milavan.cainiaostation.net.request.HomeMainExtraInformationBusiness;
import com.milavan.cainiaostation.utils.LocationDataUtil;
import com.milavan.cainiaostation.utils.SentCouponShare;
import com.milavan.cainiaostation.view.PictureDialogView;
import com.milavan.cainiaostation.view.ScrollListView;
import com.milavan.cainiaostation.view.StationPtrBirdFrameLayout;
import com.milavan.cainiaostation.view.StationPubAccountFeedsView;
import com.milavan.cainiaostation.view.business.SendSamplesView;
import com.milavan.cainiaostation.view.business.StationBasicInformationView;
import com.milavan.cainiaostation.view.business.StationEvaluationView;
import com.milavan.cainiaostation.view.business.StationHomeTitleView;
import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.commonlibrary.router.Router;
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.base.BaseStationFragment;
import com.milavan.commonsharelibrary.etc.UrlEnvEnum;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.DisplayUtil;
import com.milavan.commonsharelibrary.utils.StationH5Util;
import com.milavan.commonsharelibrary.utils.ToastUtil;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;
import com.milavan.commonsharelibrary.view.NoticeDialog;
import com.milavan.commonsharelibrary.view.StationTopBar;
import com.milavan.wireless.location.CNGeoLocation2D;
import com.milavan.wireless.location.CNLocateError;
import com.milavan.wireless.location.CNLocationListener;
import com.milavan.wireless.location.CNLocationManager;
import com.milavan.wireless.uikit.view.feature.bird.pullrefresh.PtrFrameLayout;
import com.taobao.login4android.broadcast.LoginAction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.LoginCallback;
import unnamed.LoginManager;
import unnamed.PtrHelper;
import unnamed.PtrRefreshHandler;

/**
 * Serves as the presenter's view and as the click listener for the share layout and the
 * nearby-station list. onCreateView and onViewCreated must run before any presenter callback,
 * because the callbacks write into the views that findViews looks up.
 */
public class StationHomeFragment extends BaseStationFragment implements View.OnClickListener, AdapterView.OnItemClickListener, IStationHomeExtraView {

    private StationPubAccountFeedsView pubAccountFeedsView;
    private StationHomeTitleView stationHomeTitleView;
    /**
     * Bound to the looper of the thread that constructs the fragment. It runs the delayed first
     * request, the pull-to-refresh reload and the scroll-to-top, and onDestroy clears everything
     * still queued on it.
     */
    private Handler handler = new Handler();
    /**
     * Application context taken in onCreateView. The location callback saves a fix through it only
     * when it is non-null.
     */
    private Context context;
    private StationTopBar topBar;
    private SendSamplesView sendSamplesView;
    private SampleItemsAdapter sampleItemsAdapter;
    private ScrollListView homeNearbyStationListview;
    private HomeNearbyStationAdapter homeNearbyStationAdapter;
    private List<MBStationDTO> nearbyStationList = new ArrayList<MBStationDTO>();
    /**
     * Each ViewStub can be inflated only once, so the view it inflates is kept in a field and
     * reused. Later results show or hide that view instead of inflating again.
     */
    private ViewStub pubAccountFeedsViewStub;
    private StationPtrBirdFrameLayout ptrBirdFrameLayout;
    private ViewStub sendSamplesStub;
    private ViewStub nearbyStationHeaderViewStub;

    private HomeMainExtraInformationBusiness business;
    private StationEvaluationView stationEvaluationView;
    private PictureDialogView pictureDialogView;
    /**
     * Current station data. initData sets it from the arguments and every basic-information
     * callback replaces it. The refresh handler, the delayed runnable, the dropdown and the share
     * click all read the station id from it when they run.
     */
    private HomeBasicStationInfoDTO homeBasicStationInfoDTO;
    private NoticeDialog noticeDialog;
    private EntryBarGridView homeBasicServiceView;
    private StationBasicInformationView basicInformationView;
    private ImageBannerView homeBannerView;

    private LinearLayout homeShareStationLayout;
    private LinearLayout homeUserNearbystationMainLayout;
    public static final String STATION_ID_KEY = "stationId";
    private StationHomeExtraPresentImpl presenter;
    private SharePreferenceHelper sharePreferenceHelper;
    private ScrollView mainContentLayout;
    /**
     * Coordinates sent with every presenter request. initData loads them from stored strings
     * (default 0) and a successful location fix overwrites them.
     */
    private double lat;
    private double lng;
    private ScrollListView userListView;
    /**
     * Updated only by the collect and uncollect callbacks below.
     */
    private boolean isCollectStation;
    private long relationId;
    private View useFooterView;
    /**
     * When true, the title's right-hand control opens the station dropdown. When false, that
     * control is made invisible.
     */
    private boolean isHome = true;
    /**
     * Keeps the footer from being added to userListView more than once across repeated dropdown
     * opens.
     */
    private boolean isFirst = true;
    /**
     * Millisecond timestamp pattern. It is used only for the debug log in
     * getHomeMainExtraInformation.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");

    /**
     * First extra-data request, posted from initData. It needs both the DTO and its station info;
     * if either is missing, nothing is requested. lat and lng are read when it runs, not when it
     * is posted.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            if (homeBasicStationInfoDTO != null && homeBasicStationInfoDTO.getStationInfo() != null) {
                presenter.getHomeMainExtraInformation(lat, lng, homeBasicStationInfoDTO.getStationInfo().getStationId());
            }
        }
    };
    /**
     * Set to false when the view is created and to true in onDestroy. Location callbacks return
     * early once it is true.
     */
    private boolean isFinishing;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        isFinishing = false;
        // The application context stays valid after the activity goes away.
        context = this.getActivity().getApplicationContext();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.st_activity_station_home, container, false);
        sharePreferenceHelper = SharePreferenceHelper
            .getInstance(this.getActivity().getApplicationContext());
        // The page name and tracking value used for statistics. The same tracking value is the
        // prefix for entry clicks in refEntryBarGridView.
        setPageName("Page_CNNewStationHome");
        setSpmCntValue("a312p.8571756");

        return view;
    }

    private Date curDate = null;

    /**
     * Formats the current time with sdf and keeps that instant in curDate.
     */
    private String getNowDataStr() {
        curDate = new Date(System.currentTimeMillis());
        return sdf.format(curDate);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter and its business object are created first so that every listener and
        // posted runnable set up below can call them. findViews must run before initData, which
        // writes into the views it looks up.
        presenter = new StationHomeExtraPresentImpl(this.getActivity().getApplicationContext());
        presenter.setView(this);
        business = (HomeMainExtraInformationBusiness) presenter.getBusiness();
        findViews();
        initData();
    }

    private void findViews() {

        // Inflated with no parent so it can be attached later as a list footer. With a null root,
        // the layout params on the XML root element are not applied.
        useFooterView = View.inflate(this.getActivity(), R.layout.st_home_use_station_search_layout,
            null);
        mainContentLayout = (ScrollView) findViewById(R.id.st_home_main_content_layout);
        topBar = (StationTopBar) findViewById(R.id.st_home_topbar_view);
        stationHomeTitleView = (StationHomeTitleView) findViewById(R.id.st_home_header_view);
        homeBasicServiceView = (EntryBarGridView) findViewById(R.id.st_home_basic_service_view);
        homeBannerView = (ImageBannerView) findViewById(R.id.st_home_banner_view);
        basicInformationView = (StationBasicInformationView) findViewById(
            R.id.st_home_basic_information_view);
        stationEvaluationView = (StationEvaluationView) findViewById(
            R.id.st_home_evaluation_main_view);
        userListView = (ScrollListView) findViewById(R.id.st_home_user_nearbystation_listview);
        ptrBirdFrameLayout = (StationPtrBirdFrameLayout) findViewById(
            R.id.st_home_main_ptr_frame_layout);
        homeUserNearbystationMainLayout = (LinearLayout) findViewById(
            R.id.st_home_user_nearbystation_main_layout);
        homeShareStationLayout = (LinearLayout) findViewById(R.id.st_home_share_station_layout);
        sendSamplesStub = (ViewStub) findViewById(R.id.st_home_send_samples_view_stub);
        stationEvaluationView = (StationEvaluationView) findViewById(
            R.id.st_home_evaluation_main_view);
        pubAccountFeedsViewStub = (ViewStub) findViewById(
            R.id.st_home_pub_account_feeds_view_stub);
        nearbyStationHeaderViewStub = (ViewStub) findViewById(
            R.id.st_nearby_station_header_view_stub);

        // Pull-to-refresh waits 3000 ms, then closes the header, shows the progress mask, and asks
        // for both the basic and the extra information for the current station id. It uses
        // whatever lat and lng hold at that moment. The mask is cleared when the extra result or
        // its error arrives.
        ptrBirdFrameLayout.setPtrHandler(new PtrRefreshHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout ptrFrameLayout) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The header closes right away, and from then on the mask marks the
                        // pending load.
                        ptrBirdFrameLayout.refreshComplete();
                        showProgressMask(true);
                        presenter.getHomeExtraMainBasicInformation(lat, lng, homeBasicStationInfoDTO.getStationInfo().getStationId(), true);
                        presenter.getHomeMainExtraInformation(lat, lng, homeBasicStationInfoDTO.getStationInfo().getStationId());
                    }
                }, 3000);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // PtrHelper decides whether a pull may start by looking at mainContentLayout, the
                // scroll view, rather than the content view passed in.
                return PtrHelper.checkContentCanBePulledDown(frame, mainContentLayout, header);
            }
        });

        homeShareStationLayout.setOnClickListener(this);
        // The footer opens the station finder, which is the same route the dropdown uses for its
        // last row.
        useFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YzRouter.from(StationHomeFragment.this.getActivity())
                    .toUri("guoguo://go/findStation");
            }
        });
    }

    private void initData() {
        // The mask is cleared by the extra-data result, its error callback, or a failed or
        // timed-out location request.
        showProgressMask(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getSerializable returns null when the key is absent. The DTO then stays null, and
            // the title, the info sections and the dropdown setup are skipped.
            homeBasicStationInfoDTO = (HomeBasicStationInfoDTO) bundle
                .getSerializable("home_station_key");
        }

        if (homeBasicStationInfoDTO != null) {

            stationHomeTitleView.getTitleTextView()
                .setText(homeBasicStationInfoDTO.getStationInfo().getStationName());
            refHomeMainBasicInformationView();
            initNearyByStationListView();
        }
        // Coordinates are stored as strings. The "0" default parses to 0.0, and the check below
        // treats that as no stored location.
        lat = Double.valueOf(LocationDataUtil.getGuoGuoSharedPreferences(getActivity())
            .getString("LAT_KEY", "0"));
        lng = Double.valueOf(LocationDataUtil.getGuoGuoSharedPreferences(getActivity())
            .getString("LON_KEY", "0"));
        // The extra request uses the stored coordinates after 100 ms. It does not wait for the
        // location request below.
        handler.postDelayed(runnable, 100);

        // For example, stored values of 0 and 0 start locating at once. With real stored values, a
        // new fix is requested only when CNLocationManager reports a timeout for 180 * 1000 =
        // 180000 ms.
        if ((lat == 0 && lng == 0) || CNLocationManager.getInstance(getActivity().getApplication())
            .isLatestLocationTimeout(180 * 1000)) {
            locationLocal();
        }
    }

    /**
     * Starts one location request with a 1000 * 5 = 5000 ms limit. A success only stores the fix
     * in lat, lng and the preferences and does not reissue any request, so the new coordinates are
     * used by the next refresh or station switch. A failure or timeout clears the mask, closes the
     * refresh header and shows a toast.
     */
    public void locationLocal() {
        CNLocationManager.getInstance(this.getActivity().getApplication())
            .startLocating(new CNLocationListener() {
                               @Override
                               public void onLocateSuccess(CNGeoLocation2D cnGeoLocation2D) {
                                   // Results that arrive after onDestroy, or while the activity is
                                   // finishing, are dropped.
                                   if (isFinishing || getActivity().isFinishing()) {
                                       return;
                                   }
                                   lat = cnGeoLocation2D.latitude;
                                   lng = cnGeoLocation2D.longitude;
                                   if (context != null) {
                                       // commit writes both values synchronously. The boolean it
                                       // returns is ignored.
                                       SharedPreferences.Editor editLat = LocationDataUtil
                                           .getGuoGuoSharedPreferences(context).edit();
                                       // Concatenating with "" stores the double as text, and
                                       // initData parses it back with Double.valueOf.
                                       editLat.putString("LAT_KEY", cnGeoLocation2D.latitude + "");
                                       editLat.putString("LON_KEY", cnGeoLocation2D.longitude + "");
                                       editLat.commit();
                                   }
                               }

                               @Override
                               public void onLocateFail(CNLocateError cnLocateError) {
                                   if (isFinishing || getActivity().isFinishing()) {
                                       return;
                                   }
                                   showProgressMask(false);
                                   if (ptrBirdFrameLayout != null) {
                                       ptrBirdFrameLayout.refreshComplete();
                                   }
                                   // getResources() needs the fragment to be attached, so the
                                   // toast is guarded by isAdded.
                                   if (isAdded()) {
                                       ToastUtil.show(getActivity(), getResources().getString(
                                           R.string.st_station_location_failed_txt));
                                   }
                               }


                               @Override
                               public void onLocateTimeout() {
                                   if (isFinishing || getActivity().isFinishing()) {
                                       return;
                                   }
                                   showProgressMask(false);
                                   if (ptrBirdFrameLayout != null) {
                                       ptrBirdFrameLayout.refreshComplete();
                                   }
                                   if (isAdded()) {
                                       ToastUtil.show(getActivity(), getResources().getString(
                                           R.string.st_station_location_timeout_txt));
                                   }
                               }


                           }
                , 1000 * 5, false);
    }

    private void initNearyByStationListView() {

        if (isHome) {
            // The listener is set once. Every click toggles the dropdown and builds a new adapter
            // from the DTO as it is at click time, so after a station switch the next open lists
            // that station as current.
            stationHomeTitleView.getRightMainLayout()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //状态变化
                        if (homeUserNearbystationMainLayout.getVisibility() == View.VISIBLE) {
                            homeUserNearbystationMainLayout.setVisibility(View.GONE);
                        } else {
                            homeUserNearbystationMainLayout.setVisibility(View.VISIBLE);
                        }

                        // A new adapter is built on every click, including the click that closes
                        // the dropdown.
                        HomeUserNearbyStationAdapter homeUserNearbyStationAdapter = new HomeUserNearbyStationAdapter(
                            StationHomeFragment.this.getActivity(),
                            homeBasicStationInfoDTO.getMyStations(),
                            homeBasicStationInfoDTO.getStationInfo().getStationId()
                        );

                        // The footer is added ahead of the first setAdapter call. Before API 19,
                        // ListView accepts footers only before an adapter is set.
                        if (isFirst) {
                            isFirst = false;
                            userListView.addFooterView(useFooterView);
                        }
                        userListView.setAdapter(homeUserNearbyStationAdapter);
                        homeUserNearbyStationAdapter.notifyDataSetChanged();

                        // Tapping the dimmed area around the list closes the dropdown. The
                        // listener is set again on each open.
                        homeUserNearbystationMainLayout
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    homeUserNearbystationMainLayout.setVisibility(View.GONE);

                                }
                            });
                        // Rows 0 to size-1 are the user's stations, and position size is treated
                        // as the finder row. For example, with 3 stations, positions 0 to 2 reload
                        // that station and position 3 opens the finder. With a null or empty list,
                        // position 0 opens the finder. The null test comes before size() because
                        // calling size() on null would throw.
                        userListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view,
                                                    int position, long id) {

                                MilavanStatistics.updateSpmUrl("NewHomeChange");

                                homeUserNearbystationMainLayout.setVisibility(View.GONE);
                                if (homeBasicStationInfoDTO.getMyStations() == null
                                    && position == 0) {
                                    YzRouter.from(StationHomeFragment.this.getActivity())
                                        .toUri("guoguo://go/findStation");
                                    return;
                                }
                                if (homeBasicStationInfoDTO.getMyStations().size() == 0
                                    && position == 0) {
                                    YzRouter.from(StationHomeFragment.this.getActivity())
                                        .toUri("guoguo://go/findStation");
                                    return;
                                }
                                if (position == homeBasicStationInfoDTO.getMyStations().size()) {
                                    YzRouter.from(StationHomeFragment.this.getActivity())
                                        .toUri("guoguo://go/findStation");
                                } else {
                                    // The station DTO comes from the tag on the row's name view.
                                    // The reload uses its id and keeps lat and lng unchanged.
                                    TextView tag = ((TextView) view
                                        .findViewById(R.id.st_home_station_name_view));
                                    UseNearbyStationDTO useNearbyStation = (UseNearbyStationDTO) tag
                                        .getTag();
                                    // The title and info update when getHomeMainBasicInformation
                                    // is called back, and the extra sections update when
                                    // getHomeMainExtraInformation is called back.
                                    presenter.getHomeExtraMainBasicInformation(lat, lng, useNearbyStation.getStationId(), true);
                                    presenter.getHomeMainExtraInformation(lat, lng,
                                        useNearbyStation.getStationId());

                                }
                            }
                        });
                    }
                });
        } else {
            // INVISIBLE keeps the control's space in the title layout, whereas GONE would remove
            // it.
            stationHomeTitleView.getRightMainLayout().setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        // Null until onViewCreated takes the business object from the presenter.
        return business == null ? null : business;
    }

    @Override
    public BaseImpl getPresenter() {
        // Null until onViewCreated creates the presenter.
        return presenter == null ? null : presenter;
    }


    /**
     * Presenter callback that replaces the home DTO and redraws station info, banners and entries.
     * The title text is also updated from the new station info.
     */
    @Override
    public void getHomeMainBasicInformation(HomeBasicStationInfoDTO homeBasicStationInfoDTO) {
        this.homeBasicStationInfoDTO = homeBasicStationInfoDTO;
        // The title is set only when station info is present. refStationInfoView then hides the
        // info block when that info is null.
        if (homeBasicStationInfoDTO.getStationInfo() != null) {
            stationHomeTitleView.getTitleTextView()
                .setText(homeBasicStationInfoDTO.getStationInfo().getStationName());
        }
        refHomeMainBasicInformationView();
    }

    @Override
    public void refCreateUserCollect(long id) {

        // Keeps the relation id returned by the collect call. Only a positive id marks the station
        // as collected; an id of 0 or less leaves the flag unchanged.
        relationId = id;
        if (id > 0) {
            isCollectStation = true;
        }

    }

    @Override
    public void refDeleteUserCollect(boolean isCollectStation) {

        // The flag is set to the opposite of the argument: true clears isCollectStation and false
        // sets it.
        if (isCollectStation) {
            this.isCollectStation = false;
        } else {
            this.isCollectStation = true;
        }
    }

    private void refHomeMainBasicInformationView() {

        // Each section hides itself when its data is missing. Banners and entries are also hidden
        // when their list is empty.
        refStationInfoView(homeBasicStationInfoDTO.getStationInfo());
        refImageBannerView(homeBasicStationInfoDTO.getBanners());
        refEntryBarGridView(homeBasicStationInfoDTO.getEntries());
    }


    @Override
    public void getHomeMainExtraInformation(EvaluationMainDataDTO evaluationDataDTO) {
        // The mask is cleared before anything else, even when the result is null.
        showProgressMask(false);
        if (evaluationDataDTO != null) {
            // The samples section is shown only for a non-empty list. The old adapter's countdown
            // is stopped before a new adapter replaces it; onDestroy stops the current one in the
            // same way.
            if (evaluationDataDTO.getSampleItems() != null && evaluationDataDTO.getSampleItems().size() > 0) {
                getSendSampleView();
                sendSamplesView.setVisibility(View.VISIBLE);
                if (sampleItemsAdapter != null && sampleItemsAdapter.getCountDownTimer() != null) {
                    sampleItemsAdapter.setRefTimeStop();
                }
                sampleItemsAdapter = new SampleItemsAdapter(this.getActivity(), evaluationDataDTO.getSampleItems());
                sendSamplesView.getListView().setAdapter(sampleItemsAdapter);
                sampleItemsAdapter.notifyDataSetChanged();
            } else {
                // Calling setVisibility on a ViewStub that has already been inflated applies to
                // the inflated view. This hides a section shown by an earlier result; before
                // inflation it just keeps the stub gone.
                sendSamplesStub.setVisibility(View.GONE);
            }
            // Feeds, nearby stations and evaluations are refreshed for every non-null result,
            // whether or not there are samples.
            getPubAccountFeedsView(evaluationDataDTO.getPubAccountFeeds());
            getNearbyStationHeaderView(evaluationDataDTO.getNearbyStations());
            getHomeEvaluationViewStub(evaluationDataDTO);
        }
        String data = getNowDataStr();
        Log.d("StationActivity", "~~~~~~~~~getHomeMainExtraInformation:" + data);
        // Posted through the handler, so the jump to the top runs after this callback has returned
        // rather than in the middle of the updates above.
        handler.postDelayed(scrollRunnable, 0);
    }

    /**
     * The first non-empty list inflates the header and creates the adapter. Later lists reuse that
     * adapter through setNearbyStationsList and show the header again. A null or empty list hides
     * it.
     */
    private void getNearbyStationHeaderView(List<MBStationDTO> nearbyStations) {
        if (nearbyStations == null || nearbyStations.size() <= 0) {
            nearbyStationHeaderViewStub.setVisibility(View.GONE);
            return;
        }
        if (homeNearbyStationListview == null) {
            LinearLayout headerView = (LinearLayout) nearbyStationHeaderViewStub.inflate();
            homeNearbyStationListview = (ScrollListView) headerView
                .findViewById(R.id.st_home_nearby_station_listview);
            homeNearbyStationAdapter = new HomeNearbyStationAdapter(StationHomeFragment.this
                .getActivity(), nearbyStations);
            homeNearbyStationListview.setAdapter(homeNearbyStationAdapter);
        } else {
            nearbyStationHeaderViewStub.setVisibility(View.VISIBLE);
            homeNearbyStationAdapter.setNearbyStationsList(nearbyStations);
        }
        homeNearbyStationAdapter.notifyDataSetChanged();
        // Row clicks go to this fragment's onItemClick. The same listener is set again on every
        // result.
        homeNearbyStationListview.setOnItemClickListener(this);

    }

    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            mainContentLayout.scrollTo(0, 0);
        }
    };

    /**
     * Same pattern as the other stubs: inflate on the first non-null feed, reshow on later ones,
     * and hide the stub when the feed is null.
     */
    public void getPubAccountFeedsView(PubAccountFeedsDTO pubAccounfeedsDTO) {
        if (pubAccounfeedsDTO != null) {
            if (pubAccountFeedsView == null) {
                pubAccountFeedsView = (StationPubAccountFeedsView) pubAccountFeedsViewStub
                    .inflate();
            } else {
                pubAccountFeedsView.setVisibility(View.VISIBLE);
            }

            pubAccountFeedsView.setValue(pubAccounfeedsDTO, 0);
        } else {
            pubAccountFeedsViewStub.setVisibility(View.GONE);
        }

    }

    /**
     * Called for every non-null extra result. It sets full-width, wrap-content params, then binds
     * the comment data together with the current DTO's station id.
     */
    private void getHomeEvaluationViewStub(EvaluationMainDataDTO evaluationDataDTO) {

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        stationEvaluationView.setLayoutParams(lp);

        stationEvaluationView.setEvaluationData(evaluationDataDTO.getCommentData(), homeBasicStationInfoDTO.getStationInfo().getStationId());
    }


    /**
     * Inflates the samples section and wires its item listener only once. Later results only swap
     * the adapter.
     */
    private void getSendSampleView() {
        if (sendSamplesView == null) {
            sendSamplesView = (SendSamplesView) sendSamplesStub.inflate();

            sendSamplesView.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Row 0 and all other rows send different statistics keys. The destination URL
                    // comes from the SendSamplesDTO stored as a tag on the row's logo layout.
                    if (position == 0) {
                        MilavanStatistics.ctrlClick("FreeSampling1");
                        MilavanStatistics.updateSpmUrl("Page_CNNewStationHome3.1");
                    } else {
                        MilavanStatistics.ctrlClick("FreeSampling2");
                        MilavanStatistics.updateSpmUrl("Page_CNNewStationHome3.2");
                    }
                    View view1 = view.findViewById(R.id.st_send_sample_logo_layout);
                    SendSamplesDTO sampleItem = (SendSamplesDTO) view1.getTag();
                    YzRouter.from(StationHomeFragment.this.getActivity())
                        .toUri(sampleItem.getActUrl());
                }
            });
        }
    }

    @Override
    public void getHomeMainExtraInformationError() {
        // The progress mask is cleared and a toast is shown. Sections from earlier results stay as
        // they are.
        showProgressMask(false);
        ToastUtil.show(this.getActivity(), this.getResources().getString(
            R.string.st_station_get_data_failed_txt));
    }

    @Override
    public void onDestroy() {
        // isFinishing is set first so that later location callbacks are dropped. Then all pending
        // handler work is removed: the first request, the refresh reload and the scroll.
        isFinishing = true;
        handler.removeCallbacksAndMessages(null);
        if (sharePreferenceHelper != null) {
            sharePreferenceHelper.onDestory();
        }

        if (sampleItemsAdapter != null && sampleItemsAdapter.getCountDownTimer() != null) {
            sampleItemsAdapter.setRefTimeStop();
        }
        super.onDestroy();
    }

    /**
     * Clicking an enabled entry registers a one-shot login callback. On success it records the
     * statistics key, unregisters itself and routes to the entry's link through Router, not
     * YzRouter. On failure it only unregisters. A disabled entry shows its own unavailable toast.
     */
    private void refEntryBarGridView(final ArrayList<BasicServiceDTO> entries) {
        if (entries != null && entries.size() > 0) {
            homeBasicServiceView.setVisibility(View.VISIBLE);
            BasicServiceAdapter basicServiceAdapter = new BasicServiceAdapter(
                this.getActivity().getApplicationContext(), entries
            );
            homeBasicServiceView.setAdapter(basicServiceAdapter);
            homeBasicServiceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // The entry DTO is read from the tag on the item's main layout, not looked up
                    // by position.
                    final BasicServiceDTO basicServiceDTO = (BasicServiceDTO) ((RelativeLayout) view
                        .findViewById(R.id.st_home_item_main_view)).getTag();

                    if (basicServiceDTO.isEnable()) {
                        LoginManager.getInstance().register(
                            new LoginCallback(StationHomeFragment.this.getActivity()) {
                                @Override
                                public void onSuccess() {
                                    super.onSuccess();
                                    MilavanStatistics
                                        .updateSpmUrl("a312p.8571756" + basicServiceDTO.getSpmName());
                                    LoginManager.getInstance().unregister(this);
                                    Router.from(StationHomeFragment.this.getActivity())
                                        .toUri(basicServiceDTO.getLink());
                                }

                                @Override
                                public void onFailed(LoginAction loginAction) {
                                    super.onFailed(loginAction);
                                    LoginManager.getInstance().unregister(this);
                                }
                            });
                    } else {
                        ToastUtil.show(StationHomeFragment.this.getActivity(), basicServiceDTO.getUnavailableToast());
                    }
                }
            });
        } else {
            homeBasicServiceView.setVisibility(View.GONE);
        }
    }


    private void refImageBannerView(ArrayList<BannerDTO> banners) {
        if (banners != null && banners.size() > 0) {
            homeBannerView.setVisibility(View.VISIBLE);
            // Binding is delegated to BusinessViewUtil, together with the two fixed tracking keys
            // for this banner.
            BusinessViewUtil.databingBannerView(homeBannerView, banners, getActivity(),
                "campusstation_banner",
                "Banner-NewHome");
        } else {
            homeBannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Every listener set here captures the stationInfo passed in, so each refresh installs
     * listeners for the newest station. With null info, the whole block is hidden.
     */
    private void refStationInfoView(final StationInfoDTO stationInfo) {

        if (stationInfo != null) {

            basicInformationView.setStationLogoView(stationInfo.getPicUrl());
            // An empty office time gives "". Otherwise the time is shown after a fixed label.
            basicInformationView.setStationBusinessTimeText(
                TextUtils.isEmpty(stationInfo.getOfficeTime()) ? "" : "营业时间 " + stationInfo
                    .getOfficeTime());
            // The station address is what gets written to the name text.
            basicInformationView.setStationNameText(
                TextUtils.isEmpty(stationInfo.getStationAddress()) ? ""
                    : stationInfo.getStationAddress());

            basicInformationView.getStationLocationView()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the map page with the station id passed as the stationId query
                        // parameter.
                        MilavanStatistics.updateSpmUrl("a312p.8571756.2.2");
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put(STATION_ID_KEY, stationInfo.getStationId());
                        String url = StationH5Util
                            .getUrl(StationHomeFragment.this.getActivity(),
                                UrlEnvEnum.STATION_MAP_PAGE_URL, params);
                        YzRouter.from(StationHomeFragment.this.getActivity()).toUri(url);
                    }
                });

            basicInformationView.getStationPhoneView()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MilavanStatistics.updateSpmUrl("NewHomePhone");
                        // The dialog appears only when the station has a non-empty number.
                        final String phoneStr = stationInfo.getMobile();
                        if (!TextUtils.isEmpty(phoneStr)) {
                            callPhoneDialogView(phoneStr);
                        }
                    }
                });

            basicInformationView.getStationLogoView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The logo toggles a picture dialog. Each time it opens, the dialog is
                    // created with the picture URL of the current station.
                    if (pictureDialogView != null && pictureDialogView.isShowing()) {
                        pictureDialogView.dismiss();
                    } else if (pictureDialogView != null && !pictureDialogView.isShowing()) {
                        pictureDialogView = new PictureDialogView(StationHomeFragment.this
                            .getActivity(), stationInfo.getPicUrl());
                        pictureDialogView.show();
                    } else {
                        pictureDialogView = new PictureDialogView(StationHomeFragment.this
                            .getActivity(), stationInfo.getPicUrl());
                        pictureDialogView.show();
                    }
                }
            });
        } else {
            basicInformationView.setVisibility(View.GONE);
        }
    }

    private void callPhoneDialogView(final String phoneStr) {

        // The dialog is built on each call, so its number and click handler use the current
        // phoneStr.
        noticeDialog = new NoticeDialog(getActivity(), new NoticeDialog.NoticeDialogListener() {
            @Override
            public void onClick(View view, int index) {

                // Index 1 is the second button added below, the confirm button, and it places the
                // call. Any other index dismisses the dialog. ACTION_CALL dials directly and needs
                // the CALL_PHONE permission.
                if (index == 1) {

                    Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + phoneStr));
                    startActivity(intent);
                } else {
                    noticeDialog.dismiss();
                }
            }
        });
        noticeDialog.setNotice("", phoneStr);
        noticeDialog.setNoticeTextHeight(DisplayUtil.dp2px(getActivity(), 100));
        noticeDialog.setNoticeTextGravity(Gravity.CENTER);
        noticeDialog.addNoticeButton("取消");
        noticeDialog.addNoticeButton("确认");

        noticeDialog.show();

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.st_home_share_station_layout) {
            MilavanStatistics.updateSpmUrl("a312p.8571756.2.20");
            // Nothing happens when the station info is null.
            if (homeBasicStationInfoDTO.getStationInfo() != null) {

                // The shared link is the station detail page for the current station id. The share
                // text is the station name followed by a fixed suffix.
                String url = StationH5Util.getUrl(StationHomeFragment.this.getActivity(),
                    UrlEnvEnum.STATION_DETAIL_URL, STATION_ID_KEY,
                    homeBasicStationInfoDTO.getStationInfo().getStationId());
                ShareContentDTO shareMsgContentDTO = new ShareContentDTO();
                shareMsgContentDTO.setTitle("菜鸟驿站，再也不愁没人领包裹");
                shareMsgContentDTO.setLink(url);
                shareMsgContentDTO.setImageUrl("");
                shareMsgContentDTO.setShareType(3);
                shareMsgContentDTO.setText(
                    homeBasicStationInfoDTO.getStationInfo().getStationName() + "驿站，服务就在身边");

                SentCouponShare sentCouponShare = new SentCouponShare();
                sentCouponShare.shareLogisticDetail(StationHomeFragment.this.getActivity(),
                    shareMsgContentDTO);
            }
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long childId) {
        // Only positions 0, 1 and 2 record their own statistics key; later rows record none.
        if (position == 0) {

            MilavanStatistics.updateSpmUrl("a312p.8571756.2.16");

        } else if (position == 1) {
            MilavanStatistics.updateSpmUrl("a312p.8571756.2.17");
        } else if (position == 2) {
            MilavanStatistics.updateSpmUrl("a312p.8571756.2.18");
        }

        TextView tag = ((TextView) view.findViewById(R.id.st_home_station_name_view));
        // The station comes from the tag on the row's name view, and its id is passed to
        // StationDetailActivity as a long under "station_id".
        MBStationDTO mbStationDTO = (MBStationDTO) tag.getTag();
        Bundle bundle = new Bundle();
        bundle.putLong("station_id", mbStationDTO.getStationId());
        Intent intent = new Intent(getActivity(), StationDetailActivity.class);
        // FLAG_ACTIVITY_NEW_TASK starts the detail screen in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    ;
}
