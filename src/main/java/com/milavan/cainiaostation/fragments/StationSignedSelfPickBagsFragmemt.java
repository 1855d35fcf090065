/*
 * Shows the signed self-pick parcel list in a pull-to-refresh ListView, with
 * SignedSelfPickBagsBusiness doing the loading. onCreateView creates that business with this
 * fragment as its view. onViewCreated finds the views and builds the adapter, which gets this
 * fragment as its callback. Results come back through swapData, setListEnd, setListError and
 * pullRefreshComplete. The container fragment reaches in through updateList and the public adapter
 * field.
 */
package com.milavan.cainiaostation.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.adapter.StationSelfPickBagsListAdapterStation;
import com.milavan.cainiaostation.activitys.adapter.base.IStationAdapterCallback;
import com.milavan.cainiaostation.activitys.view.ISignedSelfPickBagsView;
import com.milavan.cainiaostation.net.domain.MBStationOrderDTO;
import com.milavan.cainiaostation.net.request.SignedSelfPickBagsBusiness;
import com.milavan.cainiaostation.view.STEmptyView;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.base.BaseStationFragment;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.SystemUtil;
import com.milavan.wireless.uikit.view.feature.PtrBirdFrameLayout;
import com.milavan.wireless.uikit.view.feature.bird.pullrefresh.PtrFrameLayout;

import java.util.List;

import unnamed.UserManager;
import unnamed.LoginHelper;
import unnamed.PtrContentHelper;
import unnamed.PtrHandler;

public class StationSignedSelfPickBagsFragmemt extends BaseStationFragment implements IStationAdapterCallback, ISignedSelfPickBagsView {
    ListView listView;
    PtrBirdFrameLayout mPtrFrameLayout;
    STEmptyView listEmptyView;

    /**
     * Null until initUI runs. The container checks it for null before calling updateList.
     */
    public StationSelfPickBagsListAdapterStation adapter;

    private SignedSelfPickBagsBusiness mSignedSelfPickBagsBusiness = null;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mSignedSelfPickBagsBusiness = new SignedSelfPickBagsBusiness(this, this.getActivity());
        View rootView = inflater.inflate(R.layout.st_signed_self_pick_bags_fragment, container, false);
        this.setPageName("Page_CNSignedSelfPickBagsActivity");
        this.setSpmCntValue("a312p.8096579");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.findViews();
        this.initUI();
    }

    private void findViews() {
        this.listEmptyView = (STEmptyView) getView().findViewById(R.id.self_pick_bags_empty);
        this.listView = (ListView) getView().findViewById(R.id.listView_signed_selfpickbags);
        this.mPtrFrameLayout = (PtrBirdFrameLayout) getView().findViewById(R.id.ptr_frame_layout);
    }

    /**
     * Starts a reload by resetting the business paging, disabling the row buttons and showing the
     * progress dialog. pullRefreshComplete reverses the last two steps. Requires onViewCreated to
     * have run, since adapter is set in initUI.
     */
    public void updateList() {
        mSignedSelfPickBagsBusiness.reset();
        adapter.setButtonStat(false);
        mProgressDialog.showDialog();
    }

    private void initUI() {
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is judged against listView itself rather than the content view the
                // frame passes in.
                return PtrContentHelper.checkContentCanBePulledDown(frame, StationSignedSelfPickBagsFragmemt.this.listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull resets paging and clears the adapter with false, unlike setListError,
                // which uses true. Buttons stay disabled until pullRefreshComplete.
                mSignedSelfPickBagsBusiness.reset();
                StationSignedSelfPickBagsFragmemt.this.adapter.reset(false);
                StationSignedSelfPickBagsFragmemt.this.adapter.setButtonStat(false);
            }

        });
        this.adapter = new StationSelfPickBagsListAdapterStation(this.getActivity(), false, this);
        this.listView.setAdapter(this.adapter);
        this.listEmptyView.setText(R.string.empty_self_pick);
        this.listEmptyView.setImageResurce(R.drawable.st_common_not_network);
        // Once set, the ListView shows listEmptyView by itself whenever the adapter has no rows.
        this.listView.setEmptyView(this.listEmptyView);
        if (LoginHelper.isLogin()) {
            // The user data is refreshed only for a logged-in user.
            UserManager.getInstance().refresh(null);
        }
    }

    @Override
    public void onLoadNewPage() {
        // Only a connected device sends a request. Offline, the list is hidden and the no-network
        // empty view is shown instead.
        if (SystemUtil.isNetworkConnected(this.getActivity())) {
            mSignedSelfPickBagsBusiness.obtainStationOrders();
            return;
        }
        this.listView.setVisibility(View.GONE);
        this.listEmptyView.setVisibility(View.VISIBLE);
        this.listEmptyView.setText(R.string.empty_self_pick);
        this.listEmptyView.setImageResurce(R.drawable.st_common_not_network);
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }


    @Override
    public void pullRefreshComplete() {
        adapter.setButtonStat(true);
        mProgressDialog.dismissDialog();
        this.mPtrFrameLayout.refreshComplete();
    }

    @Override
    public void swapData(List<MBStationOrderDTO> orders, boolean isCachedData) {
        // Null or empty orders leave the empty view's visibility as it was, while the list is made
        // visible in every case.
        if (orders != null && orders.size() > 0) {
            this.listEmptyView.setVisibility(View.GONE);
        }
        this.listView.setVisibility(View.VISIBLE);
        this.adapter.bindData(orders, isCachedData);
    }

    @Override
    public void setListError(boolean error) {
        // reset clears the error flag, so it runs first; otherwise the list would ask again at once.
        this.adapter.reset(true);
        this.adapter.setIsError(error);
        // The list is hidden explicitly, so the empty view shows even if the adapter still holds
        // rows.
        this.listView.setVisibility(View.GONE);
        this.listEmptyView.setVisibility(View.VISIBLE);
        this.listEmptyView.setText(R.string.empty_self_pick);
        this.listEmptyView.setImageResurce(R.drawable.st_common_not_network);
    }

    @Override
    public void setListEnd(boolean isEnd) {
        this.adapter.setIsEnd(isEnd);
    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return mSignedSelfPickBagsBusiness;
    }

    @Override
    public BaseImpl getPresenter() {
        return null;
    }
}
