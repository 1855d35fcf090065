/*
 * Fragment that lists the self-pickup orders not yet signed for, grouped under arrival-date
 * headers, with optional scan, QR-code and authorization shortcuts above the list. The presenter
 * is created in onCreateView; onViewCreated then looks up views, builds the adapter and clears the
 * unread count through the presenter. The presenter then calls back into the view methods:
 * swapData delivers rows, updateHeadButton sets the shortcuts, setListEnd and setListError set
 * adapter flags, and pullRefreshComplete ends a refresh. A refresh, whether pulled or started
 * through updateList, disables the adapter's buttons until pullRefreshComplete turns them back on.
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

import unnamed.AccountManager;
import unnamed.LoginUtils;
import unnamed.PullContentUtils;
import unnamed.PullRefreshHandler;

/**
 * 自提Fragment
 */
public class StationUnsignedSelfPickBagsFragmemt extends BaseStationFragment
        implements View.OnClickListener, IStationAdapterCallback, IUnsignedSelfPickBagsView {

    /**
     * Created in onCreateView, so it is null before the view exists; getMtopBusiness checks for
     * that.
     */
    private UnsignedSelfPickBagsPresentImpl mPresenter;
    private LinearLayout scanAndCompetenceLayout;
    private LinearLayout scanPackageLayout;
    private LinearLayout qrcodeLayout;
    private LinearLayout smsCompetenceLayout;
    /**
     * Built in initUI, so updateList and the presenter callbacks need onViewCreated to have run
     * first.
     */
    public StationSelfPickBagsListAdapterStation adapter;
    ListView listView;
    STEmptyView listEmptyView;
    PtrBirdFrameLayout mPtrFrameLayout;

    /**
     * Permissions copied from the latest non-null page model in updateHeadButton; each one decides
     * whether its shortcut layout is shown.
     */
    private boolean canScanPick;
    private boolean canScanCheck;
    private boolean authorizePick;

    private boolean isShowScan = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPresenter = new UnsignedSelfPickBagsPresentImpl(this, getActivity());
        return inflater.inflate(R.layout.st_unsigned_self_pick_bags_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        // Returns null instead of throwing when called before onCreateView has created the
        // presenter.
        return mPresenter == null ? null : mPresenter.getBusiness();
    }

    @Override
    public BaseImpl getPresenter() {
        return mPresenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findViews must run before initUI, because initUI uses listView, listEmptyView and
        // mPtrFrameLayout.
        findViews();
        initUI();
        mPresenter.resetUnreadSelfPickBagsNumber();
    }

    private void findViews() {
        listView = (ListView) getView().findViewById(R.id.listView_unsigned_selfpickbags);

        View headView = getActivity().getLayoutInflater().inflate(R.layout.st_unsigned_self_pick_bags_fragment_headview, listView, false);
        // Passing false for isSelectable means taps on the header do not reach the list's item
        // click handling.
        listView.addHeaderView(headView, null, false);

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

    public void updateList() {
        // Also shows the progress dialog, and disables the adapter buttons until
        // pullRefreshComplete enables them again.
        mPresenter.reset();
        adapter.setButtonStat(false);
        mProgressDialog.showDialog();
    }

    private void initUI() {
        mPtrFrameLayout.setPtrHandler(new PullRefreshHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list content allows it, as judged by
                // PullContentUtils.
                return PullContentUtils.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                mPresenter.reset();
                // Buttons stay disabled while the presenter reloads; pullRefreshComplete turns
                // them back on.
                adapter.setButtonStat(false);
            }
        });
        adapter = new StationSelfPickBagsListAdapterStation(getActivity(), true, this);
        listView.setAdapter(adapter);
        adapter.setmUnsignedSelfPickBagsFragmemt(this);
        listEmptyView.setText(R.string.empty_self_pick);
        listEmptyView.setImageResurce(R.drawable.st_common_not_network);
        if (!LoginUtils.isLogin()) {
            AccountManager.getInstance().logout(null);
        }
    }

    @Override
    public void onLoadNewPage() {
        // With no network, no request is made; the list is hidden and the no-network empty view is
        // shown.
        if (SystemUtil.isNetworkConnected(getActivity())) {
            ((UnsignedSelfPickBagsPresentImpl) mPresenter).obtainStationOrders();
        } else {//如果没网络,隐藏列表并显示无网络的空视图
            listView.setVisibility(View.GONE);
            listEmptyView.setVisibility(View.VISIBLE);
            listEmptyView.setText(R.string.empty_self_pick);
            listEmptyView.setImageResurce(R.drawable.st_common_not_network);
        }
    }

    @Override
    public void swapData(List<MBStationOrderDTO> newData, boolean isCachedData) {
        // The empty view is hidden only when there are rows, but the list is shown in every case.
        if (newData != null && newData.size() > 0) {
            listEmptyView.setVisibility(View.GONE);
        }
        listView.setVisibility(View.VISIBLE);
        this.adapter.bindData(groupData(newData), isCachedData);
    }

    //按到站日期分组，标记每组的第一项为组头
    private List<MBStationOrderDTO> groupData(List<MBStationOrderDTO> stationOrderList) {
        String pre = "";
        String next = "";
        int isHeadGroup = 0;
        for (MBStationOrderDTO dto : stationOrderList) {
            if (dto.getGmtArrived() != null) {
                next = DateUtils.format(dto.getGmtArrived(), "yyyyMMdd");
                // The first dated row always starts a group, whether or not it is dated today.
                if(DateUtils.getNowTime().equals(next) && 0 == isHeadGroup){
                    dto.setIsGroup(true);
                    isHeadGroup++;
                }else if(DateUtils.getNowTime().equals(next) && isHeadGroup > 0){
                    dto.setIsGroup(false);
                    next = pre;
                }else if(!DateUtils.getNowTime().equals(next) && 0 == isHeadGroup){
                    dto.setIsGroup(true);
                    isHeadGroup++;
                }else if(!DateUtils.getNowTime().equals(next) && isHeadGroup > 0){
                    // Rows not dated today start a new group only when their date differs from the
                    // previous row's date.
                    if(next.equals(pre)){
                        dto.setIsGroup(false);
                        next = pre;
                    }else if(!next.equals(pre)){
                        dto.setIsGroup(true);
                    }
                }
            }
            pre = next;
        }
        return stationOrderList;
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateHeadButton(MBTakeOrderPageDTO model) {
        if (model != null) {
            canScanPick = model.isCanScanPick();
            canScanCheck = model.isCanScanCheck();
            authorizePick = model.isAuthorizePick();

            // With no shortcuts allowed, the header is hidden and the ListView itself switches to
            // listEmptyView when it has no rows. Otherwise the empty view is detached, so the list
            // stays visible.
            if (!canScanCheck && !canScanPick && !authorizePick) {
                scanAndCompetenceLayout.setVisibility(View.GONE);

                listView.setEmptyView(listEmptyView);
            } else {
                scanAndCompetenceLayout.setVisibility(View.VISIBLE);
                listView.setEmptyView(null);
            }

            scanPackageLayout.setVisibility(canScanPick ? View.VISIBLE : View.GONE);
            qrcodeLayout.setVisibility(canScanCheck ? View.VISIBLE : View.GONE);
            smsCompetenceLayout.setVisibility(authorizePick ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setListEnd(boolean bool) {
        adapter.setIsEnd(bool);
    }

    @Override
    public void setListError(boolean isError) {
        adapter.setIsError(isError);
    }

    @Override
    public void pullRefreshComplete() {
        mPtrFrameLayout.refreshComplete();
        showProgressMask(false);
        adapter.setButtonStat(true);
    }

    @Override
    public void onFetchStationPackage(boolean isSuccessful, String code) {
        // The text shown is the code string the presenter passes, whatever the outcome.
        ToastUtil.show(getActivity(), code);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each shortcut layout opens its own route through YzRouter; a click from any other view
        // does nothing.
        if (id == R.id.st_rl_scan_package_layout) {
            YzRouter.from(getActivity()).toUri("http://milavan.com/huoyan");

        } else if (id == R.id.st_rl_qrcode_layout) {
            YzRouter.from(getActivity()).toUri("guoguo://go/stationBarcode");
        } else if (id == R.id.st_rl_sms_competence_layout) {
            YzRouter.from(getActivity()).toUri("guoguo://go/stationAuthorizefriend");
        }
    }
}
