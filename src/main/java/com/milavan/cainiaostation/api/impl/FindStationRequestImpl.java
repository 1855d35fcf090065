/*
 * Runs station keyword searches through a FindStationBusiness and hands the results to an
 * IFindStationView from onEvent handlers chosen by event type. One shared instance is kept; the
 * view is swapped with setView and detached with destoryView.
 */
package com.milavan.cainiaostation.api.impl;

import android.content.Context;

import com.milavan.cainiaostation.activitys.callback.IFindStationView;
import com.milavan.cainiaostation.api.IFindStationRequest;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.SearchStationsEvent;
import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.cainiaostation.net.request.FindStationBusiness;

import java.util.List;

import unnamed.BaseRequest;

public class FindStationRequestImpl extends BaseRequest implements IFindStationRequest {
	private IFindStationView mView;
	private static FindStationRequestImpl findStationRequestImpl;
	
	private FindStationBusiness findStationBusiness;

    /**
     * Only the first call's view is stored, and its context is used just to build the business
     * object.
     */
    public static synchronized FindStationRequestImpl getInstance(Context context, IFindStationView view) {
        if (findStationRequestImpl == null) {
            findStationRequestImpl = new FindStationRequestImpl(context, view);
        }
        return findStationRequestImpl;
    }
    
    private FindStationRequestImpl() {
    }

    public void setView(IFindStationView view) {
        mView = view;
    }
    
    private FindStationRequestImpl(Context context, IFindStationView view) {
    	mView = view;
    	findStationBusiness = new FindStationBusiness(context);
    }

    @Override
	public FindStationBusiness getFindStationBusiness() {
		return findStationBusiness;
	}

    @Override
    public void searchStations(int page, int pageSize, String word) {
        findStationBusiness.searchStations(page, pageSize, word);
    }

    public void onEvent(SearchStationsEvent response){
        if (response != null) {
            List<MBStationDTO> result = response.getResult();
            // The result list is passed as is, so the view must cope with a null list.
            mView.findStationsSuccess(result);
        }
    }
    
    public void onEvent(BaseErrorEvent response){
        if (response != null) {
            // Error code 80003 reports the network status as false; any other error code reports
            // true.
            if (response.getErrorEvent().getCode() == 80003) {
                mView.showNetworkStatus(false);
            } else {
                mView.showNetworkStatus(true);
            }
        }
    }
    
	/**
	 * After this call, setView must run before the next event, because both handlers call mView
	 * unguarded.
	 */
	public void destoryView() {
        mView = null;
    }

	@Override
	protected void responseType() {

	}
}
