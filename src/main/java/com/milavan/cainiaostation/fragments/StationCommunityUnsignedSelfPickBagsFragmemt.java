/*
 * Shows a station's self-pickup parcels awaiting collection in a paged, pull-to-refresh list,
 * topped by a header of pickup-permission bars. onCreateView reads the station id and creates the
 * presenter; onViewCreated then finds the views, wires the refresh handler and adapter, and asks
 * the presenter to reset the unread count. The presenter answers through the view callbacks:
 * swapData passes a page of orders, marked by arrival day, to the adapter; updateHeadButton
 * toggles the permission bars; setListEnd, setListError and pullRefreshComplete update paging
 * state. Refresh, load-more and error rollback all share pageIndex.
 */
package com.milavan.cainiaostation.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.adapter.StationSelfPickBagsListAdapterStation;
import com.milavan.cainiaostation.activitys.adapter.base.IStationAdapterCallback;
import com.milavan.cainiaostation.activitys.presenter.impl.UnsignedSelfPickBagsPresentImpl;
import com.milavan.cainiaostation.activitys.view.IUnsignedSelfPickBagsView;
import com.milavan.cainiaostation.net.domain.MBStationOrderDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.MBTakeOrderPageDTO;
import com.milavan.cainiaostation.view.STEmptyView;
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.base.BaseStationFragment;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.DateUtils;
import com.milavan.commonsharelibrary.utils.SystemUtil;
import com.milavan.commonsharelibrary.utils.ToastUtil;
import com.milavan.wireless.uikit.view.feature.PtrBirdFrameLayout;
import com.milavan.wireless.uikit.view.feature.bird.pullrefresh.PtrFrameLayout;

import java.util.List;

import unnamed.UserManager;
import unnamed.LoginState;
import unnamed.ContentPullChecker;
import unnamed.PtrRefreshHandler;

/**
 * @Description: 自提柜待取快递
 */
public class StationCommunityUnsignedSelfPickBagsFragmemt extends BaseStationFragment implements View.OnClickListener ,IStationAdapterCallback , IUnsignedSelfPickBagsView {
    private long stationId; //驿站id
    private boolean isShowScan = false; //默认未开启扫码权限

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments stationId stays 0 and is still sent with every presenter request.
        if (getArguments() != null) {
            stationId = getArguments().getLong("stationId");
        }
        // The presenter is created here, so getMtopBusiness returns null until onCreateView has
        // run.
        mPresenter = new UnsignedSelfPickBagsPresentImpl(this, getActivity());
        View view = inflater.inflate(R.layout.st_unsigned_self_pick_bags_fragment,container,false);
        setPageName("Page_CNStationPackagelist");
        setSpmCntValue("a312p.8276089");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private UnsignedSelfPickBagsPresentImpl mPresenter;
    ListView listView;
    PtrBirdFrameLayout mPtrFrameLayout;
    STEmptyView listEmptyView;
    public StationSelfPickBagsListAdapterStation adapter;
    /**
     * Starts at 0, but every refresh sets it to 1 before requesting; after a refresh, one
     * onLoadNewPage makes it 2 and requests the second page of pageSize (20) orders.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    private boolean canScanPick, canScanCheck, authorizePick; // 是否具备扫描权限、校验权限、授权
    // 自提取件权限头部--从上到下，view依次为顶部规则，扫包裹栏、扫二维码栏、授权栏
    private LinearLayout scanAndCompetenceLayout, scanPackageLayout, qrcodeLayout, smsCompetenceLayout;

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return mPresenter == null ? null : mPresenter.getBusiness();
    }

    @Override
    public BaseImpl getPresenter() {
        return mPresenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findViews must run before initUI, which uses listView, mPtrFrameLayout and
        // listEmptyView.
        findViews();
        initUI();

        mPresenter.resetUnreadSelfPickBagsNumber();
    }

    private void findViews() {
        listView = (ListView) getView().findViewById(R.id.listView_unsigned_selfpickbags);
        View mHeaderView_unsigned_selfpickbags = getActivity().getLayoutInflater().inflate(R.layout.st_unsigned_self_pick_bags_fragment_headview, listView, false);
        // The header is added with no data object and is not selectable.
        listView.addHeaderView(mHeaderView_unsigned_selfpickbags, null, false);
        scanAndCompetenceLayout = (LinearLayout) getView().findViewById(R.id.st_scan_and_competence_layout);
        scanPackageLayout = (LinearLayout) getView().findViewById(R.id.st_rl_scan_package_layout);
        qrcodeLayout = (LinearLayout) getView().findViewById(R.id.st_rl_qrcode_layout);
        smsCompetenceLayout = (LinearLayout) getView().findViewById(R.id.st_rl_sms_competence_layout);
        listEmptyView = (STEmptyView) getView().findViewById(R.id.self_pick_bags_empty);
        mPtrFrameLayout = (PtrBirdFrameLayout) getView().findViewById(R.id.ptr_frame_layout);
        scanPackageLayout.setOnClickListener(this);
        qrcodeLayout.setOnClickListener(this);
        smsCompetenceLayout.setOnClickListener(this);
    }

    /**
     * Reloads from page 1 and disables the adapter's buttons; pullRefreshComplete enables them
     * again once the presenter finishes.
     */
    public void updateList() {
        pageIndex = 1;
        mPresenter.communityReset(stationId, 1, pageIndex, pageSize);
        adapter.setButtonStat(false);
        mProgressDialog.showDialog();
    }

    private void initUI() {

        // A pull starts a refresh only when ContentPullChecker reports that listView can be pulled
        // down.
        mPtrFrameLayout.setPtrHandler(new PtrRefreshHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return ContentPullChecker.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Same reset as updateList, but without the progress dialog.
                pageIndex = 1;
                mPresenter.communityReset(stationId, 1, pageIndex, pageSize);
                adapter.setButtonStat(false);
            }
        });
        adapter = new StationSelfPickBagsListAdapterStation(getActivity(), true, this);
        listView.setAdapter(adapter);
        // Besides the callback passed to its constructor, the adapter also gets a direct reference
        // to this fragment.
        adapter.setmUnsignedSelfPickBagsFragmemt(this);

        listEmptyView.setText(R.string.empty_self_pick);
        listEmptyView.setImageResurce(R.drawable.st_common_not_network);

        // If the user is not logged in, login is started with a null argument; nothing is fetched
        // here.
        if(!LoginState.isLogin()) {
            UserManager.getInstance().login(null);
        }
    }


    @Override
    public void onLoadNewPage() {
        // Offline, pageIndex is not advanced; the list is hidden and the empty view shows the
        // no-network image instead.
        if (SystemUtil.isNetworkConnected(getActivity())) {
            pageIndex += 1;
            mPresenter.obtainStationOrders(stationId, 1, pageIndex, pageSize);
        } else {
            listView.setVisibility(View.GONE);
            listEmptyView.setVisibility(View.VISIBLE);
            listEmptyView.setText(R.string.empty_self_pick);
            listEmptyView.setImageResurce(R.drawable.st_common_not_network);
        }
    }

    @Override
    public void swapData(List<MBStationOrderDTO> dtoList, boolean isCachedData) {
        // The empty view is hidden only when the page has orders, while the list is always made
        // visible, so an empty page keeps the empty view's earlier visibility.
        if (dtoList != null && dtoList.size() > 0) {
            listEmptyView.setVisibility(View.GONE);
        }
        listView.setVisibility(View.VISIBLE);
        // groupData changes the orders in place and returns the same list.
        dtoList = groupData(dtoList);
        adapter.bindData(dtoList, isCachedData);
    }

    /**
     * 今天到达的待取件，对外部展示------今天用户具体的天没有意义，对外显示即可
     * 以前天到达的待取件，对外部展示------以前的用户需要知道，何时什么天到达的
     */
    private List<MBStationOrderDTO> groupData(List<MBStationOrderDTO> dtoList) {
        // Sets isGroup true on each order that should carry a day header, comparing each arrival
        // day formatted as yyyyMMdd with DateUtils.getNowTime() and with the last headed day in
        // before. For days today, today, D1, D1, D2 the flags come out true, false, true, false,
        // true. An order for today that comes after any headed order gets false. An order with no
        // arrival time keeps its old flag and leaves before unchanged.
        int todayLabel = 0;
        String before = "";
        for (MBStationOrderDTO MBStationOrderDTO : dtoList) {
            if (MBStationOrderDTO.getGmtArrived() != null) {
                String today = DateUtils.format(
                        MBStationOrderDTO.getGmtArrived(), "yyyyMMdd");
                if (DateUtils.getNowTime().equals(today) && todayLabel == 0) {//判断第一次出现今天这个日期，在是第一次
                    MBStationOrderDTO.setIsGroup(true);
                    before = today;
                    todayLabel++;
                } else if (DateUtils.getNowTime().equals(today)
                        && todayLabel > 0) {//第二次以上出现的同样是今天的
                    MBStationOrderDTO.setIsGroup(false);
                } else if (!DateUtils.getNowTime().equals(today)
                        && todayLabel == 0) {
                    MBStationOrderDTO.setIsGroup(true);
                    before = today;
                    todayLabel++;
                } else if (!DateUtils.getNowTime().equals(today)
                        && todayLabel > 0) {
                    if (today.equals(before)) {//今天以前的同一天，不用显示日期头部
                        MBStationOrderDTO.setIsGroup(false);
                    } else if (!today.equals(before)) {//如果两个不同的天就要显示时间在这里
                        MBStationOrderDTO.setIsGroup(true);
                        before = today;
                    }
                }
            }
        }
        return dtoList;
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }


    //更新自提快递的权限
    @Override
    public void updateHeadButton(MBTakeOrderPageDTO takeOrderPageDTO) {
        // A null DTO leaves the earlier permissions and bar visibility as they were.
        if (takeOrderPageDTO != null) {
            canScanPick = takeOrderPageDTO.isCanScanPick();
            canScanCheck = takeOrderPageDTO.isCanScanCheck();
            authorizePick = takeOrderPageDTO.isAuthorizePick();
            //三种权限都未开通时隐藏权限顶部
            if (!canScanCheck && !canScanPick && !authorizePick) {
                scanAndCompetenceLayout.setVisibility(View.GONE);
                // Only with the permission header hidden is listEmptyView bound as the list's
                // empty view; when any bar shows, the binding is removed.
                listView.setEmptyView(listEmptyView);
            } else {
                scanAndCompetenceLayout.setVisibility(View.VISIBLE);
                listView.setEmptyView(null);
            }
            scanPackageLayout.setVisibility(canScanPick ? View.VISIBLE : View.GONE); // 设置扫描快递权限栏
            qrcodeLayout.setVisibility(canScanCheck ? View.VISIBLE : View.GONE); // 设置扫描二维码权限
            smsCompetenceLayout.setVisibility(authorizePick ? View.VISIBLE : View.GONE); // 设置是否授权
        }
    }

    @Override
    public void setListEnd(boolean isEnd) {
        adapter.setIsEnd(isEnd);
    }

    @Override
    public void setListError(boolean isError) {
        // A failed next page is asked for again on retry instead of being skipped.
        if (isError && pageIndex > 1) {
            // After a failed request for page 3, pageIndex goes back to 2, so the next
            // onLoadNewPage requests page 3 again; it never drops below 1.
            pageIndex--;
        }
        adapter.setIsError(isError);
    }

    @Override
    public void pullRefreshComplete() {
        // Ends the pull animation, hides the progress mask and re-enables the buttons that a
        // refresh disabled.
        mPtrFrameLayout.refreshComplete();
        showProgressMask(false);
        adapter.setButtonStat(true);
    }

    @Override
    public void onFetchStationPackage(boolean isSuccess, String msg) {
        // msg is shown whatever isSuccess is.
        ToastUtil.show(getActivity(), msg);
    }

    @Override
    public void onClick(View view) {
        // Each permission bar opens its own router URI; clicks on any other view id do nothing.
        int id = view.getId();
        if (id == R.id.st_rl_scan_package_layout) {//扫描包裹权限
            YzRouter.from(getActivity()).toUri("http://router.example/huoyan");
        } else if (id == R.id.st_rl_qrcode_layout) {//一维码扫描权限
            YzRouter.from(getActivity()).toUri("guoguo://go/stationBarcode");
        } else if (id == R.id.st_rl_sms_competence_layout) {//短信取件权限
            YzRouter.from(getActivity()).toUri("guoguo://go/stationAuthorizefriend");
        }
    }
}
