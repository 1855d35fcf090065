/*
 * Keeps one shared presenter that forwards paged requests for collected stations to
 * MyCollectStationBusiness and passes each result event's station list to its current view. The
 * instance is built from the context and view of the first getInstance call only, so a later
 * screen must attach itself with setView.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;

import com.milavan.cainiaostation.activitys.presenter.api.IStationFavRequest;
import com.milavan.cainiaostation.activitys.view.IMyCollectStationView;
import com.milavan.cainiaostation.eventbus.event.MyCollectStationEvent;
import com.milavan.cainiaostation.net.request.MyCollectStationBusiness;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

public class StationFavPresentImpl extends BaseImpl implements IStationFavRequest {

    private static StationFavPresentImpl findStationRequestImpl;
    private IMyCollectStationView mView;
    private MyCollectStationBusiness collectStationBusiness;

    /**
     * Synchronized so that concurrent first calls still create a single instance; the arguments of
     * every later call are ignored.
     */
    public synchronized static StationFavPresentImpl getInstance(Context applicationContext, IMyCollectStationView iStationFavView) {
        if (findStationRequestImpl == null) {
            findStationRequestImpl = new StationFavPresentImpl(applicationContext, iStationFavView);
        }
        return findStationRequestImpl;
    }

    private StationFavPresentImpl(Context applicationContext, IMyCollectStationView iStationFavView) {
        this.mView = iStationFavView;
        collectStationBusiness = new MyCollectStationBusiness(applicationContext);
    }

    private StationFavPresentImpl() {

    }

    public void setView(IMyCollectStationView iStationFavView) {
        this.mView = iStationFavView;
    }


    protected void responseType() {

    }

    @Override
    public BaseMTopBusiness getBusiness() {
        return collectStationBusiness;
    }

    @Override
    public void requestMyCollectStation(int page, int pageSize) {
        // Page and page size go to the business unchanged.
        collectStationBusiness.requestMyCollectStation(page, pageSize);
    }

    public void onEvent(MyCollectStationEvent event) {
        // Passes the event's station list as-is to whichever view was set last, so mView must not
        // be null here.
        mView.loadMyCollectStationData(event.getCollectStationDTOList());
    }


}
