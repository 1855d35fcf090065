/*
 * Runs the entrusted-order flow in one content container and picks the step from the launching
 * intent's "entrust_show_fragment" extra. setShowFragment hides every fragment already created,
 * then shows the one for the step, creating it on first use: 0 is the info-entry fragment and 2 or
 * 3 the evaluation fragment, while 1 opens the order's H5 detail page and finishes the activity.
 * confirmOrder, orderArrived and orderCompleted store an order code and station id, then switch
 * the step. After recreation, the fill-info and judge fragments are found again by their
 * class-name tags.
 */
package com.milavan.cainiaostation.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.fragments.StationCrowdSourceEvaluateFragmentStation;
import com.milavan.cainiaostation.fragments.StationEntrustOrderDetailFragmentStation;
import com.milavan.cainiaostation.fragments.StationEntrustOrderFillInfoFragmentStation;
import com.milavan.cainiaostation.fragments.StationJudgeFragment;
import com.milavan.commonsharelibrary.activity.BaseFragmentActivity;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.biz.BizEntrustOrderStatusOperater;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.StringUtil;
import com.milavan.commonsharelibrary.view.StationTopBar;

import unnamed.dem;

/**
 * 委托订单Activity
 * 
 */
public class EntrustOrderActivity extends BaseFragmentActivity {

	/**
	 * 当前步骤
	 */
	private int mStep;
	private FragmentManager mFragmentManager;

	private StationEntrustOrderFillInfoFragmentStation mEntrustOrderFillInfoFragment;
	private StationEntrustOrderDetailFragmentStation mEntrustOrderDetailFragment;
	private StationCrowdSourceEvaluateFragmentStation mCrowdSourceEvaluateFragment;
	private StationJudgeFragment judgeFragment;
	private boolean mIsFromEntrust;
	/**
	 * The order code, station id and list position are passed to the evaluation fragment or the H5
	 * jump; inside setShowFragment, a matching intent extra can replace each of them.
	 */
	private String mProxyOrderCode;
	private long mStationId;
	private int mPosition;
	StationTopBar mTitleBarView;
	private final String ENTRUST_ORDER_DETAIL_FRAMENT_TAG = "entrustOrderDetailFragmentTAG";

	/**
	 * Read from the "orderType" extra, 0 when absent, and handed to the info-entry fragment as its
	 * argument.
	 */
	private int orderType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		dem.a().a().t(this);

		setContentView(R.layout.st_activity_entrust_order);
		mTitleBarView = (StationTopBar) findViewById(R.id.entrust_order_activity_titleBarView);
		mFragmentManager = getSupportFragmentManager();

		initTitleBar(R.string.entrust_find_others_take_bag, false, false);
		// Must run before setShowFragment(mStep) because it sets mStep and orderType; with no
		// extras both stay 0, so the info-entry step is shown.
		getArguments();
		// The fragment manager restores these fragments itself, so finding them by tag keeps
		// setShowFragment from adding a second copy.
		if (savedInstanceState != null) {
			mEntrustOrderFillInfoFragment = (StationEntrustOrderFillInfoFragmentStation) mFragmentManager
					.findFragmentByTag(StationEntrustOrderFillInfoFragmentStation.class.getName());
			judgeFragment = (StationJudgeFragment) mFragmentManager
					.findFragmentByTag(StationJudgeFragment.class.getName());
		}
		setShowFragment(mStep);
	}


	private void onPaotui() {

	}

	private void getArguments() {
		Intent intent = getIntent();
		if (intent.getExtras() != null) {
			//委托跑腿的逻辑
			mStep = getIntent().getExtras().getInt("entrust_show_fragment");
			orderType = getIntent().getExtras().getInt("orderType");
			if (orderType == 4) {
				onPaotui();
			}
			
		} else {
			intent.getData();
		}
	}

	private void hideFragments(FragmentTransaction ft) {
		if (mEntrustOrderFillInfoFragment != null) {
			ft.hide(mEntrustOrderFillInfoFragment);
		}
		if (mEntrustOrderDetailFragment != null) {
			ft.hide(mEntrustOrderDetailFragment);
		}
		if (mCrowdSourceEvaluateFragment != null) {
			ft.hide(mCrowdSourceEvaluateFragment);
		}
		if (judgeFragment != null) {
			ft.hide(judgeFragment);
		}
	}

	/**
	 *
	 * @param type 显示对应的界面
	 *             0，委托信息输入界面
	 *             1，委托订单详情界面(h5)
	 *             2, 3 评价界面
	 */
	public void setShowFragment(int type) {
		FragmentTransaction ft = mFragmentManager.beginTransaction();
		// Hiding every fragment first leaves only the chosen one visible.
		hideFragments(ft);
		// A route opened with no extras (the page's own link) reads an empty bundle.
		Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
		Bundle tempBundle = new Bundle();
		switch (type) {
			case 0:
				if (mEntrustOrderFillInfoFragment == null) {
					mEntrustOrderFillInfoFragment = new StationEntrustOrderFillInfoFragmentStation();
					Bundle bundle = new Bundle();
					bundle.putInt("orderType", orderType);

					mEntrustOrderFillInfoFragment.setArguments(bundle);
					ft.add(R.id.entrust_order_activity_content, mEntrustOrderFillInfoFragment,
							StationEntrustOrderFillInfoFragmentStation.class.getName());
				}
				ft.show(mEntrustOrderFillInfoFragment);
				break;
			case 1:// 信息填完直接去h5详情页面

				// Intent extras win over the stored fields; for example, confirmOrder(5L, "A") on
				// an intent whose extras hold station_id 9 jumps with station 9, but the order id
				// is replaced only by a non-blank extra.
				if(extras.containsKey("station_id")) {
					mStationId = extras.getLong("station_id",0);
				}
				if(extras.containsKey("entrust_order_id")&&StringUtil.isNotBlank(extras.getString("entrust_order_id"))) {
					mProxyOrderCode = extras.getString("entrust_order_id");
				}
				BizEntrustOrderStatusOperater.jump2OrderDetailH5(this,mProxyOrderCode,mStationId,-1);
				// The activity finishes right after opening the detail page, so going back skips
				// it.
				finish();
				break;

			case 2:
			case 3:
				mTitleBarView.setTitle(R.string.st_order_evaluation_txt);
				// Arguments are built only when the fragment is first created, so a later
				// orderArrived or orderCompleted call for another order shows the existing
				// fragment with its first arguments.
				if (judgeFragment == null) {
					judgeFragment = new StationJudgeFragment();
					// Unlike step 1, this extra is taken even when blank.
					if (extras.containsKey("entrust_order_id")) {
						mProxyOrderCode = extras.getString("entrust_order_id");
					}

					if(extras.containsKey("station_id")) {
						mStationId = extras.getLong("station_id");
					}

					if(extras.containsKey("is_courier_item_position")) {
						mPosition = extras.getInt("is_courier_item_position");
					}
					tempBundle.putString("entrust_order_id", mProxyOrderCode);
					tempBundle.putLong("station_id", mStationId);
					tempBundle.putInt("is_courier_item_position", mPosition);
					judgeFragment.setArguments(tempBundle);
					ft.add(R.id.entrust_order_activity_content, judgeFragment,
							StationJudgeFragment.class.getName());
				}
				ft.show(judgeFragment);
				break;

			default:
				break;
		}
		// commitAllowingStateLoss lets the switch run after the state has been saved, at the cost
		// of the change being lost if the activity is recreated.
		ft.commitAllowingStateLoss();

	}

	/**
	 * isFilinfo true hides the bar's left view, and isGone true hides the whole bar.
	 */
	public void initTitleBar(int titleString, boolean isFilinfo,
			boolean isGone) {
		mTitleBarView.setTitle(titleString);
		mTitleBarView.getLeftMainView().setVisibility(isFilinfo?View.GONE:View.VISIBLE);
		mTitleBarView.setVisibility(isGone?View.GONE:View.VISIBLE);
	}

	public StationTopBar getTitleBar() {
		return mTitleBarView;
	}

	@Override
	public BaseMTopBusiness getMtopBusiness() {
		return null;
	}

	@Override
	public BaseImpl getPresenter() {
		return null;
	}

	/**
	 * 确认信息，跳转委托订单详情
	 */
	public void confirmOrder(Long stationId,String orderCode) {
		// stationId is unboxed into a long field, so a null value throws NullPointerException; the
		// same holds in orderArrived and orderCompleted.
		mStationId = stationId;
		mProxyOrderCode = orderCode;
		setShowFragment(1);
	}

	public void orderArrived(String orderId,Long stationId, boolean isFromEntrust) {
		mIsFromEntrust = isFromEntrust;
		mProxyOrderCode = orderId;
		mStationId = stationId;
		// Steps 2 and 3 take the same branch in setShowFragment, so arrival and completion both
		// lead to the same evaluation fragment.
		setShowFragment(2);
	}

	public void orderCompleted(String orderId,Long stationId) {
		mProxyOrderCode = orderId;
		mStationId = stationId;
		setShowFragment(3);
	}

	@Override
	public void onPause() {
		super.onPause();
		dem.a().a().pageDisAppear(this);
	}
}
