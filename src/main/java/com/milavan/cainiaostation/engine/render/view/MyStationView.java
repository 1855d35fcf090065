/*
 * Shows the user's frequently used stations as a looping pager with a row of indicator dots. A
 * caller passes the station list to updateCollectStationAllList. That method rebuilds the dots,
 * appends a copy of the first station when there are several, then creates or refreshes a
 * FragmentStatePagerAdapter whose pages come from that list. The view also listens to its own
 * pager. When the appended copy is selected it jumps back to page 0 without animation, and it
 * moves the enabled dot to the matching real station. The update path and the page listener share
 * the list field, the dot layout and the previous dot index.
 */
package com.milavan.cainiaostation.engine.render.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.anyimageview.AnyImageView;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.net.domain.CollectStationDTO;
import com.milavan.cainiaostation.view.StationHeaderView;
import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.etc.UrlEnvEnum;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.StationH5Util;
import com.milavan.commonsharelibrary.utils.StringUtil;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;
import com.milavan.commonsharelibrary.view.StationServiceTagGroupView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我常寄的站点view
 */
public class MyStationView extends LinearLayout implements ViewPager.OnPageChangeListener  {

    //进行viewpager切换的val
    private  List<CollectStationDTO> collectStationList = new ArrayList<CollectStationDTO>();
    /**
     * Number of real stations, taken before the looping copy is appended.
     */
    private int collectStationSize = 0;

    private LinearLayout communityDotMainLayout;
    private ViewPager collectViewPager;

    // dot position
    private int preDotPosition = 0;

    private Context context;
    /**
     * Used to build the pager adapter; the XML constructors set it to null when the context is not
     * a FragmentActivity.
     */
    private  FragmentManager fm;

    /**
     * Constructor for code use, where the caller supplies the FragmentManager the pager adapter
     * will use.
     */
    public MyStationView(Context context,FragmentManager fm) {
        super(context);
        this.context=context;
        this.fm=fm;
        initView(context);
    }

    public MyStationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        this.fm=context instanceof FragmentActivity ? ((FragmentActivity) context).getSupportFragmentManager() : null;
        initView(context);
    }

    public MyStationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        this.fm=context instanceof FragmentActivity ? ((FragmentActivity) context).getSupportFragmentManager() : null;
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MyStationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context=context;
        this.fm=context instanceof FragmentActivity ? ((FragmentActivity) context).getSupportFragmentManager() : null;
        initView(context);
    }
    /**
     * Inflates the layout with this view as root, so its children attach here, then looks up the
     * pager and the dot container that the update path and the page listener depend on.
     */
    private void initView(Context context) {
                View myCollectStation = LayoutInflater.from(context).inflate(R.layout.st_station_collect_item_layout,this);
                collectViewPager = (ViewPager)myCollectStation.findViewById(R.id.st_vp_station_collect_viewpager);
                communityDotMainLayout = (LinearLayout)myCollectStation.findViewById(R.id.st_community_station_dot_layout);
    }

    /**
     * The field keeps a reference to the caller's list rather than a copy, so the looping copy
     * appended below also lands in the caller's list.
     */
    public void updateCollectStationAllList(List<CollectStationDTO> collectAllStationList) {
        this.collectStationList = collectAllStationList;
        // Dots are built before the append, so there is one dot per real station.
        dotGroupView(this.collectStationList);
        collectStationSize = this.collectStationList.size();

        //多于一个站点时在末尾追加第一个站点，用于循环切换
        if(this.collectStationList.size() > 1){
            // For example [A,B,C] becomes [A,B,C,A]: four pages but three dots.
            this.collectStationList.add(this.collectStationList.get(0));
        }
        this.collectStationList = collectStationList;
        if(collectViewPager != null){
            collectViewPager.setOnPageChangeListener(this);
        }
        // The first call creates the adapter with fm; later calls reuse it and only ask it to
        // refresh.
        if(collectViewPager.getAdapter() == null){
            MyCollectStationAdapter collectStationAdapter = new MyCollectStationAdapter(fm);
            collectViewPager.setAdapter(collectStationAdapter);
        }else{
            collectViewPager.getAdapter().notifyDataSetChanged();
        }
        collectViewPager.invalidate();
        collectViewPager.getAdapter().notifyDataSetChanged();
    }

    /**
     * Adds one 20x20 pixel dot with a 20 pixel left margin per item; a disabled dot means not
     * selected. It resets preDotPosition so the page listener starts from the first dot.
     */
    private void dotGroupView(List<CollectStationDTO> myCollectList) {
        communityDotMainLayout.removeAllViews();
        preDotPosition = 0;
        for(CollectStationDTO item: myCollectList) {
            // 设置显示焦点图编号点
            View view = new View(context);
            view.setBackgroundResource(R.drawable.st_school_dot_group_bg);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20,20);
            params.leftMargin = 20;
            view.setEnabled(false);
            view.setLayoutParams(params);
            communityDotMainLayout.addView(view);
        }

        //初始进入界面的时候将第一页的点设为选中
        if (communityDotMainLayout.getChildCount() > 0) {
            communityDotMainLayout.getChildAt(0).setEnabled(true);
        }
    }

    class MyCollectStationAdapter extends FragmentStatePagerAdapter{

        /**
         * How many more getItemPosition calls will report POSITION_NONE.
         */
        private int mChildCount = 0;

        public MyCollectStationAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void notifyDataSetChanged() {
            // The count is stored before calling super, because super makes the ViewPager ask
            // getItemPosition for each of its current pages.
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager destroy and recreate that page, so existing
            // pages pick up the new list. Once the counter reaches zero it falls back to the
            // default, which keeps pages as they are.
            if ( mChildCount > 0) {
                mChildCount --;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new fragment whose arguments carry the position under "index" and
            // the station under "arg". The cast requires each list element to be Serializable, or
            // it throws ClassCastException.
            StationHeaderView.CollectStationFragment fragment = new StationHeaderView.CollectStationFragment();
            Bundle b = new Bundle();
            b.putInt("index", position);
            b.putSerializable("arg", (Serializable) collectStationList.get(position));
            fragment.setArguments(b);
            return fragment;
        }

        @Override
        public int getCount() {
            return collectStationList.size();
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Example with three stations (list size 4): selecting page 3, the copy, jumps to page 0, and
     * the dot is 3 % 3 = 0; selecting page 2 lights dot 2. With one station the list size is 1, so
     * page 0 matches the first check, and the return stops before the modulo by zero.
     */
    @Override
    public void onPageSelected(int i) {
        //当切换到最后的哪张假的图片的时，立刻切换到真的第零张，因为假的和第零章是一样的，所以用户察觉不到
        if(i == collectStationList.size() - 1 ){
            collectViewPager.setCurrentItem(0,false);
        }
        if (collectStationList.size() <= 1) {
            return;
        }
        int position = i % (collectStationList.size() - 1);
        // Dims the previous dot, lights the new one and remembers it for the next switch.
        communityDotMainLayout.getChildAt(preDotPosition).setEnabled(false);
        communityDotMainLayout.getChildAt(position).setEnabled(true);
        preDotPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Page fragment that binds one station, read from its "arg" argument, into the item layout and
     * opens that station's detail page when tapped.
     */
    public static class CollectStationFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View view =null;
            // Any exception during binding is only printed. The returned view may then be partly
            // bound, or null if inflation itself failed.
            try {
                view = inflater.inflate(R.layout.st_collect_school_station_item_layout, container, false);
                RelativeLayout rlNearbySchoolStationLogoMainLayout = (RelativeLayout) view.findViewById(R.id.rl_nearby_school_station_logo_main_layout);
                AnyImageView ivCollectSchoolStaionLogo = (AnyImageView) view.findViewById(R.id.iv_collect_school_staion_logo);
                TextView tvMyCollectSchoolStationAddress = (TextView) view.findViewById(R.id.tv_my_collect_school_station_address);
                //站点条目的背景
                RelativeLayout rlCollectSchoolStationItemLeftLayout = (RelativeLayout)view.findViewById((R.id.l_collect_school_station_item_left_layout));
                RelativeLayout rlSchoolServiceCodeInfoLayout = (RelativeLayout)view.findViewById(R.id.l_school_service_code_info_layout);

                TextView tvSchoolStationTypeName = (TextView)view.findViewById((R.id.st_tv_school_station_type_name));
                TextView tvSchoolNoticeText = (TextView)view.findViewById(R.id.st_school_station_notice_text);
                RelativeLayout vSchoolPreferentialLayout = (RelativeLayout)view.findViewById(R.id.tv_my_collect_school_preferential_layout);
                TextView tvSchoolBusinessTimeText = (TextView)view.findViewById(R.id.st_school_station_business_time_text);
                TextView tvSchoolPreferentialText = (TextView)view.findViewById(R.id.st_school_station_preferential_text);
                TextView tvSchoolPreferentialView = (TextView)view.findViewById(R.id.st_school_preferential_view);
                TextView tvSchoolServiceView = (TextView)view.findViewById(R.id.st_school_service_view);
                StationServiceTagGroupView lCollectStationTagLayout = (StationServiceTagGroupView)view.findViewById(R.id.l_station_collect_tag_layout);

                // The arguments must have been set with "arg" holding an MBStationDTO; getItem
                // above sets them that way.
                final Bundle b = getArguments();
                int tabIndex = b.getInt("index");
                MBStationDTO collectStation = (MBStationDTO)b.getSerializable("arg");

                STImageLoaderSupport.getInstance().loadImage(ivCollectSchoolStaionLogo, collectStation.getPicUrl());
                tvMyCollectSchoolStationAddress.setText(collectStation.getStationName());

                // Picks one of three layouts. If a notice exists, it is shown with the arrived
                // order count highlighted. Otherwise, if an activity description exists, it is
                // shown with the business hours and the service view is hidden. Otherwise the
                // business hours and the service tag group are shown.
                if(!TextUtils.isEmpty(collectStation.getStationNotice())){
                    tvSchoolNoticeText.setVisibility(View.VISIBLE);
                    tvSchoolNoticeText.setText(StringUtil.highlight(collectStation.getStationNotice(), String.valueOf(collectStation.getArrivedOrderCount())).toString().trim());
                }else if(!TextUtils.isEmpty(collectStation.getStationActivityDesc())){
                    vSchoolPreferentialLayout.setVisibility(VISIBLE);
                    tvSchoolPreferentialText.setVisibility(VISIBLE);
                    tvSchoolServiceView.setVisibility(GONE);
                    tvSchoolBusinessTimeText.setText(getResources().getString(R.string.st_school_business_time_txt) + collectStation.getOfficeTime());
                    tvSchoolPreferentialText.setText(collectStation.getStationActivityDesc().toString().trim());
                }else{
                    vSchoolPreferentialLayout.setVisibility(View.VISIBLE);
                    tvSchoolPreferentialText.setVisibility(GONE);
                    tvSchoolPreferentialView.setVisibility(GONE);
                    tvSchoolBusinessTimeText.setText(getResources().getString(R.string.st_school_business_time_txt) + collectStation.getOfficeTime());
                    // When all four flags are true, the collect service flag is cleared on the
                    // argument object itself before the tag group reads it, so that tag is left
                    // out.
                    if(collectStation.isSendMailSupport() && collectStation.isCollectService() && collectStation.isSupportAlipay() && collectStation.isKuaidiNoHand()){
                        collectStation.setCollectService(false);
                    }
                    lCollectStationTagLayout.setValue(collectStation);
                }


                // The station is stored as the view's tag, so the click handler reads it from the
                // clicked view.
                rlCollectSchoolStationItemLeftLayout.setTag(collectStation);
                rlCollectSchoolStationItemLeftLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MilavanStatistics.ctrlClick("station_mystationdetail");
                        MBStationDTO tagStation = (MBStationDTO)v.getTag();
                        // Logs the click, builds the station detail URL with the station's
                        // stationId and routes to it through YzRouter.
                        String url = StationH5Util.getUrl(getActivity(), UrlEnvEnum.STATION_DETAIL_URL,
                                "stationId", tagStation.getStationId());
                        YzRouter.from(getActivity()).toUri(url);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            return view;
        }
    }
}
