/*
 * Lists proxy users in a paged pull-to-refresh list; tapping one returns its name and id to the
 * calling activity with RESULT_OK and closes it. The business object made in onCreateView fetches
 * pages and reports back through swapData, setListEnd, setListError and pullRefreshComplete.
 * onLoadNewPage, the callback handed to the adapter, asks for the next page, or shows a no-network
 * state when offline. findViews uses getView, so it must run from onViewCreated, before initUI and
 * setListener, which use the views it finds.
 */
package com.milavan.cainiaostation.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.adapter.EntrustAtBaoguoxiaListAdapter;
import com.milavan.cainiaostation.activitys.adapter.base.IStationAdapterCallback;
import com.milavan.cainiaostation.activitys.view.IAtBaoguoxiaView;
import com.milavan.cainiaostation.net.domain.ProxyUserDO;
import com.milavan.cainiaostation.net.request.EntrustOrderATBaoguoxiaBusiness;
import com.milavan.cainiaostation.view.STEmptyView;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.base.BaseStationFragment;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.SystemUtil;
import com.milavan.wireless.uikit.view.feature.PtrBirdFrameLayout;
import com.milavan.wireless.uikit.view.feature.bird.pullrefresh.PtrFrameLayout;

import java.util.List;

import unnamed.PtrDefaultHandler;
import unnamed.PtrHandler;

/**
 * 以包裹侠身份下单
 */
public class EntrustOrderATBaoguoxiaFragment extends BaseStationFragment implements IStationAdapterCallback, IAtBaoguoxiaView {

    STEmptyView listEmptyView;
    ListView listView;
    public EntrustAtBaoguoxiaListAdapter adapter;
    PtrBirdFrameLayout mPtrFrameLayout;
    /**
     * Created in onCreateView with this fragment as its view, and destroyed in onDestroyView
     * through getMtopBusiness.
     */
    private EntrustOrderATBaoguoxiaBusiness entrustOrderATBaoguoxiaBusiness = null;

    public EntrustOrderATBaoguoxiaFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        entrustOrderATBaoguoxiaBusiness = new EntrustOrderATBaoguoxiaBusiness(this, getActivity());
        View contentView = inflater.inflate(R.layout.st_entrust_atbaoguoxia_fragment,container,false);
        return contentView;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews();
        initUI();
        setListener();
    }

    private void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProxyUserDO proxyUserDO = (ProxyUserDO) adapter.getItem(position);
                // A null item gets no response and leaves the page open.
                if (proxyUserDO != null) {
                    Intent intent = new Intent();
                    Bundle data = new Bundle();
                    data.putString("courier_name",proxyUserDO.getName());
                    // The numeric user id is sent as a string, next to the name, under the
                    // courier_name and courier_id keys.
                    data.putString("courier_id",String.valueOf(proxyUserDO.getTbUserId()));
                    intent.putExtras(data);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }

            }
        });
    }

    private void findViews() {
        listEmptyView = (STEmptyView) getView().findViewById(R.id.atbaoguoxia_empty);
        listView = (ListView) getView().findViewById(R.id.atbaoguoxia_listView);
        mPtrFrameLayout = (PtrBirdFrameLayout) getView().findViewById(R.id.atbaoguoxia_ptr_frame_layout);
    }

    /**
     * Restarts paging, disables the adapter's buttons and shows the dialog; pullRefreshComplete
     * turns the buttons back on and dismisses it.
     */
    public void updateList() {
        entrustOrderATBaoguoxiaBusiness.reset();
        adapter.setButtonStat(false);
        mProgressDialog.showDialog();
    }

    private void initUI() {
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, listView, view1);

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // A pull resets paging and the adapter's rows and disables buttons until
                // pullRefreshComplete.
                entrustOrderATBaoguoxiaBusiness.reset();
                adapter.reset(false);
                adapter.setButtonStat(false);
            }
        });
        adapter = new EntrustAtBaoguoxiaListAdapter(getActivity(), this);
        listView.setAdapter(adapter);
        listEmptyView.setText(R.string.st_empty_baoguoxia);
        listEmptyView.setImageResurce(R.drawable.st_bd_icon_package_empty);
        // The ListView shows this empty view by itself whenever the adapter has no rows.
        listView.setEmptyView(listEmptyView);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMtopBusiness().destroy();
    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return entrustOrderATBaoguoxiaBusiness;
    }

    @Override
    public BaseImpl getPresenter() {
        // This page has no presenter, so the base class receives null.
        return null;
    }

    @Override
    public void pullRefreshComplete() {
        adapter.setButtonStat(true);
        mProgressDialog.dismissDialog();
        mPtrFrameLayout.refreshComplete();
    }

    @Override
    public void swapData(List<ProxyUserDO> newData, boolean result) {
        // Hides the empty view only for a non-empty page; a null or empty page is still passed to
        // the adapter with the result flag.
        if (newData != null && newData.size() > 0) {
            listEmptyView.setVisibility(View.GONE);
        }
        adapter.bindData(newData, result);
    }

    @Override
    public void setListEnd(boolean listEnd) {
        adapter.setIsEnd(listEnd);
    }

    @Override
    public void setListError(boolean error) {
        // Reset first: reset clears the error flag, and without it the loading row asks again at once.
        adapter.reset(true);
        adapter.setIsError(error);
        // An error hides the list and switches the empty view to the no-network text and image.
        listView.setVisibility(View.GONE);
        listEmptyView.setVisibility(View.VISIBLE);
        listEmptyView.setText(R.string.empty_baoguoxia);
        listEmptyView.setImageResurce(R.drawable.st_common_not_network);
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadNewPage() {
        // Offline, no request is sent; the same no-network view as in setListError is shown
        // instead.
        if (SystemUtil.isNetworkConnected(getActivity())) {
            entrustOrderATBaoguoxiaBusiness.obtainBaoguoxiaList();
        } else {
            listView.setVisibility(View.GONE);
            listEmptyView.setVisibility(View.VISIBLE);
            listEmptyView.setText(R.string.empty_baoguoxia);
            listEmptyView.setImageResurce(R.drawable.st_common_not_network);
        }
    }
}
