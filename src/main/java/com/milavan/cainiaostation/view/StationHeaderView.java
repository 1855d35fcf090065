/*
 * Builds and drives the header area of a station home screen. initView, called from the
 * constructor, looks up the header's views and wires click handlers that log a statistic and then
 * open an activity or a routed URL. Banner lists go through setShowDefaultBannerImage, which
 * compares them with the last stored JSON so initBanner can skip reloading identical data.
 * Favourite stations come in through initHeadData and loadMyCollectStationData, which inflate a
 * stub once, draw one dot per station and feed a fragment pager. That pager's list gets a copy of
 * the first station appended so onPageSelected can wrap back to the start.
 */
package com.milavan.cainiaostation.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.anyimageview.AnyImageView;
import com.alibaba.fastjson.JSON;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.SelfPickBagsActivity;
import com.milavan.cainiaostation.activitys.SendPackageActivity;
import com.milavan.cainiaostation.activitys.presenter.api.IFindNearbyStation;
import com.milavan.cainiaostation.activitys.view.IMyCollectStationView;
import com.milavan.cainiaostation.net.domain.CollectStationDTO;
import com.milavan.cainiaostation.net.domain.StationBannerDTO;
import com.milavan.cainiaostation.utils.CNUrlHandler;
import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.etc.UrlEnvEnum;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.StationH5Util;
import com.milavan.commonsharelibrary.utils.StringUtil;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;
import com.milavan.commonsharelibrary.view.StationServiceTagGroupView;
import com.milavan.wireless.uikit.view.component.ImageLoadBanner;
import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginAction;

import java.io.Serializable;
import java.util.List;

import unnamed.LoginCallback;
import unnamed.LoginCallbackManager;
import unnamed.UserInfoHelper;

public class StationHeaderView implements ViewPager.OnPageChangeListener, IMyCollectStationView {
	/**
	 * Static, so every instance shares it; it holds the station count taken before the wrap-around
	 * copy is appended.
	 */
	private static int collectStationSize = 0;
	public Activity mActivity;
	private View mHeaderView;
	private RelativeLayout bannerMainLayout;
	private LinearLayout communityDotMainLayout;
	private ImageLoadBanner mHomepageBanner;
	private RelativeLayout nearbyStationLayout;
	private View collectView;
	private ViewPager mCollectViewPager;
	private ImageView ivStationWrite;
	private ImageView ivStationSent;
	private ImageView ivStationCollection;
	private LinearLayout mStationWriteLayout;
	private LinearLayout mStationCollectionLayout;
	private LinearLayout mStationSentLayout;
	private TextView mWriteNumber;
	private TextView stLineBottomView;
	private FragmentManager fm;
	private IFindNearbyStation request;
	private List<CollectStationDTO> collectStationDTOList;
	/**
	 * Index of the dot that is currently enabled; onPageSelected disables this one before enabling
	 * the new one, and dotGroupView resets it to 0.
	 */
	private int preDotPosition = 0;
	private View emptyView;
	/**
	 * Set only when more than one banner image was passed, so initBanner's same-data shortcut
	 * never applies to a single-image banner.
	 */
	private boolean isHadShowBanner = false;
	public void initView(View headerView){
		mHeaderView = headerView;
		//banner
		bannerMainLayout = (RelativeLayout) mHeaderView.findViewById(R.id.l_banner_view_layout);
		mHomepageBanner = (ImageLoadBanner) mHeaderView.findViewById(R.id.st_station_home_banner);
		mHomepageBanner.setRatio(0f);
		//写货
		ivStationWrite = (ImageView) mHeaderView.findViewById(R.id.iv_station_write);
		//收藏
		ivStationCollection = (ImageView) mHeaderView.findViewById(R.id.iv_station_collection);
		//寄件
		ivStationSent = (ImageView) mHeaderView.findViewById(R.id.iv_station_sent);
		//写货
		mStationWriteLayout = (LinearLayout) mHeaderView.findViewById(R.id.l_station_write_layout);
		//收藏
		mStationCollectionLayout = (LinearLayout) mHeaderView.findViewById(R.id.l_station_collection_layout);
		//寄件
		mStationSentLayout = (LinearLayout) mHeaderView.findViewById(R.id.l_station_sent_layout);
		//写货部分显示数量
		mWriteNumber = (TextView) mHeaderView.findViewById(R.id.tv_write_number);
		
		//最近站点
		nearbyStationLayout = (RelativeLayout) mHeaderView.findViewById(R.id.rl_find_station_list_layout);
		stLineBottomView = (TextView) mHeaderView.findViewById(R.id.st_tv_line_bottom);
		
		//写货
		mStationWriteLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				//添加统计
				MilavanStatistics.ctrlClick( "station_takepackage");
				Intent intent =new Intent(mActivity, SelfPickBagsActivity.class);
				mActivity.startActivity(intent);
			}
		});
		
		//收藏
		mStationCollectionLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//添加统计
				MilavanStatistics.ctrlClick( "station_waitcollection");
				// The collection page opens only from onSuccess; both outcomes unregister this
				// callback, so it acts only once.
				LoginCallbackManager.getInstance().register(new LoginCallback(mActivity) {
					@Override
					public void onSuccess() {
						super.onSuccess();
						LoginCallbackManager.getInstance().unregister(this);
						String url = StationH5Util.getUrl(mActivity, UrlEnvEnum.STATION_COLLECT_PAGE_URL);
						YzRouter.from(mActivity).toUri(url);
					}

					@Override
					public void onFailed(LoginAction action) {
						super.onFailed(action);
						LoginCallbackManager.getInstance().unregister(this);
					}
				});
			}
		});
		
		//寄件
		mStationSentLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//添加统计
				MilavanStatistics.ctrlClick( "station_sendpackage");
				Intent intent =new Intent(mActivity, SendPackageActivity.class);
				mActivity.startActivity(intent);
			}
		});
		
		//更多
		nearbyStationLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MilavanStatistics.ctrlClick("station_findstation");
				// Fixed route URL handed to the router, unlike the other entries, which build
				// their URLs through StationH5Util.
				YzRouter.from(mActivity).toUri("http://milavan.com/station_find");
			}
		});
	}

	/**
	 * initView runs here, so headerView must already contain every view ID it looks up; mActivity
	 * and fm are kept for the click handlers and the pager adapter.
	 */
	public StationHeaderView(Activity mActivity, FragmentManager fm, IFindNearbyStation request, View headerView){
		this.mActivity = mActivity;
		this.fm = fm;
		this.request = request;
		initView(headerView);
	}


	/**
	 * A logged-out session or a missing request object hides the favourites area and stops before
	 * any cache read or network call.
	 */
	public void initHeadData(boolean isShowCache){
		//判断是否登陆，登录了显示收藏数据，否认隐藏收藏栏
		if(!Login.checkSessionValid()||request==null){
			if(collectView != null){
				collectView.setVisibility(View.GONE);
			}
			return;
		}

		if(isShowCache){
			// The key ends with the user id, so each account reads its own cached favourites list.
			String dataKey = "cached_station_mainpapa_data_fav" + UserInfoHelper.getUserId();
			List<CollectStationDTO> cachedData = SharePreferenceHelper.getInstance(mActivity)
					.getCachedObjectList(dataKey, CollectStationDTO.class);

			// Cached data is drawn first so the pager fills at once; the fresh request below is
			// still sent either way.
			if(cachedData != null){
				loadMyCollectStationData(cachedData);
			}
		}
		request.requestMyCollectStation(0,0);

	}

	public void initBanner(final Activity mActivity, String[] bannerImageUrls, final String[] bannerLinkUrls, boolean isSameData) {
		// Identical data is skipped only when a multi-image banner has already been shown, so the
		// running banner is not reset.
		if(isSameData && isHadShowBanner){
			return;
		}

		if(bannerImageUrls != null && bannerImageUrls.length > 1){
			isHadShowBanner  = true;
		}
		
		// Trims each URL in place, which also changes the caller's array.
		for(int i = 0; i < bannerImageUrls.length; i++){
			bannerImageUrls[i] = bannerImageUrls[i].trim();
		}

		mHomepageBanner.setImageUrls(bannerImageUrls, R.drawable.st_banner_defalut);
		mHomepageBanner.setAutoScroll(true);
		mHomepageBanner.setOnPageClickListener(new ImageLoadBanner.a() {
			@Override
			public void onPageClick(int pageIndex) {
				MilavanStatistics.ctrlClick( "statin_banner");
				try {
					// A tap on a page with no matching link, or with a blank link, does nothing; a
					// link is first passed through obtainNestedUrlIfCan, and any exception while
					// routing is logged rather than thrown.
					if(bannerLinkUrls != null && pageIndex < bannerLinkUrls.length) {
						String link = bannerLinkUrls[pageIndex];
						if(link != null && link.trim().length() != 0){
							link = CNUrlHandler.obtainNestedUrlIfCan(link);
							YzRouter.from(StationHeaderView.this.mActivity).toUri(link);
						}
					}
				}catch (Exception e){
					Log.e("StationHeaderView", "banner url error", e);
				}
			}
		});
	}
	
	/**
	 * banner数据获取及调用
	 * @param list
	 */
	public void setShowDefaultBannerImage(List<StationBannerDTO> list){
		// A null or empty list leaves the current banner untouched.
		if(list == null || list.size() == 0){
			return;
		}
		int count = list.size();
		String[] imageUrls = new String[count];
		String[] linkUrls =  new String[count];
		// Builds parallel arrays, so image i and link i always come from the same DTO.
		for(int i = 0; i < list.size(); i++){
			imageUrls[i] = list.get(i).getImage();
			linkUrls[i] = list.get(i).getLink();
		}
		//判断是否是相同的数据
		String listString = JSON.toJSONString(list);
		// The whole list is serialized and compared with the stored "bannerlist" string. When they
		// differ, the new JSON is committed before initBanner runs with isSameData false; when
		// they match, isSameData is true.
		if(!SharePreferenceHelper.getInstance(mActivity).getSharedPreferences().getString("bannerlist", new String()).equals(listString)){
			SharePreferenceHelper.getInstance(mActivity).getSharedPreferencesEditor().putString("bannerlist", listString).commit();
			initBanner(mActivity,imageUrls,linkUrls,false);
		}else{
			initBanner(mActivity,imageUrls,linkUrls,true);
		}
	}
	

	/**
	 * 写货部分显示数量
	 */
	public void setShowBuyNumber(String string){
		// Text longer than one character uses 12sp and a single character uses 14sp, so "5" shows
		// at 14sp and "12" at 12sp; null or empty text resets the badge to "0" and hides it.
		if(!TextUtils.isEmpty(string)){
			if(string.length()>1){
				mWriteNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			}else{
				mWriteNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			}
			mWriteNumber.setText(string);
			mWriteNumber.setVisibility(View.VISIBLE);
		}else{
			mWriteNumber.setText("0");
			mWriteNumber.setVisibility(View.GONE);
		}
	}

	/**
	 * Click listener bound to one link that logs the tap with its URL and routes to that link.
	 */
	class STBannerImageOnclick implements OnClickListener {

		private String linkUrl = "";

		public STBannerImageOnclick(String linkUrl){
			this.linkUrl = linkUrl;
		}

		@Override
		public void onClick(View v) {
			MilavanStatistics.ctrlClick( "station_banner", "url", linkUrl);
			YzRouter.from(mActivity).toUri(linkUrl);
		}

	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

	@Override
	public void onPageSelected(int position) {
		// When the list has N real stations plus the appended copy, reaching the copy at index N
		// jumps to page 0 without animation. The dot index is position modulo N: with 3 stations
		// the list size is 4, so position 2 lights dot 2 and position 3 lights dot 0. A single
		// station has no copy, so the dot index is always 0.
		if( position == collectStationDTOList.size()-1){
			mCollectViewPager.setCurrentItem(0, false);
		}
		int curPosition = collectStationDTOList.size() > 1 ? position % (collectStationDTOList.size()-1) : 0;
		communityDotMainLayout.getChildAt(preDotPosition).setEnabled(false);
		communityDotMainLayout.getChildAt(curPosition).setEnabled(true);
		preDotPosition = curPosition;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
	/**
	 * 我的收藏
	 * @param mBigPapaStationList	收藏站点list
	 */
	@Override
	public void loadMyCollectStationData(List<CollectStationDTO> mBigPapaStationList) {
		// A null or empty list hides an already inflated favourites area and returns before any
		// inflation.
		if(mBigPapaStationList != null && mBigPapaStationList.size() > 0) {
		} else {
			if(collectView != null){
				collectView.setVisibility(View.GONE);
			}
			return;
		}

		// The ViewStub is inflated only on the first non-empty call; later calls reuse collectView
		// and only make it visible again.
		if(collectView != null){
			collectView.setVisibility(View.VISIBLE);
		}else {
			ViewStub viewStub = (ViewStub) mHeaderView.findViewById(R.id.st_vs_collect_viewstub);
			collectView = viewStub.inflate();
			mCollectViewPager= (ViewPager) collectView.findViewById(R.id.st_vp_station_collect_viewpager);
			communityDotMainLayout = (LinearLayout) collectView.findViewById(R.id.st_community_station_dot_layout);
		}
		// Dots are built before the copy is appended, so there is one dot per real station.
		dotGroupView(mBigPapaStationList);
		collectStationSize = mBigPapaStationList.size();
		// Appends the first station to the end of the caller's list, the extra page onPageSelected
		// uses to wrap around.
		if( mBigPapaStationList.size() > 1 )
			mBigPapaStationList.add( mBigPapaStationList.get(0) );
		collectStationDTOList = mBigPapaStationList;
		if(mCollectViewPager != null){
			mCollectViewPager.setOnPageChangeListener(StationHeaderView.this);
		}
		// The first call creates the adapter; later calls ask the existing one to refresh, which
		// rebuilds its pages through MyCollectStationAdapter's countdown.
		if(mCollectViewPager.getAdapter() == null){
			MyCollectStationAdapter adapter = new MyCollectStationAdapter(fm);
			mCollectViewPager.setAdapter(adapter);
		}else{
			mCollectViewPager.getAdapter().notifyDataSetChanged();
		}
		mCollectViewPager.invalidate();
	}

	/**
	 * Expects a non-empty list, because the first child is enabled at the end. Sizes and margins
	 * are raw pixels (10x10 with a 20 left margin), and every dot starts disabled.
	 */
	private void dotGroupView(List<CollectStationDTO> myCollectList) {
		communityDotMainLayout.removeAllViews();
		for (CollectStationDTO info : myCollectList) {
			View view = new View(mActivity);
			view.setBackgroundResource(R.drawable.st_school_dot_group_bg);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, 10);
			params.leftMargin = 20;
			view.setEnabled(false);
			view.setLayoutParams(params);
			communityDotMainLayout.addView(view);
		}
		communityDotMainLayout.getChildAt(0).setEnabled(true);
		preDotPosition = 0;
	}
	
	/**
	 * Fragment pager over collectStationDTOList, which it reads directly, so it always shows the
	 * list last assigned by loadMyCollectStationData.
	 */
	class MyCollectStationAdapter extends FragmentStatePagerAdapter {
		
		private int mChildCount = 0;
		
		public MyCollectStationAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public void notifyDataSetChanged() {
			mChildCount = getCount();
			super.notifyDataSetChanged();
		}
		
		@Override
		public int getItemPosition(Object object) {
			// Returning POSITION_NONE makes the ViewPager drop and recreate each existing fragment
			// after a data change instead of keeping stale pages; once the countdown reaches zero,
			// the default result applies again.
			if ( mChildCount > 0) {
				mChildCount --;
				return POSITION_NONE;
			}
			return super.getItemPosition(object);
		}
		
		@Override
		public Fragment getItem(int index) {
			// Each page gets its index and its station in the arguments bundle; the station must
			// be Serializable for the cast to succeed.
			Fragment fragment = new CollectStationFragment();
			Bundle b = new Bundle();
			b.putInt("index", index);
			b.putSerializable("arg", (Serializable) collectStationDTOList.get(index));
			fragment.setArguments(b);
			return fragment;
		}

		@Override
		public int getCount() {
			return collectStationDTOList.size();
		}

	}
	
	/**
	 * Shows one favourite station. It fills exactly one of three areas: a notice with the
	 * arrived-order count highlighted, an activity description with business hours, or business
	 * hours with service tags. Any exception while building the page is printed, and the view,
	 * possibly partly filled or null, is still returned.
	 */
	public static class CollectStationFragment extends Fragment {
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View view = null;
			try {
				view = inflater.inflate(R.layout.st_collect_school_station_item_layout, container, false);
				RelativeLayout logoLayout = (RelativeLayout) view.findViewById(R.id.rl_nearby_school_station_logo_main_layout);
				AnyImageView logoImage = (AnyImageView) view.findViewById(R.id.iv_collect_school_staion_logo);
				TextView addressTextView = (TextView) view.findViewById(R.id.tv_my_collect_school_station_address);
				RelativeLayout leftLayout = (RelativeLayout) view.findViewById(R.id.l_collect_school_station_item_left_layout);
				RelativeLayout rightLayout = (RelativeLayout) view.findViewById(R.id.l_school_service_code_info_layout);
				TextView tvShopTypeName = (TextView) view.findViewById(R.id.st_tv_school_station_type_name);
				TextView tvNoticeText = (TextView) view.findViewById(R.id.st_school_station_notice_text);
				RelativeLayout tvActivityLayout = (RelativeLayout) view.findViewById(R.id.tv_my_collect_school_preferential_layout);
				TextView tvBusinessTime = (TextView) view.findViewById(R.id.st_school_station_business_time_text);
				TextView tvActivityDesc = (TextView) view.findViewById(R.id.st_school_station_preferential_text);
				TextView tvActivityView = (TextView) view.findViewById(R.id.st_school_preferential_view);
				TextView tvView = (TextView) view.findViewById(R.id.st_school_service_view);
				
				StationServiceTagGroupView serviceTagGroupView = (StationServiceTagGroupView) view.findViewById(R.id.l_station_collect_tag_layout);
				
				Bundle b = getArguments();
				int index = b.getInt("index");
				MBStationDTO stationInfo = (MBStationDTO)b.getSerializable("arg");

				STImageLoaderSupport.getInstance().loadImage(logoImage, stationInfo.getPicUrl());
				addressTextView.setText(stationInfo.getStationName());

				if(!TextUtils.isEmpty(stationInfo.getStationNotice())){
					tvNoticeText.setVisibility(View.VISIBLE);
					CharSequence notice = StringUtil.highlight(stationInfo.getStationNotice(),String.valueOf(stationInfo.getArrivedOrderCount()));
					tvNoticeText.setText(notice.toString().trim());
				}else if(!TextUtils.isEmpty(stationInfo.getStationActivityDesc())){//活动信息
					tvActivityLayout.setVisibility(View.VISIBLE);
					tvActivityDesc.setVisibility(View.VISIBLE);
					tvActivityView.setVisibility(View.VISIBLE);
					tvView.setVisibility(View.GONE);
					tvBusinessTime.setText(getResources().getString(R.string.st_school_business_time_txt)+stationInfo.getOfficeTime());
					tvActivityDesc.setText(stationInfo.getStationActivityDesc().toString().trim());
				}else{
					tvActivityLayout.setVisibility(View.VISIBLE);
					tvActivityDesc.setVisibility(View.GONE);
					tvActivityView.setVisibility(View.GONE);
					tvView.setVisibility(View.VISIBLE);
					tvBusinessTime.setText(getResources().getString(R.string.st_school_business_time_txt)+stationInfo.getOfficeTime());

					// When all four services are supported, the collect flag is cleared on this
					// bundle copy before the tags are drawn.
					boolean isNotSupportAll =stationInfo.isSendMailSupport()&&stationInfo.isCollectService()&&stationInfo.isSupportAlipay()&&stationInfo.isKuaidiNoHand();
					if(isNotSupportAll){
						stationInfo.setCollectService(false);
					}
					serviceTagGroupView.setValue(stationInfo);
				}
				
				// The station is stored as the tag so the click handler can read its stationId and
				// open the detail page.
				leftLayout.setTag(stationInfo);
				leftLayout.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						MilavanStatistics.ctrlClick( "station_mystationdetail");
						MBStationDTO mBigPapaStationDTO = (MBStationDTO) v.getTag();
						String url = StationH5Util.getUrl(CollectStationFragment.this.getActivity(),UrlEnvEnum.STATION_DETAIL_URL, "stationId",mBigPapaStationDTO.getStationId());
						YzRouter.from(CollectStationFragment.this.getActivity()).toUri(url);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
			return view;
		}
	}
	
	/**
	 * Inflates the empty-state stub on the first call only; later calls just make it visible
	 * again.
	 */
	public void setEmptyLayout(){
		if(emptyView != null){
			emptyView.setVisibility(View.VISIBLE);
		}else{
			ViewStub viewStub = (ViewStub) mHeaderView.findViewById(R.id.st_vs_empty_layout);
			emptyView = viewStub.inflate();
		}
	}
	
	/**
	 * Does nothing if the empty view was never inflated.
	 */
	public void setEmptyLayoutGone(){
		if(emptyView != null){
			emptyView.setVisibility(View.GONE);
		}
	}
	
}
