/*
 * Presenter for the station search, kept as a single shared instance. getNearbyStationList sends
 * the search through SearchStationBusiness, and the result handler reports the outcome to the view
 * as a success with the result or as a failure. An error of any request type is reported as a
 * success with a null result.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;

import com.milavan.cainiaostation.activitys.presenter.api.ISearchStationRequest;
import com.milavan.cainiaostation.activitys.view.ISearchStationView;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.SearchNearbyStationEvent;
import com.milavan.cainiaostation.net.domain.SelectNearbyStationDTO;
import com.milavan.cainiaostation.net.param.NearbyStationInfo;
import com.milavan.cainiaostation.net.request.SearchStationBusiness;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

/**
 * 搜点Biz层实现
 */
public class SearchStationPresentImpl extends BaseImpl implements ISearchStationRequest {

    private SearchStationBusiness  business;
    private Context                context;
    /**
     * Created by the first getInstance call and reused afterwards.
     */
    private static SearchStationPresentImpl searchStationPresentImpl;
    private ISearchStationView              mView;

    /**
     * Synchronized lazy creation; only the first caller's context is kept.
     */
    public static synchronized SearchStationPresentImpl getInstance(Context context) {

        if (searchStationPresentImpl == null) {
            searchStationPresentImpl = new SearchStationPresentImpl(context);
        }

        return searchStationPresentImpl;
    }

    /**
     * Keeps the context and builds the business object that the search goes through.
     */
    private SearchStationPresentImpl(Context context) {
        this.context = context;
        business = new SearchStationBusiness(context);
    }

    /**
     * 禁止外部程序调用new创建SearchStationPresentImpl的具体实例
     */
    private SearchStationPresentImpl() {

    }

    public void setView(ISearchStationView view) {
        this.mView = view;
    }

    @Override
    public void destoryView() {
        // Only detaches the view; the next screen must call setView before results arrive.
        this.mView = null;
    }


    @Override
    protected void responseType() {

    }

    @Override
    public BaseMTopBusiness getBusiness() {
        // Returns null; the business object is reached through getSearchStationBusiness.
        return null;
    }


    public SearchStationBusiness getSearchStationBusiness() {
        return business;
    }

    /**
     * 请求搜点信息
     *
     * @param info
     */
    @Override
    public void getNearbyStationList(NearbyStationInfo info) {
        // The result comes back as a SearchNearbyStationEvent, and errors come back through the
        // BaseErrorEvent handler.
        business.requestSearchNearbyStation(info);
    }

    /**
     * 监听附近站点列表
     *
     * @param event
     */
    public void onEvent(SearchNearbyStationEvent event) {
        SelectNearbyStationDTO selectNearbyStationDTO = event.getSelectNearbyStationDTO();
        // A null DTO counts as a failed search, and anything else, even an empty result, counts as
        // a success.
        if (selectNearbyStationDTO != null) {
            mView.findStationsSuccess(selectNearbyStationDTO);
        } else {
            mView.findStationsFailed();
        }
    }

    public void onEvent(BaseErrorEvent event) {
        // Any error is reported by passing null to findStationsSuccess, so the view must treat a
        // null result there as a failure.
        mView.findStationsSuccess(null);
    }
}
