/*
 * Lets the user pick a station for sending a package and returns the pick to the calling screen.
 * onCreate wires a SearchStationPresentImpl to this activity as its ISearchStationView, seeds a
 * station from the launching intent, and asks the presenter for stations near the stored
 * coordinates. The answer arrives in findStationsSuccess, which merges the last-used station, the
 * seeded station and the nearby list into one list shared with the inner adapter. A tap on a row
 * or its select area marks that entry selected and hands it to onResult, while the list footer
 * opens a search screen whose result is relayed the same way.
 */
package com.milavan.cainiaostation.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.presenter.StationInjectContainer;
import com.milavan.cainiaostation.activitys.presenter.impl.SearchStationPresentImpl;
import com.milavan.cainiaostation.activitys.view.ISearchStationView;
import com.milavan.cainiaostation.net.domain.SelectNearbyStationDTO;
import com.milavan.cainiaostation.net.param.NearbyStationInfo;
import com.milavan.cainiaostation.net.request.SearchStationBusiness;
import com.milavan.cainiaostation.utils.LocationDataUtil;
import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonlibrary.view.SentPackageTagGroupView;
import com.milavan.commonsharelibrary.activity.BaseActivity;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.etc.UrlEnvEnum;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.StationH5Util;
import com.milavan.commonsharelibrary.utils.SystemUtil;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;
import com.milavan.commonsharelibrary.view.StationTopBar;
import com.milavan.wireless.uikit.view.feature.PtrBirdFrameLayout;
import com.milavan.wireless.uikit.view.feature.bird.pullrefresh.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.akp;
import unnamed.bij;
import unnamed.bik;

public class StationAddressActivity extends BaseActivity implements AdapterView.OnItemClickListener, ISearchStationView {

    /**
     * Station passed in by the caller, built in initData and compared by station id with the
     * server results in findStationsSuccess.
     */
    private MBStationDTO mbStationDTO;

    /**
     * Backing list for the adapter. The same instance is given to SearchNearbyStationAdapter, so
     * entries added or flagged here show after notifyDataSetChanged.
     */
    private List<MBStationDTO> nearbyStationDTOList = new ArrayList();
    private SearchNearbyStationAdapter nearbyStationAdapter;

    private ListView nearbyListView;
    private StationTopBar topBar;

    private SearchStationPresentImpl present;
    private SearchStationBusiness business;
    /**
     * Inflated in initListener and attached in initData, so it must exist before initData runs.
     */
    private View footerView;

    private PtrBirdFrameLayout ptrBirdFrameLayout;

    private SharedPreferences spf;

    /**
     * The "userdata" preferences. The adapter's onClick reads the "is_student" flag from them to
     * pick which station detail page opens.
     */
    private SharedPreferences commonshareSpf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is set up first because getMtopBusiness and getPresenter hand these fields
        // to BaseActivity, and the nearby query in initData goes through it.
        present = StationInjectContainer.getSearchStationPresentRequest(getApplicationContext());
        present.setView(this);
        business = present.getSearchStationBusiness();
        spf = SharePreferenceHelper.getInstance(this).getSharedPreferences();
        commonshareSpf = getSharedPreferences("userdata",Context.MODE_APPEND);
        setContentView(R.layout.st_send_package_address);
        this.setPageName("Page_CNSenderStationChoose");
        this.setSpmCntValue("a312p.7909615");
        // Order matters. initView finds the list view, initListener inflates the footer and
        // installs listeners, and initData adds that footer and starts the query; swapping the
        // last two would run initData before the footer exists.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        nearbyListView = (ListView) findViewById(R.id.st_select_station_listview);
        topBar = (StationTopBar)findViewById(R.id.st_nearby_station_topbar);
        ptrBirdFrameLayout = (PtrBirdFrameLayout)findViewById(R.id.st_station_select_frame);
    }

    private void initData() {
        // With no extras the station keeps its default fields and no select flags. With extras,
        // missing keys fall back to id 0, an empty name and distance 0, and the station is flagged
        // both selected and last selected, which getView uses for its last-select heading.
        Bundle bundle = this.getIntent().getExtras();
        mbStationDTO = new MBStationDTO();
        if(bundle != null) {
            mbStationDTO.setDistance(bundle.getDouble("SENT_DISTANCE_KEY", 0));
            mbStationDTO.setStationName(bundle.getString("SENT_STATIONNAME_KEY", ""));
            mbStationDTO.setStationId(bundle.getLong("SENT_STATIONID_KEY", 0));
            mbStationDTO.setSupportAlipay(bundle.getBoolean("SENT_SUPPORTALIPAY_KEY", false));
            mbStationDTO.setKuaidiNoHand(bundle.getBoolean("SENT_KUAIDINOHAND_KEY", false));
            mbStationDTO.setStandardPrice(bundle.getBoolean("SENT_STANDARDPRICE_KEY", false));
            mbStationDTO.setIsSelect(true);
            mbStationDTO.setIsLastSelect(true);
        }

        nearbyStationDTOList.clear();
        nearbyStationAdapter = new SearchNearbyStationAdapter(nearbyStationDTOList);
        // addFooterView comes before setAdapter, which older Android versions require.
        nearbyListView.addFooterView(footerView);
        nearbyListView.setAdapter(nearbyStationAdapter);
        // Coordinates are stored as strings with "0" as the default. Double.valueOf throws
        // NumberFormatException if a stored value is not a number. The presenter reports back
        // through findStationsSuccess.
        String currentLat = LocationDataUtil.getGuoGuoSharedPreferences(this).getString("LAT_KEY", "0");
        String currentLon = LocationDataUtil.getGuoGuoSharedPreferences(this).getString("LON_KEY", "0");
        NearbyStationInfo nearbyStationInfo = new NearbyStationInfo();
        nearbyStationInfo.setLatitude(Double.valueOf(currentLat));
        nearbyStationInfo.setLongitude(Double.valueOf(currentLon));
        present.getNearbyStationList(nearbyStationInfo);
    }


    private void initListener() {
        if(footerView == null) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            footerView = inflater.inflate(R.layout.st_select_station_footer_view,null,false);
        }

        nearbyListView.setOnItemClickListener(this);
        // Pulling down does not reload anything. The handler only ends the refresh animation after
        // 5000 ms, or earlier when findStationsSuccess calls onPullRefreshComplete.
        ptrBirdFrameLayout.setPtrHandler(new bik() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrBirdFrameLayout.refreshComplete();
                    }
                }, 5000);
            }

            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
                // Whether a pull may start is decided from nearbyListView, not from the content
                // view passed in.
                boolean check = bij.checkContentCanBePulledDown(frame, nearbyListView, header);
                return check;
            }
        });
    }

    /**
     * Called from findStationsSuccess so the pull animation ends as soon as data arrives.
     */
    public void onPullRefreshComplete(){
        ptrBirdFrameLayout.refreshComplete();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return business;
    }

    @Override
    public BaseImpl getPresenter() {
        return present;
    }

    @Override
    public void findStationsSuccess(SelectNearbyStationDTO selectNearbyStationDTO) {
        onPullRefreshComplete();
        if(selectNearbyStationDTO != null) {
            List<MBStationDTO> nearbyStationList = selectNearbyStationDTO.getNearbyStations();
            MBStationDTO lastStation = selectNearbyStationDTO.getLastStation();
            boolean isSelected = false;
            if(nearbyStationList != null && nearbyStationList.size() > 0) {
                for(int i = 0; i < nearbyStationList.size(); i++) {
                    MBStationDTO mbStationDTO = nearbyStationList.get(i);
                    // A nearby entry matching the caller's station takes over its selection but
                    // clears isLastSelect, so getView does not give it the last-select heading.
                    if(Objects.equals(this.mbStationDTO.getStationId(), mbStationDTO.getStationId())) {
                        nearbyStationList.get(i).setIsSelect(true);
                        nearbyStationList.get(i).setIsLastSelect(false);
                        isSelected = true;
                    }
                }
            }
            if (lastStation != null) {
                lastStation.setIsUsed(true);
                nearbyStationDTOList.add(lastStation);
                if(!isSelected) {
                    // When the caller's station is the last-used one it is shown once, as the used
                    // entry.
                    if(!Objects.equals(mbStationDTO.getStationId(), lastStation.getStationId())) {
                        nearbyStationDTOList.add(mbStationDTO);
                    }
                }
            } else {
                if(!isSelected) {
                    nearbyStationDTOList.add(mbStationDTO);
                }
            }
            if (nearbyStationList != null && nearbyStationList.size() > 0) {
                for (MBStationDTO mb : nearbyStationList) {
                    nearbyStationDTOList.add(mb);
                }
            }
        } else{
            // With no server data the list shows only the caller's station.
            nearbyStationDTOList.add(mbStationDTO);
        }
        nearbyStationAdapter.setNearbyStationDTOList(nearbyStationDTOList);
        nearbyStationAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        present.destoryView();
    }

    @Override
    public void findStationsFailed() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RelativeLayout itemLayout = (RelativeLayout)view.findViewById(R.id.st_item_title_laout);
        RelativeLayout selFindStationLayout = (RelativeLayout)view.findViewById(R.id.st_select_station_footer_view);
        if(itemLayout != null) {
            MBStationDTO item = (MBStationDTO) itemLayout.getTag();
            if(nearbyStationDTOList != null) {
                // Only the entry at the clicked position stays selected; every other entry is
                // cleared.
                for(int i=0;i<nearbyStationDTOList.size();i++) {
                    if(position == i) {
                        nearbyStationDTOList.get(position).setIsSelect(true);
                    }else{
                        nearbyStationDTOList.get(i).setIsSelect(false);
                    }
                }
                nearbyStationAdapter.notifyDataSetChanged();
            }
            onResult(item);
        }else if(selFindStationLayout != null){
            MilavanStatistics.updateSpmUrl("a312p.7909615.1.1");
            Uri uri = Uri.parse("guoguo://go/findSelectStation");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage(getPackageName());
            intent.setData(uri);
            intent.setClassName(getPackageName(), "com.milavan.cainiaostation.activitys.FindSelectStationActivtiy");
            // Request code 10001 is matched in onActivityResult to relay the station picked on the
            // search screen.
            startActivityForResult(intent, 10001);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves this screen open. The
        // station is read under the same key that onResult writes, so it reaches this screen's
        // caller under that key.
        if (requestCode == 10001 && RESULT_OK == resultCode) {
            MBStationDTO stationDTO = (MBStationDTO) data.getExtras().getSerializable("SENT_FOR_RESULT_KEY");
            onResult(stationDTO);
        }
    }

    /**
     * Ends the screen with RESULT_OK and the station as a Serializable extra under
     * SENT_FOR_RESULT_KEY. A null station is still put in the bundle.
     */
    private void onResult(MBStationDTO mbStationDTO) {
        Bundle sentBundle = new Bundle();
        sentBundle.putSerializable("SENT_FOR_RESULT_KEY", mbStationDTO);
        Intent intent = new Intent();
        intent.putExtras(sentBundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Adapter for the station list. It also handles clicks on three areas inside each row and
     * tells them apart by view id in onClick.
     */
    class SearchNearbyStationAdapter extends BaseAdapter implements View.OnClickListener {

        private List<MBStationDTO> nearbyStationDTOList;

        public SearchNearbyStationAdapter(List<MBStationDTO> nearbyStationDTOList) {
            this.nearbyStationDTOList = nearbyStationDTOList;
        }

        /**
         * findStationsSuccess passes the same list this adapter already holds, so this matters
         * only when a different list is given.
         */
        public void setNearbyStationDTOList(List<MBStationDTO> nearbyStationDTOList) {
            this.nearbyStationDTOList = nearbyStationDTOList;
        }

        @Override
        public int getCount() {
            return nearbyStationDTOList.size();
        }

        @Override
        public Object getItem(int position) {
            return nearbyStationDTOList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions; getView and the click handlers index the list directly.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            HolderView holderView;
            // Child views are looked up once per inflated row and kept in a HolderView stored as
            // the row's tag, so recycled rows reuse them.
            if (convertView == null) {
                convertView = LayoutInflater.from(StationAddressActivity.this).inflate(R.layout.st_nearby_station_address_item, parent, false);
                holderView = this.new HolderView();
                holderView.lastTimeUseView = (TextView) convertView.findViewById(R.id.st_last_time_use_item_view);
                holderView.selAddressRadio = (ImageView) convertView.findViewById(R.id.st_sel_address_radio);
                holderView.addressTitleView = (TextView) convertView.findViewById(R.id.st_station_address_title_view);
                holderView.tagLayout = (SentPackageTagGroupView) convertView.findViewById(R.id.st_sel_tag_layout);
                holderView.localMapLayout = (LinearLayout)convertView.findViewById(R.id.st_local_map_layout);
                holderView.localDistanceView = (TextView)convertView.findViewById(R.id.st_local_distance_view);
                holderView.itemTitleLaout = (RelativeLayout)convertView.findViewById(R.id.st_item_title_laout);
                holderView.tagMainLayout = (LinearLayout)convertView.findViewById(R.id.st_tag_main_layout);
                holderView.selAddressMainLayout = (LinearLayout)convertView.findViewById(R.id.st_sel_address_main_layout);
                holderView.itemLineBg = (TextView)convertView.findViewById(R.id.st_item_line_bg);
                convertView.setTag(holderView);
            }else{
                holderView = (HolderView)convertView.getTag();
            }

            MBStationDTO mbStationDTO = nearbyStationDTOList.get(position);
            holderView.addressTitleView.setText(mbStationDTO.getStationName());
            // The station goes on the title, tag and map areas for onItemClick and onClick. The
            // select area gets the position instead, which onClick casts back to int.
            holderView.itemTitleLaout.setTag(mbStationDTO);
            holderView.tagMainLayout.setTag(mbStationDTO);
            holderView.localMapLayout.setTag(mbStationDTO);
            holderView.selAddressMainLayout.setTag(position);
            holderView.tagMainLayout.setOnClickListener(this);
            holderView.localMapLayout.setOnClickListener(this);
            holderView.selAddressMainLayout.setOnClickListener(this);
            if(mbStationDTO.isSelect()) {
                holderView.lastTimeUseView.setVisibility(View.VISIBLE);
            }
            double distanceNumber = mbStationDTO.getDistance();
            // Distance is in metres. A value of 0 or less shows distance_message_txt, which is
            // also the case initData produces when no distance was passed. A value of 1000 or more
            // goes through SystemUtil.divideDouble with "1000" and gets st_kilometer. Anything in
            // between is cut to a whole number, so 850.7 shows as 850 followed by st_meter.
            if  (distanceNumber > 0) {
                if(distanceNumber >= 1000) {
                    double distance = SystemUtil.divideDouble("" + distanceNumber, "1000");
                    holderView.localDistanceView.setText(distance + getResources().getString(R.string.st_kilometer));
                }else{
                    holderView.localDistanceView.setText(((int)distanceNumber) + getResources().getString(R.string.st_meter));
                }
            }else{
                holderView.localDistanceView.setText(getResources().getString(R.string.distance_message_txt));
            }
            // Section headings appear only on the first rows and are keyed on the flags from
            // findStationsSuccess and initData. Used marks the server's last station, last-select
            // marks the caller's station, and neither marks a nearby entry. A used first row gets
            // st_last_time_use_station_txt, and a last-select row at position 0 or 1 gets
            // st_last_select_station_txt. The first plain nearby row gets
            // st_station_sent_message_txt at position 0, 1 or 2, as long as every row before it is
            // flagged.
            if(position == 0 && mbStationDTO.isUsed() && !mbStationDTO.isLastSelect()) {
                holderView.itemTitleLaout.setVisibility(View.VISIBLE);
                holderView.lastTimeUseView.setVisibility(View.VISIBLE);
                holderView.lastTimeUseView.setText(getResources().getString(R.string.st_last_time_use_station_txt));
            }else if(position == 0 && !mbStationDTO.isUsed() && mbStationDTO.isLastSelect()) {
                holderView.itemTitleLaout.setVisibility(View.VISIBLE);
                holderView.lastTimeUseView.setVisibility(View.VISIBLE);
                holderView.lastTimeUseView.setText(getResources().getString(R.string.st_last_select_station_txt));
            }else if(position == 0 && !mbStationDTO.isUsed() && !mbStationDTO.isLastSelect()) {
                holderView.itemTitleLaout.setVisibility(View.VISIBLE);
                holderView.lastTimeUseView.setVisibility(View.VISIBLE);
                holderView.lastTimeUseView.setText(getResources().getString(R.string.st_station_sent_message_txt));
            }else if(position == 1 && !mbStationDTO.isUsed() && mbStationDTO.isLastSelect()) {
                holderView.itemTitleLaout.setVisibility(View.VISIBLE);
                holderView.lastTimeUseView.setVisibility(View.VISIBLE);
                holderView.lastTimeUseView.setText(getResources().getString(R.string.st_last_select_station_txt));
            }else if(position == 1 && !mbStationDTO.isUsed() && !mbStationDTO.isLastSelect()
                    && (nearbyStationDTOList.get(0).isUsed() || nearbyStationDTOList.get(0).isLastSelect())) {
                holderView.itemTitleLaout.setVisibility(View.VISIBLE);
                holderView.lastTimeUseView.setVisibility(View.VISIBLE);
                holderView.lastTimeUseView.setText(getResources().getString(R.string.st_station_sent_message_txt));
            }else if(position == 2 && !mbStationDTO.isUsed() && !mbStationDTO.isLastSelect()
                    && (nearbyStationDTOList.get(0).isUsed() || nearbyStationDTOList.get(0).isLastSelect())
                    && (nearbyStationDTOList.get(1).isUsed() || nearbyStationDTOList.get(1).isLastSelect())) {
                holderView.itemTitleLaout.setVisibility(View.VISIBLE);
                holderView.lastTimeUseView.setVisibility(View.VISIBLE);
                holderView.lastTimeUseView.setText(getResources().getString(R.string.st_station_sent_message_txt));
            } else {
                holderView.lastTimeUseView.setVisibility(View.GONE);
                holderView.itemTitleLaout.setVisibility(View.GONE);
            }

            // The radio image follows isSelect, as set by initData, findStationsSuccess and the
            // click handlers.
            if(mbStationDTO.isSelect()) {
                holderView.selAddressRadio.setBackgroundResource(R.drawable.st_staion_choose_click_icon);
            }else{
                holderView.selAddressRadio.setBackgroundResource(R.drawable.st_staion_choose_normal_icon);
            }

            // Only the last row shows the bottom line.
            if(position == (nearbyStationDTOList.size()-1)) {
                holderView.itemLineBg.setVisibility(View.VISIBLE);
            }else{
                holderView.itemLineBg.setVisibility(View.GONE);
            }

            holderView.tagLayout.setValue(mbStationDTO);

            return convertView;
        }

        private void addTagView(LinearLayout parentChildLayout, LinearLayout.LayoutParams tagLp, String text, int mainMeasuredWidth) {
            TextView tagText = new TextView(StationAddressActivity.this);
            tagText.setGravity(Gravity.CENTER);
            tagText.setLayoutParams(tagLp);
            tagText.setText(text);
            tagText.setBackgroundResource(R.drawable.st_service_tag_button);
            tagText.setTextColor(getResources().getColor(R.color.white));
            tagText.setTextSize(12l);
            tagText.setPadding(10, 0, 10, 0);
            akp.c(tagText);
            int tagTextWidth = tagText.getMeasuredWidth();
            akp.c(parentChildLayout);
            int childLeftWidth = mainMeasuredWidth - (tagTextWidth+parentChildLayout.getMeasuredWidth()+10);
            if(childLeftWidth > 5){
                parentChildLayout.addView(tagText);
            }
        }

        @Override
        public void onClick(View v) {
            // There are three click targets. The tag area opens a station detail page, the map
            // area opens a map page built from the station's coordinates and id, and the select
            // area returns the station at the stored position.
            switch (v.getId()) {
                case R.id.st_tag_main_layout:
                    MBStationDTO currentStationObj = (MBStationDTO)v.getTag();
                    // Users flagged "is_student" in the "userdata" preferences get the H5 station
                    // detail URL. Everyone else is routed to the station profile URI with
                    // stationId as a long extra.
                    if(commonshareSpf.getBoolean("is_student",false)){
                        String url = StationH5Util.getUrl(StationAddressActivity.this, UrlEnvEnum.STATION_DETAIL_URL, "stationId", currentStationObj.getStationId());
                        YzRouter.from(StationAddressActivity.this).toUri(url);
                    }else{
                        Bundle b = new Bundle();
                        b.putLong("stationId",currentStationObj.getStationId());
                        YzRouter.from(StationAddressActivity.this).withExtras(b).toUri("http://milavan.com/station/stationProfile");
                    }
                    break;
                case R.id.st_local_map_layout:
                    MBStationDTO mbStationDTO = (MBStationDTO)v.getTag();
                    Map<String, Object> params = new HashMap<>();
                    params.put("Lat", mbStationDTO.getLatitude());
                    params.put("Lng", mbStationDTO.getLongitude());
                    params.put("stationId", mbStationDTO.getStationId());
                    String url = StationH5Util.getUrl(StationAddressActivity.this, UrlEnvEnum.STATION_MAP_PAGE_URL, params);
                    YzRouter.from(StationAddressActivity.this).toUri(url);
                    break;
                case R.id.st_sel_address_main_layout:
                    // The tag is the row position set in getView. The loop marks that entry alone
                    // as selected and returns it through onResult, which finishes the activity.
                    int viewTag = (int)v.getTag();
                    MBStationDTO selectStationDTO = null;
                    for(int i=0;i<nearbyStationDTOList.size();i++) {
                        if(viewTag == i) {
                            nearbyStationDTOList.get(viewTag).setIsSelect(true);
                            selectStationDTO = nearbyStationDTOList.get(viewTag);
                        }else {
                            nearbyStationDTOList.get(i).setIsSelect(false);
                        }
                    }
                    nearbyStationAdapter.notifyDataSetChanged();
                    onResult(selectStationDTO);
                    break;
            }
        }

        /**
         * Cached child views of one row, reused when ListView recycles it.
         */
        class HolderView {
            private TextView lastTimeUseView;
            private ImageView selAddressRadio;
            private TextView addressTitleView;
            private SentPackageTagGroupView tagLayout;
            private LinearLayout localMapLayout;
            private TextView localDistanceView;
            private RelativeLayout itemTitleLaout;
            private LinearLayout tagMainLayout;
            private LinearLayout selAddressMainLayout;
            private TextView itemLineBg;
        }
    }
}
