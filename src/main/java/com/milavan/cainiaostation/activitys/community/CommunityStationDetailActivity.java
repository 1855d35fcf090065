/*
 * Shows one community station's profile page. The station id comes from the launch extras. The
 * presenter is asked for the base message at once and for extra profile data 300 ms later, and
 * refStationBaseMessage and refStationProfileExtraData fill the header, service sections, collect
 * icon, exclusive offers, ratings, banners and nearby list. The base message also sets
 * isCollectStation and relationId; the collect icon's click reads them to choose between creating
 * and deleting a collect, and refCreateUserCollect and refDeleteUserCollect update them. A single
 * onClick handles the clickable views, reports a spm value, then routes to maps, H5 pages, other
 * activities, sharing or a phone call.
 */
package com.milavan.cainiaostation.activitys.community;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.anyimageview.AnyImageView;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.PicturePreviewActivity;
import com.milavan.cainiaostation.activitys.SendPackageActivity;
import com.milavan.cainiaostation.activitys.adapter.CommunityStationDetailAdapter;
import com.milavan.cainiaostation.activitys.presenter.impl.StationDetailRequestPresentImpl;
import com.milavan.cainiaostation.activitys.view.IStationDetailMessageView;
import com.milavan.cainiaostation.engine.render.utils.BusinessViewUtil;
import com.milavan.cainiaostation.engine.render.view.ImageBannerView;
import com.milavan.cainiaostation.engine.render.view.NearbyStationList;
import com.milavan.cainiaostation.net.domain.BannerDTO;
import com.milavan.cainiaostation.net.domain.CommentDataDTO;
import com.milavan.cainiaostation.net.domain.MarketDataDTO;
import com.milavan.cainiaostation.net.domain.PubAccountFeedsDTO;
import com.milavan.cainiaostation.net.domain.ShareContentDTO;
import com.milavan.cainiaostation.net.domain.StationBaseDTO;
import com.milavan.cainiaostation.net.domain.StationExclusiveDTO;
import com.milavan.cainiaostation.net.domain.StationInfoDTO;
import com.milavan.cainiaostation.net.domain.StationProfileExtraDataDTO;
import com.milavan.cainiaostation.net.request.StationDetailBusiness;
import com.milavan.cainiaostation.utils.SentCouponShare;
import com.milavan.cainiaostation.view.StationPubAccountFeedsView;
import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.activity.BaseActivity;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.etc.UrlEnvEnum;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.net.domain.EvaluationTagDTO;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.DisplayUtil;
import com.milavan.commonsharelibrary.utils.StationH5Util;
import com.milavan.commonsharelibrary.utils.ThumbnailsUtil;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;
import com.milavan.commonsharelibrary.view.DetailServiceTagGroupView;
import com.milavan.commonsharelibrary.view.EvaluataTagGroupView;
import com.milavan.commonsharelibrary.view.NoticeDialog;
import com.milavan.wireless.uikit.view.component.TitleBarView;
import com.milavan.wireless.uikit.view.feature.PtrBirdFrameLayout;
import com.taobao.login4android.broadcast.LoginAction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.aku;
import unnamed.akv;

/**
 * Serves as both the click listener for its controls and the view the presenter reports results
 * to. The presenter must exist before initData runs, since initData and the delayed runnable both
 * call it.
 */
public class CommunityStationDetailActivity extends BaseActivity implements View.OnClickListener, IStationDetailMessageView{
    /**
     * Extras key read in initData, either as a long or as a numeric string. It is also used as the
     * key when this page opens another station's page or the pickup page.
     */
    public static final String STATION_ID_KEY = "stationId";
    private TitleBarView stationTopBar;
    /**
     * Zero until initData reads it. It stays zero when the launch bundle is missing or holds
     * neither a nonzero long nor a non-empty string under STATION_ID_KEY.
     */
    private long stationId;
    private PtrBirdFrameLayout ptrBirdFrameLayout;
    private AnyImageView stationLogoImage;
    private  TextView detailStationNameView;
    private DetailServiceTagGroupView serviceTagView;
    private TextView stationAddressView;
    private TextView businessTimeView;
    private TextView detailPhoneView;
    private RatingBar stationRatingbarView;
    private TextView stationDetailStartNumberView;
    private TextView detailTotalPackageView;
    private ImageView shareButton;
    private ImageView collectDetailImageView;
    private LinearLayout rightMoreView;

    //detail top right more layout
    private View detailMenuMainView;

    private Button sendPackageBtn;

    private LinearLayout collectServiceLayout;
    private RelativeLayout sendMailServiceLayout;

    private TextView takenPackageNumberView;

    private TextView sendPackageTagView;

    private LinearLayout mapMainLayout;
    private LinearLayout mapLogoLayout;

    private View evaluationLayout;

    private LinearLayout callPhoneLayout;


    private TextView evaluationTotalNumberView;
    private EvaluataTagGroupView evaluationTagLayout;

    private LinearLayout nearbyStationMainLayout;
    private NearbyStationList nearbyStationListView;
    private TextView nearbyStationTitle;

    private LinearLayout exclusiveLayout;
    private StationPubAccountFeedsView stationPubAccountFeedsView;
    private ImageBannerView imageBannerView;
    private ScrollView scrollView;
    //data parameters
    private StationBaseDTO stationBaseDTO;
    /**
     * Whether the station is currently collected. It is set from each base message and changed
     * afterwards only when a create returns a positive id or a delete reports success.
     */
    private boolean isCollectStation;
    /**
     * Id passed to deleteUserCollect. It is taken from the base message and overwritten by every
     * create result, including non-positive ones.
     */
    private long relationId;
    private StationDetailRequestPresentImpl presenter;
    private StationDetailBusiness business;
    /**
     * Built on the first phone tap and reused on later taps.
     */
    private NoticeDialog noticeDialog;

    /**
     * Created with the no-argument constructor while the activity is being constructed, so it is
     * bound to that thread's looper and the runnable runs there too.
     */
    private Handler handler = new Handler();
    /**
     * Set by the runnable before it calls the presenter. Once true, onResume stops reposting,
     * which limits the extra-data request to one per page.
     */
    private boolean extraDataRequested;
    /**
     * Runs at most once per page, 300 ms after initData or onResume posts it, unless onPause removes it first.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            extraDataRequested = true;
            // Uses the id read in initData, so a page opened without an id asks for station zero.
            presenter.getStationProfileExtraData(stationId,0,0);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_activity_station_detail_layout);
        setPageName("Page_CNStationProfile");
        presenter = new StationDetailRequestPresentImpl(this);
        presenter.setView(this);
        // initView must run first because initTopBar, initData and initListener use the views it
        // looks up. It also wires the two menu items through initMenuDialog.
        initView();
        initTopBar();
        // Starts the base request and schedules the extra request; both results arrive later
        // through the ref callbacks.
        initData();
        initListener();
    }

    /**
     * Each cast assumes the view with that id in st_activity_station_detail_layout has that type;
     * a mismatch throws ClassCastException here, during onCreate.
     */
    private void initView(){
        stationTopBar = (TitleBarView) findViewById(R.id.st_station_detail_topbar);
        ptrBirdFrameLayout = (PtrBirdFrameLayout) findViewById(R.id.st_exclusive_station_fav_ptr_frame);
        stationLogoImage = (AnyImageView)findViewById(R.id.st_station_logo_image);
        detailStationNameView = (TextView)findViewById(R.id.st_detail_station_name_view);
        stationRatingbarView = (RatingBar)findViewById(R.id.st_station_ratingbar_view);
        stationDetailStartNumberView = (TextView)findViewById(R.id.st_community_station_detail_start_number_view);
        detailTotalPackageView = (TextView)findViewById(R.id.st_community_station_detail_total_package_view);
        stationAddressView = (TextView)findViewById(R.id.st_station_address_view);
        businessTimeView = (TextView)findViewById(R.id.st_station_business_time_view);
        detailPhoneView = (TextView)findViewById(R.id.st_detail_phone_view);
        takenPackageNumberView = (TextView) findViewById(R.id.st_detail_taken_package_number_view);
        sendPackageTagView = (TextView) findViewById(R.id.st_detail_send_package_tag_view);
        sendPackageBtn = (Button)findViewById(R.id.st_detail_send_package_btn);
        exclusiveLayout = (LinearLayout)findViewById(R.id.st_detail_station_exclusive_view);
        stationPubAccountFeedsView = (StationPubAccountFeedsView)findViewById(R.id.st_detail_pub_account_feeds_view);

        evaluationLayout = findViewById(R.id.st_detail_station_evaluation_view);
        evaluationTotalNumberView = (TextView) findViewById(R.id.st_detail_send_exclusive_number_view);
        evaluationTagLayout = (EvaluataTagGroupView) findViewById(R.id.st_detail_exclusive_tag_view);
        imageBannerView = (ImageBannerView) findViewById(R.id.st_detail_banner_view);

        serviceTagView = (DetailServiceTagGroupView)findViewById(R.id.st_detail_service_tag_view);

        sendMailServiceLayout = (RelativeLayout)findViewById(R.id.st_detail_send_mail_service_layout);
        collectServiceLayout = (LinearLayout)findViewById(R.id.st_detail_collect_service_layout);

        nearbyStationMainLayout = (LinearLayout)findViewById(R.id.st_nearby_station_main_view);
        nearbyStationListView = (NearbyStationList)findViewById(R.id.st_nearby_station_list_view);
        nearbyStationTitle = (TextView) findViewById(R.id.st_nearby_station_title);
        scrollView = (ScrollView)findViewById(R.id.st_detail_main_scroll_view);
        mapMainLayout = (LinearLayout)findViewById(R.id.st_detail_map_main_layout);
        mapLogoLayout = (LinearLayout)findViewById(R.id.st_detail_map_logo_layout);
        callPhoneLayout = (LinearLayout)findViewById(R.id.st_detail_call_phone_layout);
        detailMenuMainView = findViewById(R.id.st_community_detail_menu_main_layout);
        // The menu items live inside detailMenuMainView and are not kept as fields, so onClick
        // tells them apart by view id.
        initMenuDialog(detailMenuMainView);
    }

    private void initData(){
        // The mask stays up until refStationBaseMessage hides it.
        showProgressMask(true);
        // Stays empty when there is no bundle; with a bundle but no orderSource extra it becomes
        // stationProfile.
        String orderSource = "";
        Map<String,String> spm = new HashMap<>();
        Bundle bundle = getIntent().getExtras();
        if(null != bundle){
            // getLong returns 0 when the key is absent or holds a non-long value. For example, the
            // string "123" gives 0 here, and the branch below then parses it to 123.
            stationId = bundle.getLong(STATION_ID_KEY);
            if(stationId==0){
                String stationIdStr = bundle.getString(STATION_ID_KEY);
                if(!TextUtils.isEmpty(stationIdStr)){
                    // Long.valueOf throws NumberFormatException for a non-numeric string, which
                    // would end onCreate at this point.
                    stationId = Long.valueOf(stationIdStr);
                }
            }
            orderSource = bundle.getString("orderSource","stationProfile");
        }
        spm.put("spm-cnt","a312p.8275980");
        // Records the id as text, so a missing id is reported as "0".
        spm.put("stationId",""+stationId);
        spm.put("orderSource",orderSource);
        setPageSpmParams(spm);
        business = (StationDetailBusiness) presenter.getBusiness();
        // Requested right away; the answer comes back through refStationBaseMessage.
        presenter.getStationBaseMessage(stationId);
        // extra profile data is requested a little later
        handler.postDelayed(runnable,300);
    }

    /**
     * Menu items are wired in initMenuDialog and the title bar buttons in initTopBar; this method
     * covers the remaining controls.
     */
    private void initListener(){
        mapMainLayout.setOnClickListener(this);
        mapLogoLayout.setOnClickListener(this);
        collectServiceLayout.setOnClickListener(this);
        sendPackageBtn.setOnClickListener(this);
        callPhoneLayout.setOnClickListener(this);
        // A tap on the menu overlay itself hides it, through the last branch of onClick.
        detailMenuMainView.setOnClickListener(this);
    }

    private void initTopBar(){
        // Inflated without a parent, so its layout params are set explicitly before it is attached
        // to the title bar.
        View rightView = LayoutInflater.from(this).inflate(R.layout.st_detail_topbar_right_layout,null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rightView.setLayoutParams(lp);
        shareButton = (ImageView)rightView.findViewById(R.id.st_detail_share_image_view);
        collectDetailImageView = (ImageView) rightView.findViewById(R.id.st_collect_detail_image_view);
        rightMoreView = (LinearLayout) rightView.findViewById(R.id.st_topbar_right_more_view);
        stationTopBar.b(rightView,lp);
        stationTopBar.cj(getResources().getString(R.string.st_detail_titlt_name_txt));
        // These title bar views are matched in onClick by field identity.
        collectDetailImageView.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        rightMoreView.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reposts only while the request has not run. Removing first keeps at most one pending
        // copy, so the first resume after onCreate restarts the 300 ms wait instead of queueing a
        // second request.
        if(!extraDataRequested){
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable,300);
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        // Cancels the extra-data request if it has not fired yet. onResume posts it again
        // until it has run once.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        // Null-checked because presenter is only assigned in onCreate.
        return presenter == null ? null : presenter.getBusiness();
    }

    @Override
    public BaseImpl getPresenter() {
        return presenter;
    }

    @Override
    public void refStationBaseMessage(StationBaseDTO stationBaseDTO) {
        // The mask is hidden even when the DTO is null.
        showProgressMask(false);
        // Stored before the null check. The collect and share clicks test this field, so they do
        // nothing until a non-null message has arrived.
        this.stationBaseDTO = stationBaseDTO;
        if(null !=  stationBaseDTO){
            if(null != stationBaseDTO.getStationInfo()){
                StationInfoDTO stationInfo = stationBaseDTO.getStationInfo();
                // Final so the click listener below can capture it. The preview is opened with a
                // thumbnail URL built from this picture URL with size argument 400.
                final String stationPicUrl = stationInfo.getPicUrl();
                //set the station logo
                STImageLoaderSupport.getInstance().loadImage(stationLogoImage, stationPicUrl);
                stationLogoImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PicturePreviewActivity.start(CommunityStationDetailActivity.this,
                                ThumbnailsUtil.getCustomCdnThumbURL(stationPicUrl, 400));
                    }
                });
                //set the station name
                detailStationNameView.setText(TextUtils.isEmpty(stationInfo.getStationName()) ? "" :stationInfo.getStationName());
                //config detail service tag

                serviceTagView.setValue(stationInfo.isCollectService(),stationInfo.isSupportAlipay(),stationInfo.isKuaidiNoHand());

                //set the station detail address
                stationAddressView.setText(TextUtils.isEmpty(stationInfo.getDetailAddress()) ? "" :stationInfo.getDetailAddress());
                //set the station business time
                businessTimeView.setText(TextUtils.isEmpty(stationInfo.getOfficeTime()) ? "" :stationInfo.getOfficeTime());
                //set the station phone view
                detailPhoneView.setText(TextUtils.isEmpty(stationInfo.getMobile()) ? "" :stationInfo.getMobile());
                //set call phone tag
                callPhoneLayout.setTag(stationInfo.getMobile());

                // The waiting-pickup count and the total-order count are shown only inside the
                // collect section, so a station without collect service shows neither.
                if(!stationInfo.isCollectService()){
                    collectServiceLayout.setVisibility(View.GONE);
                }else{
                    // Counts arrive as strings. An empty value or "0" hides the badge, while a
                    // value such as "5" shows 5.
                    collectServiceLayout.setVisibility(View.VISIBLE);
                    //set the station taken package number
                    if(TextUtils.isEmpty(stationBaseDTO.getWaitForTakeCount()) || stationBaseDTO.getWaitForTakeCount().equals("0")){
                        takenPackageNumberView.setVisibility(View.GONE);
                    }else{
                        takenPackageNumberView.setVisibility(View.VISIBLE);
                        takenPackageNumberView.setText(stationBaseDTO.getWaitForTakeCount());
                    }

                    // The total count is formatted into st_detail_total_package_txt only when it
                    // is neither empty nor "0".
                    if(TextUtils.isEmpty(stationBaseDTO.getGlobalOrderCount()) ||
                            stationBaseDTO.getGlobalOrderCount().equals("0")){
                        detailTotalPackageView.setVisibility(View.GONE);
                    }else {
                        detailTotalPackageView.setVisibility(View.VISIBLE);
                        String packageDetailContent = String.format(getResources().getString(R.string.st_detail_total_package_txt),stationBaseDTO.getGlobalOrderCount());
                        detailTotalPackageView.setText(packageDetailContent);
                    }

                }
                // Inside the send-mail section, the activity tag view is hidden when the tag is
                // empty.
                if(!stationInfo.isSendMailService()){
                    sendMailServiceLayout.setVisibility(View.GONE);
                }else{
                    sendMailServiceLayout.setVisibility(View.VISIBLE);
                    if(TextUtils.isEmpty(stationBaseDTO.getActivityTag())){
                        sendPackageTagView.setVisibility(View.GONE);
                    }else{
                        sendPackageTagView.setVisibility(View.VISIBLE);
                        sendPackageTagView.setText(stationBaseDTO.getActivityTag());
                    }
                }
            }
            //collect relation Id
            this.relationId = stationBaseDTO.getRelationId();
            // Both collect fields are refreshed from every non-null base message, even when
            // stationInfo is null, and the icon below mirrors the flag.
            this.isCollectStation = stationBaseDTO.isCollected();
            if(stationBaseDTO.isCollected()){
                collectDetailImageView.setImageResource(R.drawable.st_detail_collect_bg);
            }else{
                collectDetailImageView.setImageResource(R.drawable.st_detail_un_collect_bg);
            }
            //订阅信息
            PubAccountFeedsDTO pubAccountFeedsDTO = stationBaseDTO.getPubAccountFeeds();
            // The feeds view is shown only when the message carries pub-account feeds; its
            // setValue is given a second argument of 0.
            if(pubAccountFeedsDTO != null){
                stationPubAccountFeedsView.setVisibility(View.VISIBLE);
                stationPubAccountFeedsView.setValue(pubAccountFeedsDTO,0);
            }else{
                stationPubAccountFeedsView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void refStationProfileExtraData(StationProfileExtraDataDTO stationProfileExtraDataDTO) {
        // A null DTO leaves every extra section in the state it already had.
        if(null != stationProfileExtraDataDTO){
            //set the exclusive layout
            MarketDataDTO marketDataDTO = stationProfileExtraDataDTO.getMarketData();
            // The exclusive section is shown only for a non-null, non-empty list. The view built
            // by BusinessViewUtil with the two spm strings is added as a child of exclusiveLayout.
            if(marketDataDTO != null){
                List<StationExclusiveDTO> exclusiveDataList = marketDataDTO.getData();
                if(exclusiveDataList != null && exclusiveDataList.size() >0 ){
                    exclusiveLayout.setVisibility(View.VISIBLE);
                    exclusiveLayout.addView(BusinessViewUtil.dataBindExclusiveShopView(this,exclusiveDataList,
                            marketDataDTO.getLayout(),"a312p.8275980.4.2","a312p.8275980.4.1"));
                }else{
                    exclusiveLayout.setVisibility(View.GONE);
                }
            }else{
                exclusiveLayout.setVisibility(View.GONE);
            }
            //set evaluation comment data
            CommentDataDTO commentDataDTO = stationProfileExtraDataDTO.getCommentData();
            // Unlike the other sections, a null commentData leaves the rating and evaluation views
            // untouched rather than hiding them.
            if(commentDataDTO != null ){
                stationRatingbarView.setRating(commentDataDTO.getStar());
                // For example, a count of 0 hides the star-count text and blanks the evaluation
                // total, while a count of 12 shows the formatted count and "(12)".
                if(commentDataDTO.getCommentCount()<1){
                    stationDetailStartNumberView.setVisibility(View.GONE);
                }else{
                    stationDetailStartNumberView.setVisibility(View.VISIBLE);
                    String comentContent = String.format(getResources().getString(R.string.st_detail_total_comment_txt),commentDataDTO.getCommentCount());
                    stationDetailStartNumberView.setText(comentContent);
                }
                List<EvaluationTagDTO> tagDTOList = commentDataDTO.getTags();
                // The evaluation block depends on the tags, not on the count, so tags with a zero
                // count still show the block, with an empty total.
                if(null != tagDTOList && tagDTOList.size() >0){
                    evaluationLayout.setVisibility(View.VISIBLE);
                    evaluationTotalNumberView.setText(commentDataDTO.getCommentCount()<1 ? "" : "(" + commentDataDTO.getCommentCount() +")");
                    evaluationTagLayout.setValue(tagDTOList);
                }else{
                    evaluationLayout.setVisibility(View.GONE);
                }
            }
            //set banner layout data
            List<BannerDTO> bannerDataList = stationProfileExtraDataDTO.getActivitys();
            if(null != bannerDataList && bannerDataList.size() >0){
                imageBannerView.setVisibility(View.VISIBLE);
                BusinessViewUtil.setShowDefaultBannerImage(imageBannerView,bannerDataList,
                        this,"a312p.8275980.5.1");
            }else{
                imageBannerView.setVisibility(View.GONE);
            }
            //set nearby stationList
            List<MBStationDTO> nearbyStationList = stationProfileExtraDataDTO.getNearbyStations();
            // The nearby list and its title are filled by setNearbyStationView only when at least
            // one station comes back.
            if(null != nearbyStationList && nearbyStationList.size()!=0){
                nearbyStationMainLayout.setVisibility(View.VISIBLE);
                setNearbyStationView(this,nearbyStationList);
            }else{
                nearbyStationMainLayout.setVisibility(View.GONE);
            }
            // Resets the scroll position 100 ms after the sections above change visibility, so the
            // page is shown from its top.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0,0);
                }
            },100);
        }

    }

    @Override
    public void refCreateUserCollect(long relationId) {
        // The returned id is stored even when it is not positive. Only a positive id marks the
        // station collected and switches the icon.
        this.relationId = relationId;
        if(relationId > 0){
            this.isCollectStation = true;
            collectDetailImageView.setImageResource(R.drawable.st_detail_collect_bg);
        }
    }

    @Override
    public void refDeleteUserCollect(boolean isSuccess) {
        // On failure the flag and icon stay as they were, and relationId is left unchanged either
        // way.
        if(isSuccess){
            this.isCollectStation = false;
            collectDetailImageView.setImageResource(R.drawable.st_detail_un_collect_bg);
        }
    }

    /**
     * set the nearby station list
     */
    private void setNearbyStationView(Context context,List<MBStationDTO> allNearbyStationList){
        // Title colour, size and text are set in code on each call; setTextSize(15) is read in
        // scaled pixels.
        nearbyStationTitle.setTextColor(getResources().getColor(R.color.st_community_nearby_station_title_txt_color));
        nearbyStationTitle.setTextSize(15);
        nearbyStationTitle.setText(getResources().getString(R.string.st_detail_nearby_station_title_txt));
        // A new adapter is built from the full list on each call.
        CommunityStationDetailAdapter adapter = new CommunityStationDetailAdapter(context,allNearbyStationList);
        nearbyStationListView.setAdapter(adapter);
        nearbyStationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MilavanStatistics.updateSpmUrl("a312p.8275980.6.1");
                // Reads the station back from the tag on the row's name view. The row must contain
                // that view with an MBStationDTO tag for this cast to succeed.
                MBStationDTO mbStationDetail = (MBStationDTO)((TextView)view.findViewById(R.id.st_detail_nearby_station_name_view)).getTag();
                Bundle bundle = new Bundle();
                bundle.putLong(STATION_ID_KEY, mbStationDetail.getStationId());
                Intent intent = new Intent(CommunityStationDetailActivity.this, CommunityStationDetailActivity.class);
                // Opens another instance of this same page for the tapped station. Its id is
                // passed as a long under STATION_ID_KEY, so initData's first branch picks it up.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Stored views are matched by identity first. The two menu items and the overlay are
        // matched by id, since only the overlay is kept as a field, and a view that matches
        // nothing is ignored.
        if(v == mapMainLayout || v == mapLogoLayout){
            MilavanStatistics.updateSpmUrl("a312p.8275980.1.1");
            Map<String,Object> params = new HashMap<String,Object>();
            // The map URL is built from stationId, which is zero if initData found none.
            params.put("stationId",stationId);
            String urlString = StationH5Util.getUrl(this,UrlEnvEnum.STATION_MAP_PAGE_URL,params);
            YzRouter.from(this).toUri(urlString);

        }else if(v == collectServiceLayout){
            MilavanStatistics.updateSpmUrl("a312p.8275980.2.1");
            // The pickup page is started only from the akv callback's onSuccess. Both onSuccess
            // and onFailed call aku.a().c(this) on that same callback object.
            aku.a().a(new akv(this) {
                @Override
                public void onSuccess() {
                    super.onSuccess();
                    aku.a().c(this);
                    //goto station collect page
                    Intent intent = new Intent(CommunityStationDetailActivity.this,CommunityPickupPackageActivity.class);
                    // The id is sent as a long under the same key this page reads.
                    intent.putExtra(CommunityStationDetailActivity.STATION_ID_KEY,stationId);
                    startActivity(intent);
                }

                @Override
                public void onFailed(LoginAction loginAction) {
                    super.onFailed(loginAction);
                    aku.a().c(this);
                }
            });
        }
        else if(v == sendPackageBtn){
            MilavanStatistics.updateSpmUrl("a312p.8275980.3.1");
            // Same callback pattern as the pickup branch; SendPackageActivity is started without
            // extras.
            aku.a().a(new akv(this) {
                @Override
                public void onSuccess() {
                    super.onSuccess();
                    aku.a().c(this);
                    Intent intent = new Intent(CommunityStationDetailActivity.this,SendPackageActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onFailed(LoginAction loginAction) {
                    super.onFailed(loginAction);
                    aku.a().c(this);
                }
            });

        }else if(v == callPhoneLayout){
            MilavanStatistics.updateSpmUrl("a312p.8275980.1.2");
            // The tag is the mobile number set in refStationBaseMessage. It is null until a base
            // message with station info has arrived, so earlier taps do nothing.
            String telNo =(String) v.getTag();
            if(!TextUtils.isEmpty(telNo)){
                callPhoneDialogView(telNo);
            }
        }else if(v == collectDetailImageView){
            MilavanStatistics.updateSpmUrl("a312p.8275980.7.2");
            // Taps before a non-null base message are ignored.
            if(stationBaseDTO != null){
                // The toggle is decided by isCollectStation, set from the base message and
                // updated by later create/delete results. Deleting uses the relationId
                // from the base message or from the last create.
                if(isCollectStation){
                    presenter.deleteUserCollect(relationId);
                }else{
                    presenter.createUserCollect(stationId);
                }
            }
        }else if(v == shareButton){
            MilavanStatistics.updateSpmUrl("a312p.8275980.7.1");
            // station info is needed for the share text
            if(stationBaseDTO != null && stationBaseDTO.getStationInfo() != null){
                // The shared link is the station detail URL with stationId under STATION_ID_KEY.
                // The share text puts the station name before a fixed suffix.
                String logisticsDetailUrl = StationH5Util.getUrl(this, UrlEnvEnum.STATION_DETAIL_URL, STATION_ID_KEY, stationId);
                ShareContentDTO shareContentDTO=new ShareContentDTO();
                shareContentDTO.setTitle("菜鸟驿站，再也不愁没人领包裹");
                shareContentDTO.setLink(logisticsDetailUrl);
                shareContentDTO.setImageUrl("");
                shareContentDTO.setShareType(3);
                shareContentDTO.setText(stationBaseDTO.getStationInfo().getStationName() + "驿站，服务就在身边");
                SentCouponShare sentCouponShare=new SentCouponShare();
                sentCouponShare.shareLogisticDetail(this,shareContentDTO);
            }
        }else if(v == rightMoreView){
            MilavanStatistics.updateSpmUrl("a312p.8275980.7.3");
            // Shows the menu overlay; tapping either menu item or the overlay hides it again.
            detailMenuMainView.setVisibility(View.VISIBLE);
        }else if(v.getId() == R.id.st_detail_collection_item_layout){
            MilavanStatistics.updateSpmUrl("a312p.8275980.1.5");
            // The menu is hidden before the akv callback is registered, so it closes whether or
            // not onSuccess follows.
            detailMenuMainView.setVisibility(View.GONE);
            MilavanStatistics.ctrlClick("station_waitcollection");
            aku.a().a(new akv(this) {
                @Override
                public void onSuccess() {
                    super.onSuccess();
                    aku.a().c(this);
                    String collectUrl = StationH5Util.getUrl(CommunityStationDetailActivity.this,UrlEnvEnum.STATION_COLLECT_PAGE_URL);
                    YzRouter.from(CommunityStationDetailActivity.this).toUri(collectUrl);
                }

                @Override
                public void onFailed(LoginAction loginAction) {
                    super.onFailed(loginAction);
                    aku.a().c(this);
                }
            });
        }else if(v.getId() == R.id.st_detail_my_station_layout){
            MilavanStatistics.updateSpmUrl("a312p.8275980.7.4");
            detailMenuMainView.setVisibility(View.GONE);
            // This item opens the my-station page directly, without registering an akv callback.
            String myStationUrl = StationH5Util.getUrl(this,UrlEnvEnum.GUOGUO_MY_STATION_URL,"stationId",stationId);
            YzRouter.from(this).toUri(myStationUrl);
        }else if(v.getId() == R.id.st_community_detail_menu_main_layout){
            detailMenuMainView.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the two menu items inside the passed view and wires them to this activity's onClick.
     */
    private void initMenuDialog(View detailMenuMainView){
        LinearLayout collectionItemLayout = (LinearLayout)detailMenuMainView.findViewById(R.id.st_detail_collection_item_layout);
        collectionItemLayout.setOnClickListener(this);

        LinearLayout myStationLayout = (LinearLayout)detailMenuMainView.findViewById(R.id.st_detail_my_station_layout);
        myStationLayout.setOnClickListener(this);
    }

    private void callPhoneDialogView(final String phoneStr){
        // The dialog, its listener and its text are built only on the first call. The number
        // captured by the listener and shown as notice text is therefore the first one passed, and
        // later calls only show the dialog again.
        if(null == noticeDialog){
            noticeDialog = new NoticeDialog(this, new NoticeDialog.NoticeDialogListener() {
                @Override
                public void onClick(View view,int buttonId) {
                    // index 1 is the confirm button
                    if (buttonId == 1) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneStr));
                        startActivity(intent);
                    }else {
                        // Any other button id dismisses the dialog. The confirm branch starts the
                        // call intent without dismissing here.
                        noticeDialog.dismiss();
                    }
                }
            });
            noticeDialog.setNotice("", phoneStr);
            // The height is given in dp and converted to pixels for the current display.
            noticeDialog.setNoticeTextHeight(DisplayUtil.dp2px(this, 100));
            noticeDialog.setNoticeTextGravity(Gravity.CENTER);
            noticeDialog.addNoticeButton("取消");
            noticeDialog.addNoticeButton("确认");
        }
        noticeDialog.show();
    }
}
