/*
 * Loads the user's collected stations page by page through a MyCollectStationBusiness and passes
 * each result list to an IMyCollectStationCallback. One shared instance is kept, created with the
 * first caller's view, and setView replaces that view.
 */
package com.milavan.cainiaostation.api.impl;

import android.content.Context;

import com.milavan.cainiaostation.activitys.callback.IMyCollectStationCallback;
import com.milavan.cainiaostation.api.IStationFavRequest;
import com.milavan.cainiaostation.eventbus.event.MyCollectStationEvent;
import com.milavan.cainiaostation.net.request.MyCollectStationBusiness;

import unnamed.BaseRequest;

public class StationFavRequestImpl extends BaseRequest implements
    IStationFavRequest {

  private IMyCollectStationCallback mView;
  private MyCollectStationBusiness collectStationBusiness;
  private static StationFavRequestImpl findStationRequestImpl;

  public static synchronized StationFavRequestImpl getInstance(Context context,
      IMyCollectStationCallback views) {
    if (findStationRequestImpl == null) {
      findStationRequestImpl = new StationFavRequestImpl(context, views);
    }
    return findStationRequestImpl;
  }

  private StationFavRequestImpl() {
  }

  private StationFavRequestImpl(Context context, IMyCollectStationCallback views) {
    mView = views;
    collectStationBusiness = new MyCollectStationBusiness(context);
  }

  /**
   * Returns the same object as getMyCollectStationBusiness.
   */
  public MyCollectStationBusiness getMyCollectBusiness(){
    return collectStationBusiness;
  }

  public void setView(IMyCollectStationCallback callback) {
    mView = callback;
  }

  @Override
  public void requestMyCollectStation(int pageNo, int pageSize) {
    collectStationBusiness.requestMyCollectStation(pageNo, pageSize);
  }

  @Override
  public MyCollectStationBusiness getMyCollectStationBusiness() {
    return collectStationBusiness;
  }

  @Override
  protected void responseType() {

  }

  public void onEvent(MyCollectStationEvent respList) {
    // The list is forwarded unchanged, possibly null, and nothing is cached, unlike in
    // FindNearbyStationImpl's handler for the same event type.
    mView.loadMyCollectStationData(respList.getCollectStationDTOList());
  }
}
