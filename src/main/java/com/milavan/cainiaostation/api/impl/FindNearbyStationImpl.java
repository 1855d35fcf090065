/*
 * Backs the nearby-station view: its request methods delegate to one NearbyStationBusiness, and
 * onEvent handlers chosen by event type pass the results to the IStationDetailCallback. Nearby
 * data and the collected-station list are also written to CacheManager as JSON, with the collected
 * list under a key tied to the user. One shared instance serves the process. Its view is replaced
 * with setView and detached with destoryView, after which setView is needed again before any event
 * arrives, since the handlers call the view without a null check.
 */
package com.milavan.cainiaostation.api.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.milavan.cainiaostation.activitys.callback.IStationDetailCallback;
import com.milavan.cainiaostation.api.IFindNearbyStation;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.CityAreCodeEvent;
import com.milavan.cainiaostation.eventbus.event.MyCollectStationEvent;
import com.milavan.cainiaostation.eventbus.event.NearbyStationEvent;
import com.milavan.cainiaostation.net.domain.CollectStationDTO;
import com.milavan.cainiaostation.net.domain.NearbyStationMainDTO;
import com.milavan.cainiaostation.net.param.NearbyStationInfo;
import com.milavan.cainiaostation.net.request.NearbyStationBusiness;

import java.util.List;

import unnamed.BaseRequest;
import unnamed.CacheManager;
import unnamed.ErrorInfo;
import unnamed.UserUtil;

public class FindNearbyStationImpl extends BaseRequest implements IFindNearbyStation {
	private IStationDetailCallback mView;
	private static FindNearbyStationImpl findNearbyStation;
	private Context mContext;
	
	private NearbyStationBusiness nearbyStationBusiness;

    /**
     * The context and view take effect only on the first call; afterwards use setView to change
     * the view.
     */
    public static synchronized FindNearbyStationImpl getInstance(Context context, IStationDetailCallback view) {
        if (findNearbyStation == null) {
            findNearbyStation = new FindNearbyStationImpl(context, view);
        }
        return findNearbyStation;
    }
    
    private FindNearbyStationImpl() {
    }
    
    @Override
	protected void responseType() {
		
	}

    public void setView(IStationDetailCallback callbacks) {
        mView = callbacks;
    }
    
    private FindNearbyStationImpl(Context context, IStationDetailCallback callbacks) {
    	mContext = context;
    	mView = callbacks;
    	nearbyStationBusiness = new NearbyStationBusiness(context);
    }

    @Override
	public NearbyStationBusiness getNearbyStationBusiness() {
		return nearbyStationBusiness;
	}
    
	@Override
	public void requestAreCode(double clat, double clng) {
		nearbyStationBusiness.requestAreCode(clat, clng);
	}

	@Override
	public void requestNearbyStation(NearbyStationInfo info) {
		nearbyStationBusiness.requestNearbyStation(info);
	}

	@Override
	public void requestMyCollectStation(long pageNo, long pageSize) {
		nearbyStationBusiness.requestMyCollectStation(pageNo, pageSize);
	}

	public void onEvent(NearbyStationEvent response){
		NearbyStationMainDTO stationMainDTO = response.getStationMainDTO();
		// The DTO reaches the view even when it is null; only a non-null one is cached.
		mView.loadNearbyStationData(stationMainDTO);
		//缓存最新的驿站Json到本地
		if (stationMainDTO != null) {
			String cacheUserInfo = JSON.toJSONString(stationMainDTO);
			// The key is fixed, not per user, so the newest nearby data replaces whatever an
			// earlier result stored.
			CacheManager.getInstance(mContext).put("cached_station_mainpapa_data_nearby", cacheUserInfo);
		}
	}
    
    public void onEvent(MyCollectStationEvent response){
		List<CollectStationDTO> collectStationDTOList = response.getCollectStationDTOList();
		mView.loadMyCollectStationData(collectStationDTOList);
		if (collectStationDTOList != null) {
			//缓存最新的收藏驿站Json到本地
			String collectJson = JSON.toJSONString(collectStationDTOList);
			// Unlike the nearby cache, this key ends with the user id, which keeps each user's
			// collected list apart.
			String cacheKey = "cached_station_mainpapa_data_fav" + UserUtil.getUserId();
			CacheManager.getInstance(mContext).put(cacheKey, collectJson);
		}
    }
    
    public void onEvent(CityAreCodeEvent response){
    	// Null or empty area codes are dropped, so the view hears only about a resolved code.
    	if(!TextUtils.isEmpty(response.getAreCode())){
    		mView.loadCityAreCodeDate(response.getAreCode());
    	}
    }
    
	public void destoryView() {
        mView = null;
    }

    public void onEvent(BaseErrorEvent response){
        ErrorInfo errorInfo = response.getErrorEvent();
        // Only 80002 goes to the collected-station failure; every other code goes to the nearby
        // failure.
        if(errorInfo.getCode() == 80002){
        	mView.loadMyCollectStationFailed(errorInfo);
        }else{
        	mView.loadNearbyStationDataFailed(response.getErrorEvent());
        }
    }
}
