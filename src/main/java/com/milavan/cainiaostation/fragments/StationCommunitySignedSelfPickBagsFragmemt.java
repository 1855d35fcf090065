/*
 * Shows a list of station orders (MBStationOrderDTO) with pull-to-refresh, fed by
 * SignedSelfPickBagsBusiness. onCreateView creates the business with this fragment as its view.
 * The business reports back through swapData, setListError, setListEnd, notifyDataChanged and
 * pullRefreshComplete. onLoadNewPage, the callback given to the adapter, asks the business for
 * orders while the network is connected. A pull or updateList resets the business and disables the
 * adapter's buttons, and pullRefreshComplete re-enables them and closes both progress indicators.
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

import unnamed.aku;
import unnamed.akw;
import unnamed.bij;
import unnamed.bik;

public class StationCommunitySignedSelfPickBagsFragmemt extends BaseStationFragment
        implements IStationAdapterCallback, ISignedSelfPickBagsView {
    ListView listView;

    public StationSelfPickBagsListAdapterStation adapter;

    STEmptyView listEmptyView;

    PtrBirdFrameLayout mPtrFrameLayout;

    /**
     * Created in onCreateView. Until then getMtopBusiness returns null, and updateList or a pull
     * would fail on it.
     */
    private SignedSelfPickBagsBusiness mSignedSelfPickBagsBusiness = null;

    public StationCommunitySignedSelfPickBagsFragmemt() {

    }

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Created before inflating, so it exists by the time initUI installs the refresh handler
        // that uses it.
        mSignedSelfPickBagsBusiness = new SignedSelfPickBagsBusiness(this, getActivity());
        View view = inflater.inflate(R.layout.st_signed_self_pick_bags_fragment, container,
                false);
        setPageName(StationCommunitySignedSelfPickBagsFragmemt.class.getName());
        return view;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews();
        initUI();
    }

    private void findViews() {
        listEmptyView = (STEmptyView) getView().findViewById(R.id.self_pick_bags_empty);
        listView = (ListView) getView().findViewById(R.id.listView_signed_selfpickbags);
        mPtrFrameLayout = (PtrBirdFrameLayout) getView().findViewById(R.id.ptr_frame_layout);
    }

    /**
     * Requests nothing directly; it only resets state and shows the progress dialog. The dialog
     * stays open until pullRefreshComplete dismisses it.
     */
    public void updateList() {
        mSignedSelfPickBagsBusiness.reset();
        adapter.setButtonStat(false);
        mProgressDialog.showDialog();
    }

    private void initUI() {
        mPtrFrameLayout.setPtrHandler(new bik() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                return bij.checkContentCanBePulledDown(ptrFrameLayout,
                        listView, header);
            }

            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                mSignedSelfPickBagsBusiness.reset();
                // The pull resets the adapter with false, while setListError resets it with true.
                // The buttons stay disabled until pullRefreshComplete.
                adapter.reset(false);
                adapter.setButtonStat(false);
            }
        });
        // The adapter is built after the refresh handler is installed but before any callback
        // could reach it. It receives this fragment as its IStationAdapterCallback.
        adapter = new StationSelfPickBagsListAdapterStation(getActivity(), false, this);
        listView.setAdapter(adapter);
        listEmptyView.setText(R.string.empty_self_pick);
        listEmptyView.setImageResurce(R.drawable.st_common_not_network);
        listView.setEmptyView(listEmptyView);
        if (akw.isLogin()) {
            aku.a().a(null);
        }
    }

    @Override
    public void onLoadNewPage() {
        // When offline nothing is requested, and the list is hidden behind the no-network empty
        // view.
        if (SystemUtil.isNetworkConnected(getActivity())) {
            mSignedSelfPickBagsBusiness.obtainStationOrders();
        } else {
            listView.setVisibility(View.GONE);
            listEmptyView.setVisibility(View.VISIBLE);
            listEmptyView.setText(R.string.empty_self_pick);
            listEmptyView.setImageResurce(R.drawable.st_common_not_network);
        }
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void pullRefreshComplete() {
        adapter.setButtonStat(true);
        // Called after both a pull and updateList, so it closes the progress dialog and the pull
        // header together.
        mProgressDialog.dismissDialog();
        mPtrFrameLayout.refreshComplete();
    }

    @Override
    public void swapData(List<MBStationOrderDTO> dataList, boolean isCache) {
        // The if has no braces, so only hiding the empty view depends on non-empty data. The list
        // is made visible in every case, and null or empty data still reaches the adapter.
        if (dataList != null && dataList.size() > 0)
            listEmptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        adapter.bindData(dataList, isCache);
    }

    @Override
    public void setListError(boolean isError) {
        // The list is hidden and the empty view shown whatever the value of isError.
        // reset clears the error flag, so it runs first; otherwise the list would ask again at once.
        adapter.reset(true);
        adapter.setIsError(isError);
        listView.setVisibility(View.GONE);
        listEmptyView.setVisibility(View.VISIBLE);
        listEmptyView.setText(R.string.empty_self_pick);
        listEmptyView.setImageResurce(R.drawable.st_common_not_network);
    }

    @Override
    public void setListEnd(boolean isEnd) {
        adapter.setIsEnd(isEnd);
    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return mSignedSelfPickBagsBusiness;
    }

    @Override
    public BaseImpl getPresenter() {
        // This fragment has no presenter; its network work goes through the business object that
        // getMtopBusiness returns.
        return null;
    }
}
