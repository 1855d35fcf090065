/*
 * Presenter for the nearby-station screen, kept as a single shared instance. It forwards
 * area-code, nearby-station and favourite-station requests to NearbyStationBusiness and receives
 * the results in its onEvent handlers. The handlers push data to the view, and save non-null
 * station and favourite results as JSON in shared preferences. Favourites are stored under a key
 * that includes the logged-in user id, and errors are sent to the favourite or the nearby callback
 * by request type.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.milavan.cainiaostation.activitys.presenter.api.IFindNearbyStation;
import com.milavan.cainiaostation.activitys.view.IStationDetailView;
import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.CityAreCodeEvent;
import com.milavan.cainiaostation.eventbus.event.MyCollectStationEvent;
import com.milavan.cainiaostation.eventbus.event.NearbyStationEvent;
import com.milavan.cainiaostation.net.domain.CollectStationDTO;
import com.milavan.cainiaostation.net.domain.NearbyStationMainDTO;
import com.milavan.cainiaostation.net.param.NearbyStationInfo;
import com.milavan.cainiaostation.net.request.NearbyStationBusiness;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;

import java.util.List;

import unnamed.Login;

/**
 * 查点Biz实现层
 */
public class FindNearbyStationPresentImpl extends BaseImpl implements IFindNearbyStation {

    /**
     * Created by the first getInstance call and kept for the life of the process.
     */
    private static FindNearbyStationPresentImpl findNearbyStation;

    /**
     * 禁止外部程序调用new创建具体实例
     */
    private FindNearbyStationPresentImpl() {

    }

    /**
     * The context and view are used only when the instance is first created; later calls ignore
     * both, so callers must use setView to attach a new view.
     */
    public static synchronized FindNearbyStationPresentImpl getInstance(Context context, IStationDetailView detailView) {

        if (findNearbyStation == null) {
            findNearbyStation = new FindNearbyStationPresentImpl(context, detailView);
        }

        return findNearbyStation;
    }

    private Context                  mContext;
    private IStationDetailView       mView;
    private NearbyStationBusiness nearbyStationBusiness;

    public void setView(IStationDetailView detailView) {
        this.mView = detailView;
    }

    @Override
    protected void responseType() {

    }

    @Override
    public BaseMTopBusiness getBusiness() {
        return nearbyStationBusiness;
    }

    /**
     * Keeps the first context, and builds the business object used for every request.
     */
    private FindNearbyStationPresentImpl(Context context, IStationDetailView detailView) {
        this.mContext = context;
        this.mView = detailView;
        nearbyStationBusiness = new NearbyStationBusiness(context);
    }

    /**
     * 请求城市编码
     *
     * @param mLatitude
     * @param mLongitude
     */
    @Override
    public void requestAreCode(double mLatitude, double mLongitude) {
        // The result arrives as a CityAreCodeEvent.
        nearbyStationBusiness.requestAreCode(mLatitude, mLongitude);
    }

    /**
     * 请求站点详情数据
     *
     * @param info
     */
    @Override
    public void requestNearbyStation(NearbyStationInfo info) {
        // The result arrives as a NearbyStationEvent.
        nearbyStationBusiness.requestNearbyStation(info);
    }

    @Override
    public void requestMyCollectStation(long mLatitude, long mLongitude) {
        // The coordinates are taken as long values and passed on unchanged.
        nearbyStationBusiness.requestMyCollectStation(mLatitude, mLongitude);
    }

    /**
     * 监听站点详情事件
     *
     * @param event
     */
    public void onEvent(NearbyStationEvent event) {
        NearbyStationMainDTO mainDTO = event.getStationMainDTO();
        // The view gets the result before the cache check, even when it is null.
        mView.loadNearbyStationData(mainDTO);
        if (mainDTO != null) {
            String jsonString = JSON.toJSONString(mainDTO);
            // Only a non-null result is cached, under one fixed key, so each save replaces the
            // previous snapshot.
            SharePreferenceHelper.getInstance(mContext).saveStorage("cached_station_mainpapa_data_nearby", jsonString);
        }
    }

    /**
     * 监听我常去列表
     *
     * @param event
     */
    public void onEvent(MyCollectStationEvent event) {
        List<CollectStationDTO> collectDTOs = event.getCollectStationDTOList();
        mView.loadMyCollectStationData(collectDTOs);
        // A null list leaves the cached copy untouched; an empty list is still saved.
        if (collectDTOs != null) {
            String jsonString = JSON.toJSONString(collectDTOs);
            // The user id is appended to the key so each account keeps its own favourites; for an
            // id of 42 the key ends in fav42.
            String key = "cached_station_mainpapa_data_fav" + Login.getUserId();
            SharePreferenceHelper.getInstance(mContext).saveStorage(key, jsonString);
        }
    }

    /**
     * 监听城市编码
     *
     * @param event
     */
    public void onEvent(CityAreCodeEvent event) {
        String areCode = event.getAreCode();
        // Null or empty codes are dropped without telling the view.
        if (!TextUtils.isEmpty(areCode)) {
            mView.loadCityAreCodeDate(areCode);
        }
    }

    @Override
    public void destoryView() {
        // Only detaches the view; the shared instance and its business object stay alive for the
        // next setView.
        this.mView = null;
    }

    /**
     * 监听ErrorEvent而做处理
     *
     * @param event
     */
    public void onEvent(BaseErrorEvent event) {
        ErrorEvent errorEvent = event.getErrorEvent();
        int requestType = errorEvent.getRequestType();
        // Favourite-list errors go to their own callback, and every other request type is reported
        // as a nearby-station failure.
        if (requestType == Constant.MY_COLLECT_STATION_REQUEST_TYPE) {
            mView.loadMyCollectStationFailed(errorEvent);
            return;
        }
        mView.loadNearbyStationDataFailed(event.getErrorEvent());
    }
}
