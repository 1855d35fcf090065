/*
 * Builds the station home page's module views. Each static builder inflates a layout, fills titles
 * from a LayoutDTO, attaches an adapter over the given data list and wires click handlers that log
 * statistics using the UTParams varargs before routing through YzRouter. The collected-station
 * carousel keeps its ViewPager, dot row and enabled-dot index in static fields, so only the most
 * recently built carousel is tracked, and dotGroupView relies on communityDotMainLayout having
 * been set first. Banner and entry-bar data both pass through setShowDefaultBannerImage into
 * initBanner. The empty-list placeholder is also held statically so setEmptyLayoutGone can hide it
 * later.
 */
package com.milavan.cainiaostation.engine.render.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.anyimageview.AnyImageView;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.adapter.CommunityStationProfileListAdapter;
import com.milavan.cainiaostation.engine.render.view.ImageBannerView;
import com.milavan.cainiaostation.engine.render.view.NearbyStationList;
import com.milavan.cainiaostation.engine.render.view.PriceTextView;
import com.milavan.cainiaostation.net.domain.BannerDTO;
import com.milavan.cainiaostation.net.domain.CollectStationDTO;
import com.milavan.cainiaostation.net.domain.LayoutDTO;
import com.milavan.cainiaostation.net.domain.StationExclusiveDTO;
import com.milavan.cainiaostation.utils.CNUrlHandler;
import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.etc.UrlEnvEnum;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.StationH5Util;
import com.milavan.commonsharelibrary.utils.StringUtil;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;
import com.milavan.commonsharelibrary.view.StationServiceTagGroupView;

import java.util.List;

public class BusinessViewUtil {

    /**
     * Index of the currently enabled dot. It is reset when the dots are rebuilt and changed in
     * onPageSelected.
     */
    static private int preDotPosition=0;
    /**
     * Dot row of the last carousel built by databindMyStationView; dotGroupView fills it with one
     * dot per station and onPageSelected toggles which dot is enabled.
     */
    private static LinearLayout communityDotMainLayout;
    /**
     * Pager of the last carousel built; its page listener reads this field to jump back to page 0
     * when the appended copy is reached.
     */
    private static ViewPager collectViewPager;

    /**
     * Placeholder inflated by setEmptyLayout from a nearby-station ViewStub; only the latest one
     * is kept, and setEmptyLayoutGone hides it.
     */
    private static View emptyView;


    /**
     * Builds the exclusive-shop module: a titled header and a grid of StationExclusiveDTO items.
     * UTParams carries statistics keys: with exactly two values, index 0 is the spm value for
     * header taps and index 1 for any grid tap; with more than two, index 0 is the header click
     * key and indexes 1 to 3 are click keys for grid items 0 to 2.
     */
    public static View dataBindExclusiveShopView(Context context, final List<StationExclusiveDTO> exclusiveDTOList,
                                                 final LayoutDTO layoutDTO, final String... UTParams) {
        final View view = LayoutInflater.from(context).inflate(R.layout.st_exclusive_shop_layout,null);
        LinearLayout.LayoutParams exclusiveShopParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 12 dp top margin separates this module from the one above; dip2px converts it for the
        // screen density.
        exclusiveShopParams.setMargins(0, SystemTools.dip2px(context, 12f), 0, 0);
        view.setLayoutParams(exclusiveShopParams);

        RelativeLayout  exclusiveTitleLayout= (RelativeLayout) view.findViewById(R.id.st_exclusive_title_layout);
        TextView titleMain=(TextView)view.findViewById(R.id.st_exclusive_title_name_view);
        TextView subTitle=(TextView)view.findViewById(R.id.st_exclusive_sub_title_view);
        TextView titleRightText=(TextView)view.findViewById(R.id.st_exclusive_right_text_view);
        GridView exclusiveShopGridView= (GridView)view.findViewById(R.id.st_exclusive_shoping_grid_view);
        exclusiveShopGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));//设置点击时候为透明
        ExclusiveShopAdapter exclusiveShopAdapter = new ExclusiveShopAdapter(context, exclusiveDTOList);
        exclusiveShopGridView.setAdapter(exclusiveShopAdapter);

        if(layoutDTO!=null){
            titleMain.setText(layoutDTO.getTitle());
            String secondTitle=layoutDTO.getSubTitle();
            // INVISIBLE rather than GONE keeps the subtitle's space in the layout, so the header
            // keeps the same height whether or not a subtitle is present.
            subTitle.setVisibility(TextUtils.isEmpty(secondTitle)?View.INVISIBLE:View.VISIBLE);
            subTitle.setText(secondTitle);

            // Without a more entry the header gets no click listener and the right-hand text keeps
            // whatever the layout gives it.
            if(layoutDTO.getMore()!=null){
                titleRightText.setText(TextUtils.isEmpty(layoutDTO.getMore().getTitle())?"":layoutDTO.getMore().getTitle());
                exclusiveTitleLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty link makes the header tap do nothing at all, not even logging
                        // statistics.
                        if(!TextUtils.isEmpty(layoutDTO.getMore().getLink())){
                            if(UTParams!=null&&UTParams.length==2){
                                MilavanStatistics.updateSpmUrl(UTParams[0]);
                            }else if(UTParams!=null&&UTParams.length>2){
                                MilavanStatistics.ctrlClick(UTParams[0]);
                            }
                            YzRouter.from(context).toUri(layoutDTO.getMore().getLink());
                        }
                    }
                });
            }
        }

        exclusiveShopGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                if(UTParams!=null&&UTParams.length==2){
                    MilavanStatistics.updateSpmUrl(UTParams[1]);
                }else if(UTParams!=null&&UTParams.length>2){
                    // The id equals the item position (see getItemId), so only items 0, 1 and 2
                    // have their own click keys; later items log nothing here. With four values, a
                    // tap on item 1 logs UTParams[2].
                    if(id==0){
                        MilavanStatistics.ctrlClick(UTParams[1]);
                    }else if(id==1){
                        MilavanStatistics.ctrlClick(UTParams[2]);
                    }else if(id==2){
                        MilavanStatistics.ctrlClick(UTParams[3]);
                    }
                }

                // The tapped item's DTO is read from the image view's tag, which
                // ExclusiveShopAdapter.getView sets on each bind, and its src field is the routed
                // link.
                ImageView exclusiveImageView = (ImageView)itemView.findViewById(R.id.st_exclusive_shop_image_view);
                StationExclusiveDTO imageInfo = (StationExclusiveDTO)exclusiveImageView.getTag();
                YzRouter.from(context).toUri(imageInfo.getSrc());
            }
        });

        return view;
    }

    /**
     * Builds the nearby-station module: a title and a NearbyStationList backed by
     * CommunityStationProfileListAdapter. A null or empty list inflates the empty placeholder and
     * leaves the adapter without data; a non-empty list is handed to changeData. setIsEnd(true) is
     * called in every branch.
     */
    public static View databindNearbyStationView(String communityId, final List<MBStationDTO> allNearbyStationList, Context context, final LayoutDTO layoutDTO, String... UTParams) {
        View view= LayoutInflater.from(context).inflate(R.layout.st_nearby_station_layout,null);
        LinearLayout.LayoutParams exclusiveShopParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        exclusiveShopParams.setMargins(0, SystemTools.dip2px(context, 12f), 0, 0);
        view.setLayoutParams(exclusiveShopParams);
        NearbyStationList nearbyStationList= (NearbyStationList) view.findViewById(R.id.st_nearby_station_list_view);
        ViewStub emptyLayout=(ViewStub)view.findViewById(R.id.st_vs_empty_layout);

        // The adapter starts with null data; contents arrive afterwards through changeData.
        CommunityStationProfileListAdapter adapter=new CommunityStationProfileListAdapter(context,null,UTParams);
        nearbyStationList.setAdapter(adapter);
        TextView titleView=(TextView)view.findViewById(R.id.st_nearby_station_title);
        if(layoutDTO!=null){
            titleView.setText(layoutDTO.getTitle());
        }
        if (allNearbyStationList == null) {
            // Inflating a ViewStub replaces it in the hierarchy and can be done only once; here it
            // happens at most once per built view, since only one branch runs.
            setEmptyLayout(emptyLayout);
            adapter.setIsEnd(true);
        } else if (allNearbyStationList.size() == 0) {
            setEmptyLayout(emptyLayout);
            adapter.setIsEnd(true);
        } else {
            adapter.changeData(allNearbyStationList);
            adapter.setIsEnd(true);
        }

        return view;
    }

    /**
     * Builds the collected-station carousel: one page per CollectStationDTO plus a row of dots.
     * The caller's list is changed in place: with more than one item, its first item is appended
     * again, so three stations become four pages. UTParams needs at least two values, because
     * MyCollectStationAdapter reads indexes 0 and 1. Building a new carousel overwrites the static
     * pager and dot-row fields.
     */
    public static View databindMyStationView(Context context,  final List<CollectStationDTO> collectStationList , FragmentManager fm, LayoutDTO layoutDTO, String... UTParams) {
        View  stationExclusiveCollectLayout=LayoutInflater.from(context).inflate(R.layout.st_station_exclusive_mycollect_item_layout,null);
        collectViewPager= (ViewPager) stationExclusiveCollectLayout.findViewById(R.id.st_exclusive_vp_station_collect_viewpager);
        communityDotMainLayout = (LinearLayout)  stationExclusiveCollectLayout.findViewById(R.id.st_exclusive_community_station_dot_layout);

        TextView titleView= (TextView) stationExclusiveCollectLayout.findViewById(R.id.st_exclusive_my_collect_text_view);

        if(layoutDTO!=null){
            titleView.setText(layoutDTO.getTitle());
        }

        // Dots are built before the copy is appended, giving one dot per real station: three
        // stations give three dots and four pages.
        dotGroupView(collectStationList,context);
        // 首项追加到末尾，用于循环轮播
        if(collectStationList!=null&&collectStationList.size()>1){
            collectStationList.add(collectStationList.get(0));
        }

        if (collectViewPager != null&&collectStationList!=null) {
            collectViewPager.setOnPageChangeListener(new  ViewPager.OnPageChangeListener(){
                public void onPageScrollStateChanged(int state) {
                }

                public void onPageScrolled(int position, float arg1, int arg2) {
                }
                public void onPageSelected(int position) {
                    // Reaching the appended copy, which shows the same station as page 0, jumps
                    // back to page 0 without animation, so swiping past the end appears to wrap
                    // around.
                    if(position==collectStationList.size()-1){
                        collectViewPager.setCurrentItem(0, false);
                    }
                    // With one item there is no copy and the modulus below would divide by zero,
                    // so dot handling stops here.
                    if(collectStationList.size()<=1){
                        return;
                    }
                    // Maps a page to its dot: with three stations (four pages), page 3 gives 3 % 3
                    // = 0, the first dot, which matches the copied first station.
                    position=position%(collectStationList.size()-1);
                    // Disables the previously enabled dot before enabling the new one, so exactly
                    // one dot is lit; preDotPosition then records the new index for the next
                    // change.
                    communityDotMainLayout.getChildAt(preDotPosition).setEnabled(false);
                    communityDotMainLayout.getChildAt(position).setEnabled(true);
                    preDotPosition=position;

                }
            });
        }


        // A freshly inflated layout has no adapter yet, so a newly built view takes the first
        // branch.
        if (collectViewPager.getAdapter() == null) {
            BusinessViewUtil.MyCollectStationAdapter adapter=new BusinessViewUtil.MyCollectStationAdapter(fm,collectStationList,UTParams);
            collectViewPager.setAdapter(adapter);
        }else{
            collectViewPager.getAdapter().notifyDataSetChanged();
        }

        collectViewPager.invalidate();
        // Through the adapter's override, this call records the page count, so getItemPosition
        // answers POSITION_NONE for that many pages and the pager rebuilds them.
        collectViewPager.getAdapter().notifyDataSetChanged();

        return  stationExclusiveCollectLayout;
    }



    /**
     * Pager adapter that creates one CollectStationFragment per list entry, passing the entry and
     * its index as arguments and the two statistics keys taken from UTParams[0] and UTParams[1].
     */
    static class MyCollectStationAdapter extends FragmentStatePagerAdapter {

        private List<CollectStationDTO> collectStationList;
        /**
         * Number of getItemPosition calls that should still answer POSITION_NONE after a refresh;
         * notifyDataSetChanged sets it to the page count and getItemPosition counts it down.
         */
        private int mChildCount = 0;
        private String spmUrlParam;
        private String ctrlParam;

        public MyCollectStationAdapter(FragmentManager fm, List<CollectStationDTO> collectStationList, String... UTParams) {
            super(fm);
            this.collectStationList=collectStationList;
            spmUrlParam=UTParams[0];
            ctrlParam=UTParams[1];
        }

        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        // 刷新后强制重建已有页面
        @Override
        public int getItemPosition(Object object) {
            // Example: with four pages, the first four calls after a refresh return POSITION_NONE
            // and later calls fall back to the superclass answer.
            if ( mChildCount > 0) {
                mChildCount --;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }



        @Override
        public Fragment getItem(int position) {
            // The station and its position travel in the argument Bundle, while the statistics
            // keys go through the constructor.
            Fragment fragment=new CollectStationFragment(spmUrlParam,ctrlParam);
            if(collectStationList!=null){
                Bundle args = new Bundle();
                args.putInt("index", position);
                args.putSerializable("arg",collectStationList.get(position));
                fragment.setArguments(args);
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // The appended copy is counted too, so three stations give four pages.
            return collectStationList!=null?collectStationList.size():0;
        }
    }

    /**
     * Page showing one station: logo, name and one of three detail rows chosen from the station
     * data, with a tap that logs statistics and opens the station's detail page.
     */
    public static class CollectStationFragment extends Fragment {
        private String spmUrlParam;
        private String ctrlParam;

        /**
         * Fragments need a public no-argument constructor so the framework can recreate them; on
         * that path the statistics keys stay null.
         */
        public CollectStationFragment(){

        }

        public CollectStationFragment(String spmUrl,String ctrl){
            this.spmUrlParam=spmUrl;
            this.ctrlParam=ctrl;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View view = null;
            // Any exception while binding is printed and swallowed, so the method can return a
            // partly filled view, or null if inflation itself threw.
            try {
                view = inflater.inflate(R.layout.st_collect_exclusive_station_item_layout, container,
                        false);
                RelativeLayout nearbyShoolLogoMainLayout = (RelativeLayout) view
                        .findViewById(R.id.rl_nearby_school_station_logo_main_layout);

                AnyImageView schoolStationLogo = (AnyImageView) view.findViewById(R.id.iv_collect_school_staion_logo);
                TextView schoolStationAddressText = (TextView) view.findViewById(R.id.tv_my_collect_school_station_address);

                RelativeLayout schoolStationItemLeftLayout = (RelativeLayout) view.findViewById(R.id.l_collect_school_station_item_left_layout);

                RelativeLayout serviceCodeLayout=(RelativeLayout)view.findViewById(R.id.l_school_service_code_info_layout);
                TextView schoolStationTypeName = (TextView) view.findViewById(R.id.st_tv_school_station_type_name);
                TextView schoolStationNoticeTxt = (TextView) view.findViewById(R.id.st_school_station_notice_text);
                RelativeLayout schoolStationPrefrentialLayout=(RelativeLayout) view.findViewById(R.id.tv_my_collect_school_preferential_layout);
                TextView schoolStationOfficeTimeText=(TextView) view.findViewById(R.id.st_school_station_business_time_text);
                TextView schoolStationPrefrentialText=(TextView) view.findViewById(R.id.st_school_station_preferential_text);
                StationServiceTagGroupView stationServiceCodeViews=(StationServiceTagGroupView)view.findViewById(R.id.l_station_collect_tag_layout);

                Bundle args = getArguments();
                args.getInt("index");
                // The page's station comes from the argument Bundle filled by
                // MyCollectStationAdapter.getItem.
                MBStationDTO stationDTO = (MBStationDTO) args.getSerializable("arg");
                STImageLoaderSupport.getInstance().loadImage(schoolStationLogo, stationDTO.getPicUrl());
                schoolStationAddressText.setText(stationDTO.getStationName());
                // Detail-row priority: a notice wins, then an activity description, then office
                // time with service tags. The notice text goes through StringUtil.highlight with
                // the arrived-order count as its term and Color.BLUE.
                if(!TextUtils.isEmpty(stationDTO.getStationNotice())){
                    schoolStationNoticeTxt.setVisibility(View.VISIBLE);
                    schoolStationNoticeTxt.setText(StringUtil.highlight(stationDTO.getStationNotice(), new String[]{String.valueOf(stationDTO.getArrivedOrderCount())}, Color.BLUE));
                }else if(!TextUtils.isEmpty(stationDTO.getStationActivityDesc())){
                    schoolStationPrefrentialLayout.setVisibility(View.VISIBLE);
                    schoolStationPrefrentialText.setVisibility(View.VISIBLE);
                    schoolStationPrefrentialText.setText(stationDTO.getStationActivityDesc().toString().trim());
                }else{
                    schoolStationPrefrentialLayout.setVisibility(View.VISIBLE);
                    schoolStationPrefrentialText.setVisibility(View.GONE);
                    schoolStationOfficeTimeText.setText(getResources().getString(R.string.st_school_business_time_txt)+stationDTO.getOfficeTime());
                    // When all four services are supported, collect service is switched off on the
                    // DTO before setValue reads it; this changes the same DTO object that is held
                    // in the arguments.
                    if(stationDTO.isSendMailSupport()&&stationDTO.isCollectService()&&stationDTO.isSupportAlipay()&&stationDTO.isKuaidiNoHand()){
                        stationDTO.setCollectService(false);
                    }
                    stationServiceCodeViews.setValue(stationDTO);
                }
                // Storing the station as the tag lets the click handler read it from the clicked
                // view.
                schoolStationItemLeftLayout.setTag(stationDTO);
                schoolStationItemLeftLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MBStationDTO mbStationDTO= (MBStationDTO) v.getTag();
                        MilavanStatistics.ctrlClick(ctrlParam);
                        MilavanStatistics.updateSpmUrl(spmUrlParam);

                        // The is_student flag from the userdata preferences picks the target:
                        // students get the H5 detail URL built by StationH5Util, others the native
                        // station-profile route with stationId as a long extra.
                        SharedPreferences preferences=getActivity().getSharedPreferences("userdata", 32768);
                        boolean isStudent=preferences.getBoolean("is_student", false);
                        if(isStudent){
                            //跳转精品驿站详情页
                            String url= StationH5Util.getUrl(getActivity(), UrlEnvEnum.STATION_DETAIL_URL,"stationId",mbStationDTO.getStationId());
                            YzRouter.from(getActivity()).toUri(url);
                        }else{
                            Bundle stationBundle=new Bundle();
                            stationBundle.putLong("stationId",mbStationDTO.getStationId());
                            YzRouter.from(getActivity()).withExtras(stationBundle).toUri("http://milavan.com/station/stationProfile");
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

            return view;
        }
    }



    /**
     * 加载精品网购数据
     */
    public static class ExclusiveShopAdapter extends BaseAdapter {

        private Context context;
        private LayoutInflater inflater;
        private List<StationExclusiveDTO> exclusiveDTOList;

        private static final int defaultImageHeight = 140;

        /**
         * Caches a row's child views in the row's tag, so recycled rows skip findViewById.
         */
        class ViewHold {

            private AnyImageView exclusiveShopImageView;
            private TextView exclusiveShopNameView;
            private TextView currentPriceView;
            private PriceTextView oldPriceView;
            private TextView preferentialPriceTextView;

        }

        public ExclusiveShopAdapter(Context context, List<StationExclusiveDTO> exclusiveDTOList) {
            this.context = context;
            this.exclusiveDTOList=exclusiveDTOList;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return exclusiveDTOList!=null?exclusiveDTOList.size():0;
        }

        @Override
        public Object getItem(int position) {
            return exclusiveDTOList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id equals the position; the grid click handler in dataBindExclusiveShopView
            // chooses its statistics key from this id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHold viewhold;
            // A null convertView means there is no recycled row, so the row is inflated and a new
            // holder is built; otherwise the holder stored in the tag is reused.
            if (convertView == null) {
                viewhold = new ViewHold();
                convertView = inflater.inflate(R.layout.st_exclusive_shop_view, null);
                viewhold.exclusiveShopImageView = (AnyImageView) convertView.findViewById(R.id.st_exclusive_shop_image_view);
                viewhold.exclusiveShopNameView = (TextView) convertView.findViewById(R.id.st_exclusive_shop_name_view);
                viewhold.currentPriceView = (TextView) convertView.findViewById(R.id.st_current_price_view);
                viewhold.oldPriceView = (PriceTextView) convertView.findViewById(R.id.st_original_price_view);
                viewhold.preferentialPriceTextView=(TextView)convertView.findViewById(R.id.st_preferential_price_text_view);
                convertView.setTag(viewhold);
            } else {
                viewhold = (ViewHold) convertView.getTag();
            }
            if(exclusiveDTOList!=null){
                StationExclusiveDTO exclusiveDTO=exclusiveDTOList.get(position);
                // An empty image URL hides the picture, so a recycled row never shows the previous one.
                if(!TextUtils.isEmpty(exclusiveDTO.getImg())){
                    viewhold.exclusiveShopImageView.setVisibility(View.VISIBLE);
                    STImageLoaderSupport.getInstance().loadImage(viewhold.exclusiveShopImageView,exclusiveDTO.getImg());
                }else{
                    viewhold.exclusiveShopImageView.setVisibility(View.INVISIBLE);
                }
                viewhold.exclusiveShopNameView.setText(TextUtils.isEmpty(exclusiveDTO.getName())?"":exclusiveDTO.getName());
                // Missing prices show ￥0元; present ones get only a ￥ prefix, so a rebate price of
                // 9.9 shows ￥9.9.
                viewhold.currentPriceView.setText(TextUtils.isEmpty(exclusiveDTO.getRebate_price())?"￥0元":"￥"+exclusiveDTO.getRebate_price());
                viewhold.oldPriceView.setTextViewText(TextUtils.isEmpty(exclusiveDTO.getSource_price())?"￥0元":"￥"+exclusiveDTO.getSource_price(), true);
                viewhold.oldPriceView.setTextSize( SystemTools.dipToPixels(context, 11f));
                // A rebate of 3 shows 返￥3; without a rebate the text is cleared, so a recycled row
                // never keeps an old value.
                viewhold.preferentialPriceTextView.setText(TextUtils.isEmpty(exclusiveDTO.getRebate())?"":"返￥"+exclusiveDTO.getRebate());

                // The grid click handler reads this tag back to find the tapped item's link.
                viewhold.exclusiveShopImageView.setTag(exclusiveDTO);
            }

            return convertView;
        }
    }

    /**
     * Inflates the stub and keeps the result in the static emptyView, replacing any earlier
     * placeholder, so setEmptyLayoutGone reaches only the latest one.
     */
    public static void setEmptyLayout(final ViewStub emptyLayout) {
        emptyView= emptyLayout.inflate();
    }

    //设置empty隐藏
    public static void setEmptyLayoutGone() {
        // Before any placeholder has been inflated there is nothing to hide.
        if(emptyView!=null){
            emptyView.setVisibility(View.GONE);
        }
    }


    /**
     *
     * 设置圆点状态
     *
     *
     **/
    private static void dotGroupView(final List<CollectStationDTO> myCollectList, Context context) {
        // A null or empty list returns early, leaving the dot row and preDotPosition as they were.
        if (myCollectList == null || (myCollectList != null && myCollectList.size() == 0)) {
            return;
        }
        // Clears dots from an earlier build, then adds one per item; each dot is 20 by 20 pixels
        // with a 20-pixel left margin and starts disabled.
        communityDotMainLayout.removeAllViews();
        for (CollectStationDTO item : myCollectList) {
            View view = new View(context);
            view.setBackgroundResource(R.drawable.st_school_dot_group_bg);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.leftMargin = 20;
            view.setEnabled(false);
            view.setLayoutParams(params);

            communityDotMainLayout.addView(view);
        }

        // The first dot starts enabled and preDotPosition is reset to match, in line with the
        // pager's first page.
        communityDotMainLayout.getChildAt(0).setEnabled(true);
        preDotPosition=0;
    }

    //---------------------------------------enter_bar----------------------------------------------------------------

    public static void databingEntryBarView(ImageBannerView entry_bar, List<BannerDTO> entryBarDTOList, Context context, String ... UTParams) {
        // Entry bars reuse the banner pipeline unchanged.
        setShowDefaultBannerImage(entry_bar, entryBarDTOList, context, UTParams);
    }



    //---------------------------------------banner----------------------------------------------------------------

    public static void databingBannerView(ImageBannerView imageBannerView, List<BannerDTO> bannerDTOList, Context context,String ... UTParams) {
        setShowDefaultBannerImage(imageBannerView, bannerDTOList, context, UTParams);
    }

    /**
     * Copies each BannerDTO's image and link into parallel arrays, index i for item i, and hands
     * them to initBanner. A null or empty list leaves the banner untouched and returns it as it
     * was.
     */
    public static ImageBannerView setShowDefaultBannerImage(ImageBannerView stationHeadBanner, List<BannerDTO> bannerDTOList, Context context, String... UTParams) {
        if (bannerDTOList == null || (bannerDTOList != null && bannerDTOList.size() == 0)) {
            return stationHeadBanner;
        }

        String url[] = new String[bannerDTOList.size()];
        String linkUrl[] = new String[bannerDTOList.size()];
        for (int i = 0; i < bannerDTOList.size(); i++) {
            url[i] = bannerDTOList.get(i).getImage();
            linkUrl[i] = bannerDTOList.get(i).getLink();
        }
       initBanner(stationHeadBanner, context, url, linkUrl, true, UTParams);


        return stationHeadBanner;
    }

    public static void initBanner(ImageBannerView stationHeadBanner, Context context, String url[],final String[] linkUrl, boolean isContentSame, final String ... utParam) {
        for (int i = 0; i < url.length; i++) {
            // Trims each URL in place, which changes the caller's array; each entry must be
            // non-null because trim is called on it.
            url[i] = url[i].trim();
        }

        stationHeadBanner.setImageUrls(url, R.drawable.st_banner_defalut);
        stationHeadBanner.setAutoScroll(true);
        stationHeadBanner.setOnPageClickListener(new ImageBannerView.OnPageClickListener() {
            @Override
            public void onPageClick(int position) {
                // Exactly two values log a click with utParam[1]; any other count logs utParam[0]
                // as the spm value, so at least one value is required.
                if(utParam.length == 2){
                    MilavanStatistics.ctrlClick(utParam[1]);
                }else{
                    MilavanStatistics.updateSpmUrl(utParam[0]);
                }
                try {
                    // Positions beyond the link array and blank links do nothing. Errors from URL
                    // handling or routing are logged under the StationHeaderView tag rather than
                    // thrown.
                    if (linkUrl != null && position < linkUrl.length) {
                        String link = linkUrl[position];
                        if (link == null || link.trim().length() == 0) {
                            return;
                        }
                        String url = CNUrlHandler.obtainNestedUrlIfCan(link);
                        YzRouter.from(context).toUri(url);
                    }
                } catch (Exception e) {
                    Log.e("StationHeaderView", "banner url error", e);
                }
            }
        });
    }
}
