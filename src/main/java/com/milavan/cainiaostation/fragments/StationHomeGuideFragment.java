/*
 * Shows a guide screen that points the user to the first nearby station, or to station search when
 * there is none. When the view is created it builds a presenter and takes its business object,
 * then binds the views and asks the presenter for extra information using a stored
 * latitude/longitude and a station id from the fragment arguments. The presenter's result arrives
 * in getHomeMainExtraInformation, which fills the address text and stores the data in a field that
 * the detail button reads later. Page names and click statistics depend on whether Login reports a
 * non-empty user id.
 */
package com.milavan.cainiaostation.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.presenter.impl.StationHomeExtraPresentImpl;
import com.milavan.cainiaostation.activitys.view.IStationHomeExtraView;
import com.milavan.cainiaostation.engine.render.utils.BusinessViewUtil;
import com.milavan.cainiaostation.engine.render.view.ImageBannerView;
import com.milavan.cainiaostation.net.domain.BannerDTO;
import com.milavan.cainiaostation.net.domain.EvaluationMainDataDTO;
import com.milavan.cainiaostation.net.domain.HomeBasicStationInfoDTO;
import com.milavan.cainiaostation.net.request.HomeMainExtraInformationBusiness;
import com.milavan.cainiaostation.utils.LocationDataUtil;
import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.base.BaseStationFragment;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.taobao.login4android.Login;

import java.util.ArrayList;

public class StationHomeGuideFragment extends BaseStationFragment implements IStationHomeExtraView {

    private StationHomeExtraPresentImpl presenter;
    private HomeMainExtraInformationBusiness business;
    private HomeBasicStationInfoDTO homeBasicStationInfoDTO;
    private ImageBannerView homeBannerView;
    private EvaluationMainDataDTO evaluationDataDTO;
    private LinearLayout homePageGuideFindLayout;
    private TextView homeGuideAddressView;
    private TextView gotoStationDetailButton;
    private TextView msgTextView;
    private long stationId;
    private final static String Page_CNStationIntroduceOut = "Page_CNStationIntroduceOut";
    private final static String Page_CNStationIntroduceOut_spm = "a312p.8573478";

    /**
     * Filled in initData from shared preferences and passed to every extra-information request.
     */
    double lat;
    double lng;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.st_home_guide_layout, container, false);
        // The page name and spm value are picked once, when the view is inflated, from the login
        // state at that moment.
        if(!TextUtils.isEmpty(Login.getUserId())){
            setPageName("Page_CNStationIntroduceIn");
            setSpmCntValue("a312p.8573433");
        }else{
            setPageName(Page_CNStationIntroduceOut);
            setSpmCntValue(Page_CNStationIntroduceOut_spm);
        }

        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setView must run before initData, because initData starts the request whose result is
        // delivered back to this fragment.
        presenter = new StationHomeExtraPresentImpl(getActivity().getApplicationContext());
        presenter.setView(this);
        // The cast requires the presenter's business to be a HomeMainExtraInformationBusiness,
        // otherwise it throws ClassCastException; getMtopBusiness returns this field.
        business = (HomeMainExtraInformationBusiness) presenter.getBusiness();
        initView();
        initData();
    }

    /**
     * Uses the base class findViewById, so it relies on the content view from onCreateView already
     * being attached.
     */
    private void initView() {
        homeBannerView = (ImageBannerView) findViewById(R.id.st_home_banner_view);
        homePageGuideFindLayout = (LinearLayout) findViewById(R.id.st_home_page_find_layout);
        homeGuideAddressView = (TextView) findViewById(R.id.st_home_guide_address_view);
        gotoStationDetailButton = (TextView) findViewById(R.id.st_goto_station_detail_button);
        msgTextView = (TextView) findViewById(R.id.st_home_guide_address_msg_view);

        homePageGuideFindLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked at click time, so the statistics tag follows the current login
                // state rather than the one recorded at creation.
                if(!TextUtils.isEmpty(Login.getUserId())){
                    MilavanStatistics.updateSpmUrl("a312p.8573433.2.1");
                    MilavanStatistics.ctrlClick("IntroduceInSearchStation");
                }else{
                    MilavanStatistics.updateSpmUrl("a312p.8573478.2.1");
                    MilavanStatistics.ctrlClick("IntroduceOutSearchStation");
                }
                YzRouter.from(getActivity())
                        .toUri("guoguo://go/findStation");
            }
        });


        gotoStationDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a nearby station, fall back to the station search page
                if (evaluationDataDTO == null) {
                    YzRouter.from(getActivity())
                            .toUri("guoguo://go/findStation");
                    return;
                } else {
                    // A null list and an empty list take the same fallback as a missing result.
                    if (evaluationDataDTO.getNearbyStations() == null) {
                        YzRouter.from(getActivity())
                                .toUri("guoguo://go/findStation");
                        return;
                    }
                    if (evaluationDataDTO.getNearbyStations().size() == 0) {
                        YzRouter.from(getActivity())
                                .toUri("guoguo://go/findStation");
                        return;
                    }
                    // Statistics are recorded only when a station profile is actually opened, not
                    // on the search fallbacks.
                    if(!TextUtils.isEmpty(Login.getUserId())){
                        MilavanStatistics.updateSpmUrl("a312p.8573433.2.4");
                        MilavanStatistics.ctrlClick("IntroduceInEnterStation");
                    }else{
                        MilavanStatistics.updateSpmUrl("a312p.8573478.2.4");
                        MilavanStatistics.ctrlClick("IntroduceOutEnterStation");
                    }
                    Bundle bundle = new Bundle();
                    // Only the first nearby station is used, and the element is cast to
                    // MBStationDTO, which throws if the list holds another type.
                    bundle.putLong("station_id", ((MBStationDTO) evaluationDataDTO
                            .getNearbyStations().get(0)).getStationId());
                    YzRouter.from(getActivity()).withExtras(bundle).
                            toUri("guoguo://go/stationProfile");
                }
            }
        });
    }

    private void initData() {
        Bundle bundle = getArguments();
        // A missing key yields "0", so lat becomes 0.0; a stored value that is not numeric makes
        // Double.valueOf throw NumberFormatException.
        lat = Double.valueOf(LocationDataUtil.getGuoGuoSharedPreferences(getActivity()).getString("LAT_KEY","0"));
        lng = Double.valueOf(LocationDataUtil.getGuoGuoSharedPreferences(getActivity()).getString("LON_KEY","0"));
        if (bundle != null){
            homeBasicStationInfoDTO = (HomeBasicStationInfoDTO) bundle.getSerializable("home_station_key");
        }
        // Three cases pick the station id: info with a station passes that station's id, info
        // without a station passes 0, and no info passes 0 and also hides the message view.
        if(homeBasicStationInfoDTO!=null){
            refImageBannerView( homeBasicStationInfoDTO.getBanners());
            if(homeBasicStationInfoDTO.getStationInfo()!=null){
                presenter.getHomeMainExtraInformation(lat, lng,
                        homeBasicStationInfoDTO.getStationInfo().getStationId());
            }else{
                presenter.getHomeMainExtraInformation(lat, lng,
                        0);
            }
        }else{
            presenter.getHomeMainExtraInformation(lat, lng,
                    0);
            msgTextView.setVisibility(View.GONE);

        }
    }

    private void refImageBannerView(final ArrayList<BannerDTO> adverDTOS) {
        // The banner is shown only for a non-null, non-empty list; for example an empty list hides
        // it the same way null does.
        if (adverDTOS != null && adverDTOS.size() > 0){
            homeBannerView.setVisibility(View.VISIBLE);
            BusinessViewUtil.databingBannerView(homeBannerView, adverDTOS,getActivity(),
                    "a312p.7905989",
                    "statin_banner");
        }else{
            homeBannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Null until onViewCreated has run.
     */
    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return business;
    }

    @Override
    public BaseImpl getPresenter() {
        return presenter;
    }

    /**
     * Left empty, so basic-information results have no effect on this screen.
     */
    @Override
    public void getHomeMainBasicInformation(HomeBasicStationInfoDTO basicInformationDTO) {

    }

    /**
     * The result is stored even when null, so a later tap on the detail button falls back to
     * station search.
     */
    @Override
    public void getHomeMainExtraInformation(EvaluationMainDataDTO evaluationDataDTO) {
        this.evaluationDataDTO = evaluationDataDTO;
        if(evaluationDataDTO!=null && evaluationDataDTO.getNearbyStations()!=null
                && evaluationDataDTO.getNearbyStations().size()>0){
            // The name is wrapped in literal double quotes, e.g. Central becomes "Central" with
            // the quote marks shown.
            homeGuideAddressView.setText("\""+ ((MBStationDTO) evaluationDataDTO.getNearbyStations().get(0)).getStationName()+ "\"");
        }else{
            // With no nearby stations the message is hidden and both texts switch to resource
            // strings; the button still leads to search because the stored data has no stations.
            msgTextView.setVisibility(View.GONE);
            homeGuideAddressView.setText(getResources().getString(R.string.st_home_guide_msg_txt));
            gotoStationDetailButton.setText(getResources().getString(R.string.find_collect_station_txt));
        }
    }

    /**
     * Left empty, so after a failed request the views keep their current content and the stored
     * data keeps its earlier value, which is null if no result has arrived yet.
     */
    @Override
    public void getHomeMainExtraInformationError() {

    }

    /**
     * Left empty; collection changes do not update this screen.
     */
    @Override
    public void refDeleteUserCollect(boolean isCollection) {

    }

    /**
     * Left empty, so the relation id is ignored.
     */
    @Override
    public void refCreateUserCollect(long relationId) {

    }
}
