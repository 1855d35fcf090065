/*
 * Shows a pull-to-refresh list of open proxy orders that a user can grab, under a header with a
 * school picker, an order type filter, a sort choice and two buttons that open the order creation
 * screen. onCreateView creates a presenter, onViewCreated wires the views, and the presenter does
 * the requests and reports back through the ICrowedSourceHomeView callbacks here: schools loaded,
 * orders loaded, paging end or error, grab result and qualification result. Tapping a row's grab
 * button checks registration and a cap on unfinished orders before a confirm dialog asks the
 * presenter to take the order. The selected school id is kept in a field and in shared
 * preferences, so onResume can reload when the stored id no longer matches. Scrolling switches the
 * top bar between a transparent style and a white style.
 */
package com.milavan.cainiaostation.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.EntrustOrderActivity;
import com.milavan.cainiaostation.activitys.adapter.base.IStationAdapterCallback;
import com.milavan.cainiaostation.activitys.adapter.base.StationBaseAdapter;
import com.milavan.cainiaostation.activitys.presenter.impl.CrowedSourceHomePagePresentImpl;
import com.milavan.cainiaostation.activitys.view.ICrowedSourceHomeView;
import com.milavan.cainiaostation.config.OrangeConfigDataUtils;
import com.milavan.cainiaostation.net.domain.MBSchoolItemDTO;
import com.milavan.cainiaostation.net.domain.MBStationProxyOrderDTO;
import com.milavan.cainiaostation.view.StationProxyOrderFilterPopWindow;
import com.milavan.cainiaostation.view.StationScrollerPickerAdapter;
import com.milavan.cainiaostation.view.StationScrollerPickerListener;
import com.milavan.cainiaostation.view.StationScrollerPickerView;
import com.milavan.cainiaostation.view.item.STProxyOrderListItemView;
import com.milavan.commonsharelibrary.activity.StationWindVaneWebView;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.base.BaseStationFragment;
import com.milavan.commonsharelibrary.biz.BizEntrustOrderStatusOperater;
import com.milavan.commonsharelibrary.biz.BizEntrustOrderStatusOperater.ProxyUser;
import com.milavan.commonsharelibrary.etc.UrlEnvEnum;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.DisplayUtil;
import com.milavan.commonsharelibrary.utils.STNavHelp;
import com.milavan.commonsharelibrary.utils.StationH5Util;
import com.milavan.commonsharelibrary.utils.StringUtil;
import com.milavan.commonsharelibrary.utils.SystemUtil;
import com.milavan.commonsharelibrary.utils.ToastUtil;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;
import com.milavan.commonsharelibrary.view.NoticeDialog;
import com.milavan.commonsharelibrary.view.StationTopBar;
import com.milavan.commonsharelibrary.view.pulltorefreshview.DampPullToRefreshBase;
import com.milavan.commonsharelibrary.view.pulltorefreshview.DampPullToRefreshBase.OnRefreshListener;
import com.milavan.commonsharelibrary.view.pulltorefreshview.DampPullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.StatusBarHelper;

/**
 * 描述：众包 首页
 */
public class CrowedSourceHomeFragment extends BaseStationFragment implements OnClickListener,
        OnScrollListener, IStationAdapterCallback, ICrowedSourceHomeView, OnRefreshListener<ListView> {

    /**
     * Created in onCreateView. getMtopBusiness, onLoadNewPage and onDestroyView check it for null,
     * but every other use calls it directly and relies on onCreateView having run.
     */
    private CrowedSourceHomePagePresentImpl mPresenter;

    /**
     * Wraps mOrderListView (its refreshable view) and receives forwarded scroll events so its pull
     * logic keeps working.
     */
    private DampPullToRefreshListView mPTRView;
    private ListView mOrderListView;
    private CrowedSourceWaitListAdapter mAdapter;

    /**
     * Header views come from the header layout inflated in initHeadView; mHeadMaianView's measured
     * height sets the scroll threshold for the top bar style.
     */
    private RelativeLayout mHeadMaianView;
    private ImageView mHeadBgImageView;
    private ImageView mSchoolIcon;
    private View mSchoolLayout;
    private TextView mSchoolView;
    private Button mGetPackageHelpBtn;
    private Button mPaotuiHelpBtn;

    /**
     * Empty-state views inside mEmptyResultView, which is inflated once in findViews and handed to
     * the adapter whenever a loaded order list is empty.
     */
    private Button mEmptyViewSugguestOpen;
    private TextView mEmptyViewText;
    private ImageView mEmptyViewImage;

    private StationTopBar mTopBar;
    private View mInflaterHeadView;
    /**
     * Found in the fragment layout, not in the list header, so it is not scrolled with the list.
     */
    private StationScrollerPickerView mStationScrollerPickerView;

    private TextView mOrderTypeFilterView;
    private TextView mOrderSortView;
    private ImageView animDefaultImageView;
    /**
     * Both pop windows are created on first show and then reused; only their data is set again on
     * each show.
     */
    private StationProxyOrderFilterPopWindow mOrderSortPopWindow;
    private StationProxyOrderFilterPopWindow mFilterPopWindow;

    private LinearLayout mEmptyResultView; // 空视图

    /**
     * Dialogs are built lazily on first show and reused, so their listeners read the current field
     * values at click time.
     */
    private NoticeDialog mTakeOrderConfirmDialog;
    private NoticeDialog mRegisteKnightDialog;

    private Dialog mTakeOrderNumberLimitDialog;

    /**
     * Preference keys for the cached header image URL and tag, read in initData.
     */
    public static final String CACHE_KEY_HEAD_IMG_URL = "cache_key_crowdsource_head_img_url";
    public static final String CACHE_KEY_HEAD_IMG_TAG = "cache_key_crowdsource_head_img_tag";

    /**
     * Cap on unfinished serving orders checked before a grab. initData replaces it with the
     * configured value and passes 50 as the fallback; the limit dialog text is formatted with
     * whatever value it holds when that dialog is first built.
     */
    private int MAX_ORDER_NUMBER = 50;

    private int[] mListViewscrollPosition;
    /**
     * Scroll distance in pixels beyond which the top bar turns white. It stays 0 until the header
     * has been measured, and setUIWithPosition computes it lazily.
     */
    private int mTopBarTransparentHeight;
    /**
     * True while the bar is in white style. Starting true lets the first scroll below the
     * threshold apply the transparent style once; after that, the transparent style is only
     * applied again after a crossing back from white.
     */
    private boolean mTopBarStatuHadChanged = true;

    /**
     * School id shown in the header, -1 until a school list loads. onResume and the picker's
     * confirm compare against it; mCurrentSchoolPosition is the index in the last loaded list and
     * preselects the picker row.
     */
    private long mCurrentSchoolId = -1;
    private int mCurrentSchoolPosition = 0;
    /**
     * The first onLoadNewPage call does a full reload with order type 0; every later call requests
     * the next page.
     */
    private boolean isFirstRequest = true;
    /**
     * Set by the grab listener before the confirm dialog opens. The dialog reads the order code
     * from its tag, and a failed grab restores its label.
     */
    private Button mClickedRobButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is bound to this view before the view is returned, so callbacks can arrive
        // once requests start; page name and spm value are set for statistics.
        View rootView = inflater.inflate(R.layout.st_crowed_source_home_fragment_layout, container, false);
        mPresenter = new CrowedSourceHomePagePresentImpl(getActivity());
        mPresenter.setView(this);
        setPageName("Page_CNCrowdSourceHome");
        setSpmCntValue("a312p.7940542");
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // findViews must run first because initViews uses mTopBar and mPTRView. initData runs last
        // and reads config and the cached banner values.
        super.onViewCreated(view, savedInstanceState);
        findViews();
        initViews();
        initData();
    }

    private void findViews() {
        mTopBar = (StationTopBar) findViewById(R.id.st_crowd_source_topbar);
        mPTRView = (DampPullToRefreshListView) findViewById(R.id.st_crowd_sourcing_home_refresh_root);
        // Inflated with no parent, so it has no layout params until updateEmptyViewUI gives it
        // AbsListView params sized to the screen.
        mEmptyResultView = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.st_bd_crowdsource_homepage_empty_layout, null);
        mEmptyViewImage = (ImageView) mEmptyResultView.findViewById(R.id.st_bd_crowdsource_empty_layout_image);
        mEmptyViewText = (TextView) mEmptyResultView.findViewById(R.id.st_bd_crowdsource_empty_layout_text);
        mEmptyViewSugguestOpen = (Button) mEmptyResultView.findViewById(R.id.st_bd_crowdsource_empty_layout_button);
    }

    private void initHeadView() {
        // Inflated with no parent; initViews adds it to the list as a header row.
        mInflaterHeadView = getActivity().getLayoutInflater().inflate(R.layout.st_crowd_sourcing_head, null);
        animDefaultImageView = (ImageView) mInflaterHeadView.findViewById(R.id.st_refresh_anim_default);
        mHeadMaianView = (RelativeLayout) mInflaterHeadView.findViewById(R.id.st_cr_head_layout);
        mHeadBgImageView = (ImageView) mInflaterHeadView.findViewById(R.id.st_iv_refresh_head_bg);
        mGetPackageHelpBtn = (Button) mInflaterHeadView.findViewById(R.id.st_iv_get_package_help);
        mGetPackageHelpBtn.setOnClickListener(this);
        mOrderTypeFilterView = (TextView) mInflaterHeadView.findViewById(R.id.st_bd_crowdsource_order_filter);
        mOrderTypeFilterView.setOnClickListener(this);
        mOrderSortView = (TextView) mInflaterHeadView.findViewById(R.id.st_bd_crowdsource_order_sort);
        mOrderSortView.setOnClickListener(this);

        mPaotuiHelpBtn = (Button) mInflaterHeadView.findViewById(R.id.st_iv_get_package_help_paotui);
        mPaotuiHelpBtn.setOnClickListener(this);

        // Looked up on the fragment root rather than mInflaterHeadView, unlike the other views
        // here.
        mStationScrollerPickerView = (StationScrollerPickerView) findViewById(R.id.st_crow_school_picker);
        mSchoolLayout = mInflaterHeadView.findViewById(R.id.st_cr_school_layout);
        mSchoolLayout.setOnClickListener(this);
        mSchoolView = (TextView) mSchoolLayout.findViewById(R.id.st_cr_school_text);
        mSchoolIcon = (ImageView) mSchoolLayout.findViewById(R.id.st_cr_school_icon);

    }

    private void initViews() {
        initTopBar();
        // The header is added before setAdapter, which older Android versions require for ListView
        // headers.
        mOrderListView = mPTRView.getRefreshableView();
        mOrderListView.setDividerHeight(0);
        mOrderListView.setVerticalScrollBarEnabled(false);
        initHeadView();
        mOrderListView.addHeaderView(mInflaterHeadView);
        // Hands the header layout and its images to the refresh view, which uses them for its pull
        // effect while its own head view stays hidden.
        mPTRView.setScaleImageParents(mHeadMaianView, mHeadBgImageView, animDefaultImageView);
        mPTRView.setShowHeadView(false);
        mPTRView.setOnRefreshListener(this);

        mAdapter = new CrowedSourceWaitListAdapter(getActivity(), this);
        mOrderListView.setAdapter(mAdapter);
        mOrderListView.setOnScrollListener(this);
        mOrderListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // parent.getAdapter() is the header-wrapping adapter, so position counts the
                // header row. The header's item is not a DTO, so the instanceof check skips taps
                // on it, and the position passed on includes that offset.
                Object item = parent.getAdapter().getItem(position);
                if (item instanceof MBStationProxyOrderDTO) { // 跳转到订单详情页
                    MilavanStatistics.ctrlClick("check_detail");
                    MilavanStatistics.updateSpmUrl("a312p.7940542");
                    MBStationProxyOrderDTO dto = (MBStationProxyOrderDTO) item;
                    ProxyUser user = null;
                    // Picks the role for the detail page: a self-created order maps to LAZY, an
                    // entrusted one to COURIER, and anything else leaves it null. Navigation
                    // happens when status is 1 or a role was found; for example, status 2 with
                    // both flags false does nothing.
                    if (dto.self) {
                        user = ProxyUser.LAZY;
                    } else if (dto.intrust) {
                        user = ProxyUser.COURIER;
                    }

                    if (dto.status == 1 || user != null) {
                        BizEntrustOrderStatusOperater.navToEntrustOrderPage(getActivity(), dto.status, dto.options,
                                dto.staOrderCode, dto.stationId, dto.proxyOrderCode, position,
                                user, mPresenter.getUnFinishedServingOrderCount(), "", "", "");
                    }
                }
            }
        });
    }

    /**
     * 初始化topbar
     */
    private void initTopBar() {
        // The bar starts transparent with light icons; changeTopbarStatu later swaps the
        // background, title color and icons as the header scrolls away.
        mTopBar.setTitle(R.string.st_crowd_source_main_title_txt);
        mTopBar.showMenuLayout(true);
        mTopBar.getMainView().setBackgroundColor(getResources().getColor(R.color.st_transparent));
        mTopBar.updateLeftButton(R.drawable.ic_crowd_source_back, new OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        mTopBar.getRightBtn().setVisibility(View.GONE);

        // The menu button opens the user's task list as a web page in a new task.
        // onLoadRobOrdersSuccess shows this button, and updateEmptyViewUI hides it for unsupported
        // schools.
        mTopBar.updateMenuLayout(R.drawable.st_ic_my_crow_source_img, new OnClickListener() {
            @Override
            public void onClick(View v) {
                MilavanStatistics.ctrlClick("detail_mytasks");
                String url = StationH5Util.getUrl(getActivity(), UrlEnvEnum.STATION_ZB_TASK_LISTL_URL);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                Intent intent = new Intent(getActivity(), StationWindVaneWebView.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // Reads the configured cap, with the current value of 50 as the default.
        MAX_ORDER_NUMBER = OrangeConfigDataUtils.getTakeOrderNumber(MAX_ORDER_NUMBER);
        updateBannerPic(
                SharePreferenceHelper.getInstance(getActivity()).getStringStorage(CACHE_KEY_HEAD_IMG_URL),
                SharePreferenceHelper.getInstance(getActivity()).getStringStorage(CACHE_KEY_HEAD_IMG_TAG));
    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        // Returns null if asked before onCreateView has created the presenter.
        return mPresenter == null ? null : mPresenter.getBusiness();
    }

    @Override
    public BaseImpl getPresenter() {
        return mPresenter;
    }

    @Override
    public void onLoadSchoolSuccess(final List<MBSchoolItemDTO> schoolList) {
        // The school row is clickable and shows its arrow only when there are at least two schools
        // to choose from.
        boolean visibility = schoolList != null && schoolList.size() > 1 ? true : false;
        mSchoolLayout.setClickable(visibility);
        mSchoolIcon.setVisibility(visibility ? View.VISIBLE : View.GONE);

        // On a null or empty list the name text and mCurrentSchoolId keep their previous values.
        if (schoolList == null || schoolList.size() < 1) {
            return;
        }

        // With one school it is taken whether or not it is bound, and the picker gets no adapter.
        if (schoolList.size() == 1) {
            mSchoolView.setText(schoolList.get(0).getSchoolName());
            mCurrentSchoolId = schoolList.get(0).getSchoolId();
            mCurrentSchoolPosition = 0;
            return;
        }

        // The loop does not break, so the last bound school wins; for example, bound flags [false,
        // true, true] select position 2. If none is bound, the fields keep their old values, so -1
        // on the first load.
        for (int i = 0; i < schoolList.size(); i++) {
            MBSchoolItemDTO dto = schoolList.get(i);
            if (dto.isBind()) {
                mSchoolView.setText(dto.getSchoolName());
                mCurrentSchoolId = dto.getSchoolId();
                mCurrentSchoolPosition = i;
            }
        }

        // The picker shows one column of school names. It captures this same list, so a confirmed
        // index maps back to the matching school in onConfirm.
        mStationScrollerPickerView.setAdapter(new StationScrollerPickerAdapter() {
            @Override
            public String getTitle() {
                return getString(R.string.crowdsource_school_title);
            }

            @Override
            public int getColumnCount() {
                return 1;
            }

            @Override
            public List<String> getTextList(int requestColumn, List<Integer> columnSelects) {
                int size = schoolList.size();
                List<String> list = new ArrayList<String>(size);
                for (MBSchoolItemDTO item : schoolList) {
                    list.add(item.getSchoolName());
                }
                return list;
            }
        });
        mStationScrollerPickerView.setListener(new StationScrollerPickerListener() {

            @Override
            public void onConfirm(List<Integer> positionList) {
                // The chosen id is saved to preferences before the equality check, so the stored
                // id and mCurrentSchoolId still match and onResume does not reload needlessly.
                // Only a different school updates the fields and asks the presenter to switch.
                if (positionList != null && positionList.size() > 0) {
                    int position = positionList.get(0);
                    long schoolId = schoolList.get(position).getSchoolId();

                    /** 更新本地的学校Id **/
                    SharePreferenceHelper.getInstance(getActivity()).saveStorage("cached_proxy_user_info_school_id", String.valueOf(schoolId));
                    if (schoolId == mCurrentSchoolId) {
                        return;
                    }

                    mCurrentSchoolId = schoolId;
                    mCurrentSchoolPosition = position;
                    MilavanStatistics.ctrlClick("SwitchCampus");
                    MilavanStatistics.updateSpmUrl("a312p.7940542");
                    mPresenter.requestChangeSchool(schoolId);
                }
            }

            @Override
            public void onCancle() {
            }
        });
    }

    @Override
    public void onLoadRobOrdersSuccess(List<MBStationProxyOrderDTO> result) {
        // A null result changes nothing, including the disabled buttons and hidden menu left by
        // updateEmptyViewUI.
        if (result == null) {
            return;
        }

        // Re-enables the create buttons and the menu, which updateEmptyViewUI disables when the
        // school does not support the service.
        mGetPackageHelpBtn.setEnabled(true);
        mPaotuiHelpBtn.setEnabled(true);

        mTopBar.getMenuBtn().setVisibility(View.VISIBLE);

        // An empty result shows the empty view sized to fill the screen below the header; a
        // non-empty result replaces the adapter list.
        if (result.size() == 0) {
            updateEmptyViewUI(mPresenter.isSchoolProxyOpen());
            mAdapter.setEmptyView(mEmptyResultView);
        } else {
            mAdapter.bindData(result);
        }

    }

    @Override
    public void showUndoOrderNotify(boolean show) {
        mTopBar.setRedPoint(show);
    }

    @Override
    public void listIsEnd(boolean isEnd) {
        // Paging flags live in the base adapter; notifyDataSetChanged redraws the footer state.
        mAdapter.setIsEnd(isEnd);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void listIsError(boolean isError) {
        mAdapter.setIsError(isError);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshCompelete() {
        mPTRView.onRefreshComplete();
    }

    @Override
    public void robTicketResult(boolean success, String successProxyOrderCode) {
        // On success the grabbed row is removed by its proxy order code and the detail page opens.
        // On failure only the button label goes back to its grab text, and the row stays.
        if (success) {
            MilavanStatistics.ctrlClick("Page_Grabsinglesuccess");
            if (mAdapter != null) {
                mAdapter.removeItemByKey(successProxyOrderCode);
            }
            BizEntrustOrderStatusOperater.jump2OrderDetailH5(getActivity(), successProxyOrderCode, -1, mPresenter.getUnFinishedServingOrderCount());
        } else {
            if (mClickedRobButton != null) {
                mClickedRobButton.setText(getResources().getString(R.string.crowdsource_waitwork_rightawayrob));
            }
        }
    }

    @Override
    public void examineResult(boolean qualification, int state, String pageURL) {
        // Hides the mask shown when the register dialog was confirmed. A non-blank URL opens the
        // registration page; otherwise a network-busy toast is shown.
        showProgressMask(false);
        // 成为包裹侠：打开H5页面
        if (StringUtil.isNotBlank(pageURL)) {
            STNavHelp.gotoWVWebView(getActivity(), pageURL, R.style.TilteBarWhiteStyle);
        } else {
            ToastUtil.show(getActivity(), "网络繁忙,请稍后重试");
        }
    }

    @Override
    public void updateBannerPic(String bannerUrl, String bannerTag) {
    }

    @Override
    public void onRefresh(DampPullToRefreshBase<ListView> refreshView) {
        // Pull to refresh always asks for a full reload of the first page.
        mPresenter.requestMainPageData(true);
    }


    @Override
    public void onLoadMore(DampPullToRefreshBase<ListView> refreshView) {

    }


    @Override
    public void onLoadNewPage() {
        // The first call also sets order type 0 before loading, so the initial query is
        // unfiltered; later calls append pages with whatever filter is set.
        if (mPresenter != null) {
            if (isFirstRequest) {
                isFirstRequest = false;
                mPresenter.setQueryOrderType(0);
                mPresenter.requestMainPageData(true);
            } else {
                mPresenter.requestNextPageData();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Forwards the event so the refresh view keeps its pull behavior, and records the list
        // position each time scrolling stops.
        mPTRView.onScrollStateChanged(view, scrollState);
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            mListViewscrollPosition = SystemUtil.getListViewScrollPosition(mOrderListView);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mPTRView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        // Forwarded for the same reason as onScrollStateChanged, then the top bar style is
        // updated.
        setUIWithPosition(firstVisibleItem);
    }

    // 通过listview滑动来改变导航栏的颜色
    private void setUIWithPosition(int firstVisibleItem) {
        // Until the header has a height, the threshold is the header height minus 60dp. For
        // example, a 300px header at density 3 gives 300 - 180 = 120. An unmeasured header gives a
        // negative value, so the next scroll computes it again; the call that computes it does not
        // restyle the bar.
        if (mTopBarTransparentHeight <= 0) {
            mTopBarTransparentHeight = mHeadMaianView.getMeasuredHeight() - SystemUtil.dip2px(getActivity(), 60);
        } else {
            changeTopbarStatu();
        }
    }

    private void changeTopbarStatu() {
        // The header's window Y is negated, so scrolling up gives a growing positive distance,
        // then shifted by 50 and clamped at 0. For example, a header top at -100 gives 150, which
        // is above a threshold of 120, so the bar turns white. A top at 80 gives -30, which clamps
        // to 0.
        int[] location = new int[2];
        mInflaterHeadView.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
        float locationY = -location[1];//获取头部视图左上角的Y坐标
        locationY = locationY + 50;
        locationY = locationY < 0 ? 0 : locationY;

        // The white style is reapplied on every scroll event past the threshold, while the
        // transparent branch runs only once per crossing because of the flag.
        if (locationY > mTopBarTransparentHeight) {
            mTopBar.setBackgroundColor(getResources().getColor(R.color.st_white));
            mTopBar.getTitle().setTextColor(getResources().getColor(R.color.text_color_333));
            mTopBar.updateLeftButton(R.drawable.ic_bd_crowd_source_back_dark);
            mTopBar.getMenuBtn().setImageResource(R.drawable.st_bd_icon_my_crow_source_img_dark);
            findViewById(R.id.st_crowd_source_topbar_divider).setVisibility(View.VISIBLE);

            mTopBarStatuHadChanged = true;
        } else if (mTopBarStatuHadChanged) {
            mTopBarStatuHadChanged = false;
            // A color of 0 is fully transparent.
            mTopBar.setBackgroundColor(0);
            mTopBar.getTitle().setTextColor(getResources().getColor(R.color.st_white));
            mTopBar.updateLeftButton(R.drawable.ic_crowd_source_back);
            mTopBar.getMenuBtn().setImageResource(R.drawable.st_ic_my_crow_source_img);
            findViewById(R.id.st_crowd_source_topbar_divider).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both help buttons open the same order creation screen with fragment 0; the second also
        // passes order type 4.
        if (id == R.id.st_iv_get_package_help) {
            MilavanStatistics.updateSpmUrl("a312p.7940542");
            MilavanStatistics.ctrlClick("detail_createorder");
            Intent intent = new Intent(getActivity(), EntrustOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("entrust_show_fragment", 0);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        } else if (id == R.id.st_iv_get_package_help_paotui) {
            MilavanStatistics.updateSpmUrl("a312p.7940542");
            MilavanStatistics.ctrlClick("detail_createorder_other");
            Intent intent = new Intent(getActivity(), EntrustOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("entrust_show_fragment", 0);
            bundle.putInt("extra_orderType", 4);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        } else if (id == R.id.st_bd_crowdsource_order_filter) {
            MilavanStatistics.updateSpmUrl("a312p.7940542");
            MilavanStatistics.ctrlClick("detail_ordertype");
            // The school picker is hidden first so it does not stay open under the pop window.
            hideScrollerPickerView();
            showTypeFilterPopupWindow();
        } else if (id == R.id.st_bd_crowdsource_order_sort) {
            MilavanStatistics.updateSpmUrl("a312p.7940542");
            hideScrollerPickerView();
            showOrderSortPopupWindow();
        } else if (id == R.id.st_cr_school_layout) {
            // Preselects the current school before showing the picker. It is reachable only when
            // the row is clickable, which onLoadSchoolSuccess allows only for two or more schools.
            mStationScrollerPickerView.setPosition(Arrays.asList(mCurrentSchoolPosition));
            mStationScrollerPickerView.setVisibility(View.VISIBLE);
            mStationScrollerPickerView.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads when another screen has stored a different school id. Before any school list has
        // loaded, mCurrentSchoolId is -1, so any stored id triggers a reload. The stored value is
        // parsed with Long.valueOf, which needs a numeric string.
        String currentSchoolId = SharePreferenceHelper.getInstance(getActivity()).getStringStorage("cached_proxy_user_info_school_id");
        if (!(TextUtils.isEmpty(currentSchoolId)) && (Long.valueOf(currentSchoolId) != mCurrentSchoolId)) {
            mPresenter.requestMainPageData(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the picker so it is not left open when the fragment comes back.
        hideScrollerPickerView();
    }

    private void hideScrollerPickerView() {
        mStationScrollerPickerView.hide();
    }

    /**
     * Row adapter over the inherited mList; paging and empty-view behavior come from
     * StationBaseAdapter.
     */
    class CrowedSourceWaitListAdapter extends StationBaseAdapter<MBStationProxyOrderDTO> {

        public CrowedSourceWaitListAdapter(Context context, IStationAdapterCallback callback) {
            super(context, callback);
        }

        @Override
        protected View onBindItemViewHolder(int position, View convertView, ViewGroup parent) {
            Object item = getItem(position);
            // A null item returns convertView unchanged, which may itself be null.
            if (item == null) {
                return convertView;
            }
            if (item instanceof MBStationProxyOrderDTO) {
                MBStationProxyOrderDTO ticket = (MBStationProxyOrderDTO) item;

                STProxyOrderListItemView view = null;
                // Recycled rows are reused only if they are order item views; otherwise a new one
                // is created. Each bind attaches the shared grab listener.
                if (convertView != null && convertView instanceof STProxyOrderListItemView) {
                    view = (STProxyOrderListItemView) convertView;
                } else {
                    view = new STProxyOrderListItemView(parent.getContext());
                    convertView = view;
                }
                view.setValue(ticket, position);
                view.setListener(mRobButtonClickListener);
            }

            return convertView;
        }

        public void bindData(List<MBStationProxyOrderDTO> list) {
            // Keeps the passed list reference rather than a copy, so removeItemByKey changes the
            // caller's list.
            this.mList = list;
            notifyDataSetChanged();
        }

        public void removeItemByKey(String proxyOrderCode) {
            // Blank codes and empty lists are ignored. The loop removes only the first matching
            // row and breaks right away, because continuing a for-each after removing from the
            // list would throw a ConcurrentModificationException.
            if (!StringUtil.isNotBlank(proxyOrderCode) || mList.isEmpty()) {
                return;
            }

            for (MBStationProxyOrderDTO dto : mList) {
                if (proxyOrderCode.equals(dto.proxyOrderCode)) {
                    mList.remove(dto);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * 抢单点击的事件处理
     */
    private OnClickListener mRobButtonClickListener = new OnClickListener() {
        // An unregistered user gets the register dialog. A registered user at or over the cap gets
        // the limit dialog; for example, with a cap of 50 and 50 unfinished orders, the limit
        // dialog shows. Otherwise the tapped button is remembered for the confirm dialog.
        @Override
        public void onClick(View view) {
            hideScrollerPickerView();
            MilavanStatistics.updateSpmUrl("a312p.7940542");
            MilavanStatistics.ctrlClick("Grabsingle");
            if (mPresenter.isRegisterIntrust()) {
                if (mPresenter.getUnFinishedServingOrderCount() >= MAX_ORDER_NUMBER) {
                    showWorkingOrderCountLimitDialog();
                    return;
                }
                mClickedRobButton = (Button) view;
                showRobConfirmDialog();
            } else {
                showRegisteKnightDialog();
            }
        }
    };

    /**
     * 单量超出上线时的提示对话框
     */
    private void showWorkingOrderCountLimitDialog() {
        // Built once, so the title keeps the cap value from the first time it was shown.
        if (mTakeOrderNumberLimitDialog == null) {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.st_crowsource_working_order_count_limit_dialog, null);

            Button cancelBtn = (Button) contentView.findViewById(R.id.st_crowd_source_order_count_limit_dialog_cancel);
            TextView titleTextView = (TextView) contentView.findViewById(R.id.st_crowd_source_order_count_limit_dialog_title);
            String maxOrderNum = String.format(getActivity().getResources().getString(R.string.st_crowdsource_waitWork_dialog_orderout), MAX_ORDER_NUMBER);
            titleTextView.setText(maxOrderNum);

            cancelBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mTakeOrderNumberLimitDialog != null) {
                        mTakeOrderNumberLimitDialog.dismiss();
                    }
                }
            });

            mTakeOrderNumberLimitDialog = new Dialog(getActivity(), R.style.default_notice_dialog);
            mTakeOrderNumberLimitDialog.setContentView(contentView);
        }
        mTakeOrderNumberLimitDialog.show();
    }

    /**
     * 抢单确认提示的对话框
     */
    private void showRobConfirmDialog() {
        MilavanStatistics.ctrlClick("CNCrowdGrabsingleprompt");
        if (mTakeOrderConfirmDialog == null) {
            // Index 1 is the second added button, the confirm one. It takes the order whose code
            // is in the remembered button's proxycode tag and shows the grabbing label;
            // robTicketResult later removes the row or restores the label.
            mTakeOrderConfirmDialog = new NoticeDialog(getActivity(), new NoticeDialog.NoticeDialogListener() {
                @Override
                public void onClick(View view, int index) {
                    String btnTitle = "取消";
                    if (index == 1) { // 确认抢单
                        btnTitle = "确认";
                        mPresenter.takeProxyOrder(String.valueOf(mClickedRobButton.getTag(R.id.proxycode)));
                        mClickedRobButton.setText(getResources().getString(R.string.crowdsource_waitwork_robing));
                    }
                    MilavanStatistics.ctrlClick("Grabsingleprompt_button", "button", btnTitle);
                }
            });
            mTakeOrderConfirmDialog.setNotice("", getResources().getString(R.string.st_crowd_source_take_order_confirm_dialog_text));
            mTakeOrderConfirmDialog.setNoticeTextHeight(DisplayUtil.dp2px(getActivity(), 100));
            mTakeOrderConfirmDialog.setNoticeTextGravity(Gravity.CENTER);
            mTakeOrderConfirmDialog.addNoticeButton("取消");
            mTakeOrderConfirmDialog.addNoticeButton("确认");
        }
        mTakeOrderConfirmDialog.show();
    }

    /**
     * 未注册的提示对话框
     */
    private void showRegisteKnightDialog() {
        MilavanStatistics.ctrlClick("Page_CNCrowdGuideregistration");
        if (mRegisteKnightDialog == null) {
            // Confirming shows a progress mask and asks the presenter for qualification;
            // examineResult hides the mask and opens the returned page.
            mRegisteKnightDialog = new NoticeDialog(getActivity(), new NoticeDialog.NoticeDialogListener() {
                @Override
                public void onClick(View view, int index) {
                    String btnTitle = "取消";
                    if (index == 1) {
                        btnTitle = "成为包裹侠";
                        showProgressMask(true);
                        mPresenter.getExamineResult();
                    }
                    MilavanStatistics.ctrlClick("Registeredpackagesuperman_button", "button", btnTitle);
                }
            });
            mRegisteKnightDialog.setNotice("", getResources().getString(R.string.st_crowd_source_registe_knight_dialog_text));
            mRegisteKnightDialog.setNoticeTextHeight(DisplayUtil.dp2px(getActivity(), 100));
            mRegisteKnightDialog.setNoticeTextGravity(Gravity.CENTER);
            mRegisteKnightDialog.addNoticeButton("取消");
            mRegisteKnightDialog.addNoticeButton("成为包裹侠");
        }
        mRegisteKnightDialog.show();
    }

    /**
     * 显示排序pop
     */
    private void showOrderSortPopupWindow() {
        // The listener is created once and keeps the list and labels from the first call. Later
        // calls build a new list with the same resource strings, so a selected position still maps
        // to the same label: time gives sort 0, money gives sort 1.
        final String sortTime = getResources().getString(R.string.st_proxyorder_query_sort_time);
        final String sortMoney = getResources().getString(R.string.st_proxyorder_query_sort_money);
        final List<String> data = new ArrayList<String>();

        data.add(sortTime);
        data.add(sortMoney);
        if (mOrderSortPopWindow == null) {
            mOrderSortPopWindow = new StationProxyOrderFilterPopWindow(getActivity());
            mOrderSortPopWindow.setWidth(getResources().getDimensionPixelSize(R.dimen.st_station_proxy_order_select_query_type_width));
            mOrderSortPopWindow.setListener(new StationProxyOrderFilterPopWindow.OnItemSelectListener() {
                @Override
                public void onItemSelected(View view, int position) {
                    Object positionTag = data.get(position);
                    String selectedName = positionTag.toString();
                    mOrderSortView.setText(selectedName);
                    if (sortTime.equals(selectedName)) {
                        mPresenter.setOrderSortType(0);
                    } else if (sortMoney.equals(selectedName)) {
                        mPresenter.setOrderSortType(1);
                    }
                }
            });
        }
        mOrderSortPopWindow.setData(data);
        mOrderSortPopWindow.showAsDropDown(mOrderSortView, DisplayUtil.dp2px(getActivity(), -45),
                DisplayUtil.dp2px(getActivity(), -5));
    }

    /**
     * 显示筛选pop
     */
    private void showTypeFilterPopupWindow() {

        // As with sorting, the listener keeps the first call's list and labels. The labels map all
        // to type 0, express to 1 and the other kind to 2.
        final String typeAllStr = getResources().getString(R.string.st_proxyorder_query_type_all);
        final String typeExpressStr = getResources().getString(R.string.st_proxyorder_query_type_express);
        final String typePaotuiStr = getResources().getString(R.string.st_proxyorder_query_type_paotui);
        final List<String> data = new ArrayList<String>();

        data.add(typeAllStr);
        data.add(typeExpressStr);
        data.add(typePaotuiStr);
        if (mFilterPopWindow == null) {
            mFilterPopWindow = new StationProxyOrderFilterPopWindow(getActivity());
            mFilterPopWindow.setWidth(getResources().getDimensionPixelSize(R.dimen.st_station_proxy_order_select_query_type_width));
            mFilterPopWindow.setListener(new StationProxyOrderFilterPopWindow.OnItemSelectListener() {
                @Override
                public void onItemSelected(View view, int position) {
                    Object positionTag = data.get(position);
                    String selectedName = positionTag.toString();
                    mOrderTypeFilterView.setText(selectedName);
                    if (typeAllStr.equals(selectedName)) {
                        mPresenter.setQueryOrderType(0);
                    } else if (typeExpressStr.equals(selectedName)) {
                        mPresenter.setQueryOrderType(1);
                    } else if (typePaotuiStr.equals(selectedName)) {
                        mPresenter.setQueryOrderType(2);
                    }
                }
            });
        }
        mFilterPopWindow.setData(data);
        mFilterPopWindow.showAsDropDown(mOrderTypeFilterView, DisplayUtil.dp2px(getActivity(), -45),
                DisplayUtil.dp2px(getActivity(), -5));
    }

    /**
     * 根据空页面展示内容的不同，进行UI调整
     * 1、未开通骑手模式的学校
     * 2、开通的学校 ，但没有抢单信息
     */
    private void updateEmptyViewUI(boolean rutrustSchool) {
        // The empty view fills the screen below the header: screen height minus the header's
        // measured height minus the status bar. For example, 1920 - 600 - 72 = 1248px. Existing
        // params are reused and only their height is changed.
        int headViewHeight = mInflaterHeadView.getMeasuredHeight();
        int listHeaderHeight = (int) (SystemUtil.getScreenHeight(getActivity()) - headViewHeight - StatusBarHelper.getStatusBarHeight(getActivity()));
        AbsListView.LayoutParams listViewlayoutParams = (AbsListView.LayoutParams) mEmptyResultView.getLayoutParams();
        if (listViewlayoutParams == null) {
            listViewlayoutParams = new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, listHeaderHeight);
        } else {
            listViewlayoutParams.height = listHeaderHeight;
        }
        mEmptyResultView.setLayoutParams(listViewlayoutParams);

        // For an open school the suggest button is hidden and its listener cleared. Otherwise the
        // button is shown with a listener that asks the presenter to suggest opening the school,
        // the create buttons are disabled and the menu is hidden until the next non-null order
        // result.
        if (rutrustSchool) { // 骑手已开通
            mEmptyViewSugguestOpen.setVisibility(View.GONE);
            mEmptyViewImage.setImageResource(R.drawable.st_bd_icon_package_empty);
            mEmptyViewText.setText(R.string.st_proxyorder_homepage_empty_text);
            mEmptyViewSugguestOpen.setOnClickListener(null);
        } else { // 骑手未开通：显示建议开通按钮
            mEmptyViewSugguestOpen.setVisibility(View.VISIBLE);
            mEmptyViewImage.setImageResource(R.drawable.st_bd_icon_package_empty_error);
            mEmptyViewText.setText(R.string.st_proxyorder_homepage_empty_text_school_unsupport);
            mEmptyViewSugguestOpen.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    MilavanStatistics.ctrlClick("detail_openservice");
                    mPresenter.sugguestSchoolProxyOpen();
                }
            });

            mGetPackageHelpBtn.setEnabled(false);
            mPaotuiHelpBtn.setEnabled(false);
            mTopBar.getMenuBtn().setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Lets the presenter release its view binding once the fragment's view is gone.
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.destoryView();
        }
    }
}
