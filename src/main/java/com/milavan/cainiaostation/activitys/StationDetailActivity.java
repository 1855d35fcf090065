/*
 * Shows the detail page for one station: a header, logo, hours, address, banners and service
 * entries from a basic-info response, plus optional sample, feed, nearby-station and evaluation
 * sections from an extra-info response. onCreate wires a presenter, then initData reads the
 * station id and an optional preloaded DTO from the intent, asks for basic info at once and for
 * extra info 100 ms later, and refreshes the location if it is stale. The presenter answers
 * through the IStationHomeExtraView callbacks, which store homeBasicStationInfoDTO and redraw.
 * That DTO and the lat/lng fields are shared by pull-to-refresh, station switching, sharing and
 * the evaluation section. The progress mask shown while loading is hidden by either extra-info
 * callback or by a failed location fix.
 */
package com.milavan.cainiaostation.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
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
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.activity.BaseActivity;
import com.milavan.commonsharelibrary.base.BaseImpl;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.aku;
import unnamed.akv;
import unnamed.bij;
import unnamed.bik;

public class StationDetailActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,IStationHomeExtraView{

    /**
     * Name of the string extra read in initData when the long "station_id" extra is missing, and
     * the parameter name put into the map and detail URLs built here.
     */
    public static final String STATION_ID_KEY = "stationId";
    private View useFooterView;
    private LinearLayout homeShareStationLayout;
    private EntryBarGridView homeBasicServiceView;
    private ListView userListView;
    private ScrollView mainContentLayout;
    private SendSamplesView sendSamplesView;
    private SampleItemsAdapter sampleItemsAdapter;
    private ViewStub sendSamplesStub;
    private ListView homeNearbyStationListview;
    private StationTopBar topBar;
    private StationHomeTitleView stationHomeTitleView;
    private LinearLayout homeUserNearbystationMainLayout;
    /**
     * Starts true and is not reassigned in this class, so initNearyByStationListView takes its
     * first branch.
     */
    private boolean isHome = true;
    private StationEvaluationView stationEvaluationView;
    private StationPubAccountFeedsView pubAccountFeedsView;
    private ViewStub pubAccountFeedsViewStub;
    private ViewStub nearbyStationHeaderViewStub;
    private StationBasicInformationView basicInformationView;
    private ImageBannerView homeBannerView;
    private NoticeDialog noticeDialog;
    private String noticeDialogPhone;
    private PictureDialogView pictureDialogView;
    /**
     * Lets the footer go into userListView only once. addFooterView on every opening of the
     * station picker would stack copies of the footer.
     */
    private boolean isFirst = true;
    private HomeBasicStationInfoDTO homeBasicStationInfoDTO;
    private double lat;
    private double lng;
    private HomeNearbyStationAdapter homeNearbyStationAdapter;
    private StationHomeExtraPresentImpl presenter;
    private HomeMainExtraInformationBusiness business;
    /**
     * Created in a field initializer, so it binds to the looper of the thread that builds the
     * activity. All delayed refresh, load and scroll work goes through it, so onDestroy can cancel
     * it in one call.
     */
    private Handler handler = new Handler();
    private List<MBStationDTO> nearbyStationList = new ArrayList<MBStationDTO>();
    private long stationId;
    private boolean isCollectStation;
    private StationPtrBirdFrameLayout ptrBirdFrameLayout;
    private long relationId;
    private Context context;
    private SharePreferenceHelper sharePreferenceHelper;
    /**
     * Own flag, set true at the start of onDestroy. Location callbacks check it together with
     * Activity.isFinishing(), so a fix that arrives after teardown touches no views.
     */
    private boolean isFinishing;
    /**
     * Reads lat, lng and stationId when it runs, not when it is posted. A location fix stored in
     * the 100 ms before it runs is therefore used by the extra-info request.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            presenter.getHomeMainExtraInformation(lat,lng,stationId);
        }
    };

    /**
     * The presenter is built and bound before findViews and initData, because initData issues
     * requests through it straight away. business is fetched from the presenter so that
     * getMtopBusiness can hand it to the base class.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFinishing = false;
        context = getApplicationContext();
        sharePreferenceHelper = SharePreferenceHelper.getInstance(context);
        setContentView(R.layout.st_activity_station_home);
        setPageName("Page_CNNewStationProfile");
        setSpmCntValue("a312p.8573485");
        this.presenter = new StationHomeExtraPresentImpl(getApplicationContext());
        this.presenter.setView(this);
        // The cast assumes the presenter's getBusiness returns a HomeMainExtraInformationBusiness;
        // any other type would throw ClassCastException here.
        this.business = (HomeMainExtraInformationBusiness) presenter.getBusiness();

        findViews();
        initData();
    }

    /**
     * Binds the layout's views, then sets up pull-to-refresh and the two click targets. Sections
     * held in ViewStubs are only looked up here; they are inflated later, when data for them
     * arrives.
     */
    private void findViews() {
        // Inflated with no parent. It only becomes visible once it is added as the footer of the
        // used-stations list.
        useFooterView = View.inflate(this, R.layout.st_home_use_station_search_layout, null);
        mainContentLayout = (ScrollView) findViewById(R.id.st_home_main_content_layout);
        topBar = (StationTopBar) findViewById(R.id.st_home_topbar_view);
        stationHomeTitleView = (StationHomeTitleView) findViewById(R.id.st_home_header_view);
        homeBasicServiceView = (EntryBarGridView) findViewById(R.id.st_home_basic_service_view);
        homeBannerView = (ImageBannerView) findViewById(R.id.st_home_banner_view);
        basicInformationView = (StationBasicInformationView) findViewById(R.id.st_home_basic_information_view);
        stationEvaluationView = (StationEvaluationView) findViewById(R.id.st_home_evaluation_main_view);
        userListView = (ScrollListView) findViewById(R.id.st_home_user_nearbystation_listview);
        ptrBirdFrameLayout = (StationPtrBirdFrameLayout) findViewById(R.id.st_home_main_ptr_frame_layout);
        homeUserNearbystationMainLayout = (LinearLayout) findViewById(R.id.st_home_user_nearbystation_main_layout);
        homeShareStationLayout = (LinearLayout) findViewById(R.id.st_home_share_station_layout);
        sendSamplesStub = (ViewStub) findViewById(R.id.st_home_send_samples_view_stub);
        stationEvaluationView = (StationEvaluationView) findViewById(R.id.st_home_evaluation_main_view);
        pubAccountFeedsViewStub = (ViewStub) findViewById(R.id.st_home_pub_account_feeds_view_stub);
        nearbyStationHeaderViewStub = (ViewStub) findViewById(R.id.st_nearby_station_header_view_stub);
        // When a pull begins, the reload waits 3000 ms. It then ends the pull animation, shows the
        // mask and asks again for both the basic and extra information of the current station.
        ptrBirdFrameLayout.setPtrHandler(new bik(){
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The pull header closes before the requests start, and the progress mask
                        // covers the page until getHomeMainExtraInformation or its error callback
                        // hides it.
                        ptrBirdFrameLayout.refreshComplete();
                        //弹出遮罩层
                        showProgressMask(true);
                        // Reuses the station id from the last loaded basic info. If nothing has
                        // loaded yet, it falls back to the stationId field.
                        if(homeBasicStationInfoDTO != null && homeBasicStationInfoDTO.getStationInfo() != null){
                            presenter.getHomeExtraMainBasicInformation(lat, lng, homeBasicStationInfoDTO.getStationInfo().getStationId(), true);
                            presenter.getHomeMainExtraInformation(lat,lng,homeBasicStationInfoDTO.getStationInfo().getStationId());
                        }else{
                            presenter.getHomeExtraMainBasicInformation(lat, lng, stationId, true);
                            presenter.getHomeMainExtraInformation(lat,lng,stationId);
                        }
                    }
                }, 3000L);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the check passes for mainContentLayout, the
                // ScrollView, and not for the frame's own content view.
                return bij.checkContentCanBePulledDown(frame, mainContentLayout, header);
            }
        });

        homeShareStationLayout.setOnClickListener(this);
        // The footer row has its own listener, and userListView's item listener also routes to the
        // find-station page when the footer's position is tapped.
        useFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//调用寻找快递站
                YzRouter.from(StationDetailActivity.this).toUri("guoguo://go/findStation");
            }
        });
    }

    /**
     * Loads the station in this order: mask on, station id and optional preloaded DTO from the
     * extras, cached coordinates, the basic-info request, the delayed extra-info request, then a
     * location refresh. With no extras, stationId stays 0 and requests go out with it.
     */
    private void initData() {
        showProgressMask(true);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // The long extra "station_id" is read first; a link gives its STATION_ID_KEY query
            // parameter as a string extra, read when the long is absent.
            stationId = bundle.getLong("station_id");
            // Bundle.getLong returns 0 when the key is absent, which triggers the string fallback.
            // If the string cannot be parsed, stationId keeps the value from getLong.
            if (stationId <= 0) {
                try {
                    stationId = Long.parseLong(bundle.getString(STATION_ID_KEY, "0"));
                } catch (NumberFormatException e) {
                    ;
                }
            }
            // Optional preloaded basic info. When present, the page is drawn right away from it
            // instead of waiting for the network callback.
            homeBasicStationInfoDTO = (HomeBasicStationInfoDTO) bundle.getSerializable("home_station_key");

        }

        if(homeBasicStationInfoDTO != null){//初始化页面内容
            refHomeMainBasicInformationView();
            initNearyByStationListView();
        }
        // Cached coordinates are stored as strings. A missing key gives "0", which parses to 0.0,
        // so the first requests use 0,0 until a fix is saved.
        lat = Double.valueOf(LocationDataUtil.getGuoGuoSharedPreferences(this).getString("LAT_KEY", "0"));
        lng = Double.valueOf(LocationDataUtil.getGuoGuoSharedPreferences(this).getString("LON_KEY", "0"));
        // The boolean passed here is false, while pull-to-refresh and station switching pass true.
        // The extra-info request follows 100 ms later through runnable.
        presenter.getHomeExtraMainBasicInformation(lat, lng, stationId, false); //先获取站点基本信息用于显示页面
        handler.postDelayed(runnable, 100L);
        // A new fix only updates lat/lng and the stored preferences; it does not reissue the
        // requests already sent above.
        locationLocal();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Starts a location fix only if the latest one is older than 3 * 60 * 1000 = 180000 ms, so a
     * fix from two minutes ago triggers nothing.
     */
    public void locationLocal() {
        if (CNLocationManager.getInstance(getApplication()).isLatestLocationTimeout(3 * 60 * 1000L)) {
            CNLocationManager.getInstance(getApplication()).startLocating(
                    new CNLocationListener() {
                        @Override
                        public void onLocateSuccess(CNGeoLocation2D cnGeoLocation2D) {
                            // Returns early if onDestroy has run or the activity is finishing, so
                            // a late fix writes nothing.
                            if(isFinishing || isFinishing()){
                                return;
                            }
                            // The coordinates are kept in fields for later refreshes and station
                            // switches, and saved as strings under the same keys that initData
                            // reads on the next launch.
                            lat = cnGeoLocation2D.latitude;
                            lng = cnGeoLocation2D.longitude;

                            SharedPreferences.Editor editor = LocationDataUtil.getGuoGuoSharedPreferences(context).edit();
                            editor.putString("LAT_KEY",""+cnGeoLocation2D.latitude);
                            editor.putString("LON_KEY",""+cnGeoLocation2D.longitude);
                            editor.commit();
                        }

                        @Override
                        public void onLocateFail(CNLocateError error) {
                            if(isFinishing || isFinishing()){
                                return;
                            }
                            // A failed fix also ends any running pull and hides the mask, since no
                            // request will be sent for it. The same steps follow on timeout below.
                            showProgressMask(false);//遮照层
                            if (ptrBirdFrameLayout != null) {
                                ptrBirdFrameLayout.refreshComplete();
                            }
                            ToastUtil.show(StationDetailActivity.this, getResources().getString(R.string.st_station_location_failed_txt));
                        }

                        @Override
                        public void onLocateTimeout() {
                            if(isFinishing || isFinishing()){
                                return;
                            }
                            showProgressMask(false);//遮照层
                            if (ptrBirdFrameLayout != null) {
                                ptrBirdFrameLayout.refreshComplete();
                            }
                            ToastUtil.show(StationDetailActivity.this, getResources().getString(R.string.st_station_location_timeout_txt));
                        }
                    }, 5000L, false);
        }
    }

    /**
     * Called only from initData, when a preloaded DTO exists. It wires the header's right-hand
     * area to open and close a list of the user's stations.
     */
    private void initNearyByStationListView() {

        if(isHome){
            stationHomeTitleView.getRightMainLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//弹出我用过的站

                    // Each tap flips the overlay between VISIBLE and GONE. The adapter is rebuilt
                    // every time from the current homeBasicStationInfoDTO, so a station switched
                    // to since the last tap is reflected.
                    if (homeUserNearbystationMainLayout.getVisibility() == View.VISIBLE) {
                        homeUserNearbystationMainLayout.setVisibility(View.GONE);
                    } else {
                        homeUserNearbystationMainLayout.setVisibility(View.VISIBLE);
                    }

                    // The current station's id is passed alongside the list. The adapter is built
                    // from getMyStations() and getStationInfo(), so both must be present when the
                    // area is tapped.
                    HomeUserNearbyStationAdapter adapter = new HomeUserNearbyStationAdapter(
                            StationDetailActivity.this,
                            homeBasicStationInfoDTO.getMyStations(),
                            homeBasicStationInfoDTO.getStationInfo().getStationId());

                    if (isFirst) {
                        isFirst = false;
                        userListView.addFooterView(useFooterView);
                    }
                    // The footer was added above, before setAdapter, so its row sits at index
                    // getMyStations().size().
                    userListView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    //站点选择视图
                    homeUserNearbystationMainLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            homeUserNearbystationMainLayout.setVisibility(View.GONE);
                        }
                    });

                    userListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            MilavanStatistics.updateSpmUrl("NewHomeChange");
                            homeUserNearbystationMainLayout.setVisibility(View.GONE);
                            // Picks the action by position. With two stations, positions 0 and 1
                            // load those stations in place and position 2, the footer, opens
                            // find-station. With an empty list, position 0 is the footer and also
                            // opens find-station. With a null list, position 0 goes to the final
                            // else branch.
                            if (homeBasicStationInfoDTO.getMyStations() != null || position != 0) {
                                if(homeBasicStationInfoDTO.getMyStations().size() == 0 && position == 0){
                                    YzRouter.from(StationDetailActivity.this).toUri("guoguo://go/findStation");
                                } else if ( position == homeBasicStationInfoDTO.getMyStations().size()) {//最后一个元素，就调用寻找快递站
                                    YzRouter.from(StationDetailActivity.this).toUri("guoguo://go/findStation");
                                } else {
                                    TextView textView = (TextView) view.findViewById(R.id.st_home_station_name_view);
                                    UseNearbyStationDTO userUsedStationListDTO = (UseNearbyStationDTO) textView.getTag();
                                    // Loading a chosen station reuses this activity: both requests
                                    // are sent for the id stored in the row's tag. The reply then
                                    // replaces homeBasicStationInfoDTO.
                                    presenter.getHomeExtraMainBasicInformation(lat, lng, userUsedStationListDTO.getStationId(),true);
                                    presenter.getHomeMainExtraInformation(lat,lng,userUsedStationListDTO.getStationId());
                                }
                            } else {
                                YzRouter.from(StationDetailActivity.this).toUri("guoguo://go/findStation");
                            }
                        }
                    });

                }
            });
        }else{
            stationHomeTitleView.getRightMainLayout().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the business fetched in onCreate, which is null only before that point.
     */
    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return business == null ? null : business;
    }

    @Override
    public BaseImpl getPresenter(){
        return presenter == null ? null : presenter;
    }

    /**
     * Basic-info callback. It stores the DTO first, because refresh, sharing and the evaluation
     * station id all read it afterwards, and then redraws the header.
     */
    @Override
    public void getHomeMainBasicInformation(HomeBasicStationInfoDTO entranceMapperDTO) {
        this.homeBasicStationInfoDTO = entranceMapperDTO;
        refHomeMainBasicInformationView();
    }

    /**
     * Records the id of a newly created favourite. Only a positive id marks the station as
     * collected; 0 or a negative id leaves the flag as it was.
     */
    @Override
    public void refCreateUserCollect(long relationId) {
        this.relationId = relationId;
        if(relationId > 0){
            isCollectStation = true;
        }
    }

    /**
     * A true result clears the collected flag, and false sets it again.
     */
    @Override
    public void refDeleteUserCollect(boolean isCollection) {//删除收藏
        if(isCollection){
            isCollectStation = false;
        }else{
            isCollectStation = true;
        }
    }

    /**
     * Redraws everything that comes from homeBasicStationInfoDTO, which must be non-null with
     * non-null station info here, since the title is read before refStationInfoView's own null
     * check.
     */
    private void refHomeMainBasicInformationView(){
        stationHomeTitleView.getTitleTextView().setText(homeBasicStationInfoDTO.getStationInfo().getStationName());
        refStationInfoView(homeBasicStationInfoDTO.getStationInfo());
        refImageBannerView(homeBasicStationInfoDTO.getBanners());
        refEntryBarGridView(homeBasicStationInfoDTO.getEntries());
        // The top bar is shown with a fixed detail title, and the header's right-hand area is
        // hidden on every redraw.
        topBar.setVisibility(View.VISIBLE);
        topBar.setTitle(getResources().getString(R.string.st_detail_titlt_name_txt));
        stationHomeTitleView.getRightMainLayout().setVisibility(View.INVISIBLE);
    }

    /**
     * Extra-info callback. It hides the mask and updates each optional section, showing or hiding
     * it according to its data. A null DTO leaves all sections as they were.
     */
    @Override
    public void getHomeMainExtraInformation(EvaluationMainDataDTO evaluationDataDTO) {
        showProgressMask(false);
        if(evaluationDataDTO != null){
            // A non-empty sample list inflates the samples view on first use and shows it. An
            // empty or null list hides it.
            if(evaluationDataDTO.getSampleItems() != null &&  evaluationDataDTO.getSampleItems().size() > 0){
                getSendSampleView();
                sendSamplesView.setVisibility(View.VISIBLE);
                // The previous adapter's countdown is stopped before the adapter is replaced,
                // because once dropped it can no longer be stopped from onDestroy.
                if(sampleItemsAdapter != null && sampleItemsAdapter.getCountDownTimer() != null){
                    sampleItemsAdapter.setRefTimeStop();
                }
                sampleItemsAdapter = new SampleItemsAdapter(this,evaluationDataDTO.getSampleItems());
                sendSamplesView.getListView().setAdapter(sampleItemsAdapter);
                sampleItemsAdapter.notifyDataSetChanged();
            }else{
                // After inflation, ViewStub.setVisibility acts on the inflated view, so this also
                // hides a samples view shown earlier.
                sendSamplesStub.setVisibility(View.GONE);
            }
            getPubAccountFeedsView(evaluationDataDTO.getPubAccountFeeds());
            getNearbyStationHeaderView(evaluationDataDTO.getNearbyStations());
            getHomeEvaluationViewStub(evaluationDataDTO);
        }
        // Posted rather than run inline, so the scroll to the top happens after this callback
        // returns. It runs even when the DTO is null.
        handler.postDelayed(scrollRunnable, 0L);
    }

    /**
     * The parameter hides the field of the same name; only the list passed in is used. The first
     * non-empty list inflates the stub and builds the adapter. Later lists reuse both and only
     * swap the data.
     */
    private void getNearbyStationHeaderView(List<MBStationDTO> nearbyStationList) {
        // A null or empty list hides the section, whether it was inflated or not.
        if(nearbyStationList == null || nearbyStationList.size() <= 0){
            nearbyStationHeaderViewStub.setVisibility(View.GONE);
            return;
        }
        if(homeNearbyStationListview == null){
            LinearLayout headerView = (LinearLayout) nearbyStationHeaderViewStub.inflate();
            homeNearbyStationListview = (ScrollListView) headerView.findViewById(R.id.st_home_nearby_station_listview);
            homeNearbyStationAdapter = new HomeNearbyStationAdapter(this,nearbyStationList);
            homeNearbyStationListview.setAdapter(homeNearbyStationAdapter);
        }else{
            // After the first inflation the stub forwards visibility to the inflated header, so a
            // section hidden earlier by an empty list comes back.
            nearbyStationHeaderViewStub.setVisibility(View.VISIBLE);
            homeNearbyStationAdapter.setNearbyStationsList(nearbyStationList);
        }
        homeNearbyStationAdapter.notifyDataSetChanged();
        // Rows open through this activity's onItemClick, which starts a new detail page for the
        // tapped station.
        homeNearbyStationListview.setOnItemClickListener(this);
    }

    /**
     * Inflates the feeds view the first time data arrives, re-shows it on later calls, and hides
     * it when the DTO is null.
     */
    public void getPubAccountFeedsView(PubAccountFeedsDTO pubAccountFeedsDTO){
        if(pubAccountFeedsDTO != null){
            if(pubAccountFeedsView == null){
                pubAccountFeedsView = (StationPubAccountFeedsView) pubAccountFeedsViewStub.inflate();
            }else{
                pubAccountFeedsView.setVisibility(View.VISIBLE);
            }
            pubAccountFeedsView.setValue(pubAccountFeedsDTO,0);
        }else{
            pubAccountFeedsViewStub.setVisibility(View.GONE);
        }

    }

    /**
     * Forces full width and content height on the evaluation view before filling it. The params
     * are LinearLayout ones, matching the layout the view sits in.
     */
    private void getHomeEvaluationViewStub(EvaluationMainDataDTO evaluationDataDTO) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        stationEvaluationView.setLayoutParams(params);
        // The comment data is tied to the station id of the loaded basic info, or to the
        // stationId field while that info is not present.
        long evaluationStationId = (homeBasicStationInfoDTO != null && homeBasicStationInfoDTO.getStationInfo() != null)
                ? homeBasicStationInfoDTO.getStationInfo().getStationId() : stationId;
        stationEvaluationView.setEvaluationData(evaluationDataDTO.getCommentData(),evaluationStationId);
    }

    /**
     * Inflates the samples view once and attaches its item listener at that time, so the listener
     * is not added again on later responses.
     */
    private void getSendSampleView() {
        if(sendSamplesView == null){
            sendSamplesView = (SendSamplesView) sendSamplesStub.inflate();
            sendSamplesView.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MilavanStatistics.updateSpmUrl("a312p.8573485");
                    View layout = view.findViewById(R.id.st_send_sample_logo_layout);
                    // Each row's logo layout carries its SendSamplesDTO as a tag, set by the
                    // adapter, and the tap routes to that sample's act URL.
                    SendSamplesDTO sendSamplesDTO = (SendSamplesDTO) layout.getTag();
                    YzRouter.from(StationDetailActivity.this).toUri(sendSamplesDTO.getActUrl());
                }
            });
        }
    }

    /**
     * Only hides the mask. Every section keeps what it last showed.
     */
    @Override
    public void getHomeMainExtraInformationError() {
        showProgressMask(false);
        return;
    }

    /**
     * Shows the service entry grid when there are entries, otherwise hides it. A fresh adapter and
     * listener replace the old ones on each redraw.
     */
    private void refEntryBarGridView(ArrayList<BasicServiceDTO> entries) { //填充功能服务视图

        if(entries != null && entries.size() > 0){
            homeBasicServiceView.setVisibility(View.VISIBLE);
            final BasicServiceAdapter adapter = new BasicServiceAdapter(this.getApplicationContext(),entries);
            homeBasicServiceView.setAdapter(adapter);
            homeBasicServiceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The entry's DTO comes from the tag on the row's root layout. A disabled
                    // entry only shows its own unavailable text.
                    RelativeLayout root = (RelativeLayout) view.findViewById(R.id.st_home_item_main_view);
                    final BasicServiceDTO basicServiceDTO = (BasicServiceDTO) root.getTag();
                    if(basicServiceDTO.isEnable()) {
                        // The enabled entry's link is opened only from onSuccess. Both callbacks
                        // pass the same listener object to aku.a().c, and onFailed does nothing
                        // beyond that.
                        aku.a().a(new akv(StationDetailActivity.this) {
                            @Override
                            public void onSuccess() {
                                super.onSuccess();
                                MilavanStatistics.updateSpmUrl("a312p.8573485" + basicServiceDTO.getSpmName());
                                aku.a().c(this);
                                YzRouter.from(StationDetailActivity.this).toUri(basicServiceDTO.getLink());
                            }

                            @Override
                            public void onFailed(LoginAction loginAction) {
                                super.onFailed(loginAction);
                                aku.a().c(this);
                            }
                        });
                    } else{
                        ToastUtil.show(StationDetailActivity.this,basicServiceDTO.getUnavailableToast());
                    }

                }
            });

        }else{
            this.homeBasicServiceView.setVisibility(View.GONE);
        }
    }

    /**
     * Banner data is bound through BusinessViewUtil with fixed tracking values. A null or empty
     * list hides the banner.
     */
    private void refImageBannerView(ArrayList<BannerDTO> bannerList) {
        if(bannerList != null && bannerList.size() > 0){
            homeBannerView.setVisibility(View.VISIBLE);
            BusinessViewUtil.databingBannerView(homeBannerView, bannerList, this, "a312p.7905989", "statin_banner");
        }else{
            homeBannerView.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the info block and binds its click targets. The listeners keep this stationInfo, so
     * they act on the station that was current when this redraw ran. Null info hides the whole
     * block.
     */
    private void refStationInfoView(final StationInfoDTO stationInfo) {
        if(stationInfo != null){
            basicInformationView.setStationLogoView(stationInfo.getPicUrl()); //站点logo赋值
            // Hours get a fixed prefix, for example "9:00-21:00" becomes "营业时间 9:00-21:00". Empty
            // hours give an empty line.
            basicInformationView.setStationBusinessTimeText(TextUtils.isEmpty(stationInfo.getOfficeTime()) ? "" : "营业时间 " + stationInfo.getOfficeTime());
            // The address is what goes into the view's name text.
            basicInformationView.setStationNameText(TextUtils.isEmpty(stationInfo.getStationAddress()) ? "" : stationInfo.getStationAddress());
            // Opens the map page URL built by StationH5Util, with this station's id under
            // STATION_ID_KEY.
            basicInformationView.getStationLocationView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MilavanStatistics.updateSpmUrl("a312p.8573485.2.2");
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put(STATION_ID_KEY,stationInfo.getStationId());
                    String url = StationH5Util.getUrl(StationDetailActivity.this, UrlEnvEnum.STATION_MAP_PAGE_URL, params);
                    YzRouter.from(StationDetailActivity.this).toUri(url);
                }
            });

            basicInformationView.getStationPhoneView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MilavanStatistics.updateSpmUrl("NewHomePhone");
                    final String phoneStr = stationInfo.getMobile();
                    // A station with no mobile number records the tap but shows no dialog.
                    if (!TextUtils.isEmpty(phoneStr)) {
                        callPhoneDialogView(phoneStr);
                    }
                }
            });

            basicInformationView.getStationLogoView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The dialog is created with the current picture URL whenever it is opened.
                    // A tap while it is showing hides it.
                    if(pictureDialogView != null && pictureDialogView.isShowing()) {//已经显示则隐藏
                        pictureDialogView.dismiss();
                    } else if (pictureDialogView != null && !pictureDialogView.isShowing()) {//已经没显示则显示
                        pictureDialogView = new PictureDialogView(StationDetailActivity.this,stationInfo.getPicUrl());
                        pictureDialogView.show();
                    } else {//首次加载
                        pictureDialogView = new PictureDialogView(StationDetailActivity.this,stationInfo.getPicUrl());
                        pictureDialogView.show();
                    }
                }
            });
        }else{
            basicInformationView.setVisibility(View.GONE);
        }
    }

    /**
     * Asks before dialing. The listener keeps the phoneStr of the call that built the dialog,
     * which is why a new number needs a new dialog and not just new text.
     */
    private void callPhoneDialogView(final String phoneStr) { //拨号提示框
        // Built on first use and rebuilt when the number changes. Otherwise the existing dialog is shown.
        if(noticeDialog == null || !phoneStr.equals(noticeDialogPhone)){
            noticeDialogPhone = phoneStr;
            noticeDialog = new NoticeDialog(this, new NoticeDialog.NoticeDialogListener() {
                @Override
                public void onClick(View view, int position) {
                    // Position 1 starts an ACTION_CALL intent, which Android lets an app send only
                    // if it holds the CALL_PHONE permission. Any other position closes the dialog.
                    if (position == 1) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneStr));
                        startActivity(intent);
                    } else {
                        noticeDialog.dismiss();
                    }
                }
            });
            // "取消" is added before "确认", so the buttons appear in that order.
            noticeDialog.setNotice("", phoneStr);
            noticeDialog.setNoticeTextHeight(DisplayUtil.dp2px(this, 100.0F));
            noticeDialog.setNoticeTextGravity(Gravity.CENTER);
            noticeDialog.addNoticeButton("取消");
            noticeDialog.addNoticeButton("确认");
        }
        noticeDialog.show();
    }

    /**
     * Only the share row is handled. Until basic info has loaded, a tap on it does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.st_home_share_station_layout) { //分享菜鸟驿站
            if(homeBasicStationInfoDTO != null && homeBasicStationInfoDTO.getStationInfo() != null){
                MilavanStatistics.updateSpmUrl("a312p.8573485.2.20");
                // The shared link is the detail page URL with the station id under STATION_ID_KEY.
                String url = StationH5Util.getUrl(this, UrlEnvEnum.STATION_DETAIL_URL, STATION_ID_KEY, Long.valueOf(homeBasicStationInfoDTO.getStationInfo().getStationId()));
                ShareContentDTO shareContentDTO = new ShareContentDTO();
                String shareTitle = "菜鸟驿站，再也不愁没人领包裹";
                shareContentDTO.setTitle(shareTitle);
                shareContentDTO.setLink(url);
                shareContentDTO.setImageUrl("");
                shareContentDTO.setShareType(3);
                // For a station named "A" the text becomes "A驿站，服务就在身边". The image URL is empty.
                String textStr = homeBasicStationInfoDTO.getStationInfo().getStationName() + "驿站，服务就在身边";
                shareContentDTO.setText(textStr);

                final SentCouponShare sentCouponShare = new SentCouponShare();
                sentCouponShare.shareLogisticDetail(this,shareContentDTO);
            }
        }
    }

    /**
     * Teardown runs in this order: the flag first, so location callbacks stop at once, then every
     * pending runnable is removed, then the sample countdown is stopped, then the preference
     * helper is released.
     */
    @Override
    protected void onDestroy() {
        isFinishing = true;
        // Passing null removes every pending post on this handler: the 3000 ms refresh, the 100 ms
        // extra-info load and the scroll to the top.
        handler.removeCallbacksAndMessages(null);
        if(sampleItemsAdapter != null && sampleItemsAdapter.getCountDownTimer() != null){
            sampleItemsAdapter.setRefTimeStop();
        }
        if(sharePreferenceHelper != null){
            sharePreferenceHelper.onDestory();
        }
        super.onDestroy();
    }

    /**
     * Handles taps in the nearby-station list. Positions 0 to 2 each record their own tracking
     * value, and later positions record none.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        switch (position) {
            case 0:
                MilavanStatistics.updateSpmUrl("a312p.8573485.2.16");
                break;
            case 1:
                MilavanStatistics.updateSpmUrl("a312p.8573485.2.17");
                break;
            case 2:
                MilavanStatistics.updateSpmUrl("a312p.8573485.2.18");
                break;
        }
        TextView textView = (TextView) view.findViewById(R.id.st_home_station_name_view);
        // The row's name view carries its MBStationDTO as a tag, set by the adapter.
        MBStationDTO stationDTO = (MBStationDTO) textView.getTag();
        Bundle bundle = new Bundle();
        // The id goes under the long "station_id" key, which initData reads before the string
        // fallback.
        bundle.putLong("station_id", stationDTO.getStationId());
        Intent intent = new Intent(this, StationDetailActivity.class);
        // Each tap starts another instance of this activity, with FLAG_ACTIVITY_NEW_TASK set on
        // the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 附加信息请求完成后滚动到顶部
     */
    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Brings the ScrollView back to the top, so new extra content is seen from its first
            // section.
            mainContentLayout.scrollTo(0, 0);
        }
    };


}
