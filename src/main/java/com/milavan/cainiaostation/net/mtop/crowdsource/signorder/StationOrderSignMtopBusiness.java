/*
 * Sends three kinds of requests: a community package list page, a page of station orders, and
 * signing one station order. It turns their replies into events on the shared event bus. Each
 * request method fills a request object and passes it to startRequest with a request-type code.
 * Replies are handled by the onEvent overload that matches their response class. Any ErrorEvent
 * delivered here is reposted wrapped in a BaseErrorEvent.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.signorder;

import android.content.Context;

import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.CommunityMyStationPackageListEvent;
import com.milavan.cainiaostation.eventbus.event.StationOrderSignEvent;
import com.milavan.cainiaostation.net.mtop.crowdsource.queryorderlist.station.MtopMilavanStationStationorderQueryStationOrdersRequest;
import com.milavan.cainiaostation.net.mtop.crowdsource.queryorderlist.station.MtopMilavanStationStationorderQueryStationOrdersResponse;
import com.milavan.cainiaostation.net.mtop.datamodel.MBTakeOrderPageDTO;
import com.milavan.cainiaostation.net.mtop.pickup.MtopMilavanStationCommunityPackageListpageRequest;
import com.milavan.cainiaostation.net.mtop.pickup.MtopMilavanStationCommunityPackageListpageResponse;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

public class StationOrderSignMtopBusiness extends BaseMTopBusiness {

	/**
	 * 查询可签收的站点运单
	 */
	public static final int REQUEST_TYPE_QUERY_UNSIGNED_STATION_ORDER = 80004;

	/**
	 * 主动签收站点运单
	 */
	public static final int REQUEST_TYPE_SIGN_STATION_ORDER = 80011;

	/**
	 * These hold the arguments of the latest signStationOrder call, which the sign reply handler
	 * reads. If two calls overlap, both replies report whichever order was set last.
	 */
	private long stationId;
	private String stationOrderCode;

	public StationOrderSignMtopBusiness(Context context) {
		super(false, true, new BaseBusinessListener(context));
	}

	public void getMyStationPackageList(long stationId, int orderType, int pageIndex, int pageSize) {
		MtopMilavanStationCommunityPackageListpageRequest request = new MtopMilavanStationCommunityPackageListpageRequest();
		request.setStationId(stationId);
		request.setOrderType(orderType);
		request.setPageSize(pageSize);
		request.setPageIndex(pageIndex);
		startRequest(request, MtopMilavanStationCommunityPackageListpageResponse.class, Constant.STATION_PICKUP_TYPE);
	}

	/**
	 * Posts a failure event with no data when the response, its wrapper or its model is null.
	 * Otherwise it posts the model as a success.
	 */
	public void onEvent(MtopMilavanStationCommunityPackageListpageResponse response) {
		if (response == null || response.getData() == null || response.getData().getModel() == null) {
			mEventBus.post(new CommunityMyStationPackageListEvent(false, null));
			return;
		}

		MBTakeOrderPageDTO dto = response.getData().getModel();
		if (dto != null) {
			mEventBus.post(new CommunityMyStationPackageListEvent(true, dto));
		}
	}

	/**
	 * 获取站点运单
	 */
	public void obtainStationOrders(int pageSize, int currentPage) {
		MtopMilavanStationStationorderQueryStationOrdersRequest request = new MtopMilavanStationStationorderQueryStationOrdersRequest();
		request.setPageSize(pageSize);
		request.setPageIndex(currentPage);
		// The order type is fixed at 1. stationId is never set, so the request carries its default
		// of 0.
		request.setOrderType(1L);
		startRequest(request, MtopMilavanStationStationorderQueryStationOrdersResponse.class,
                REQUEST_TYPE_QUERY_UNSIGNED_STATION_ORDER);
	}

	/**
	 * 主动签收站点运单
	 */
	public void signStationOrder(long stationId, String stationOrderCode) {
		MtopMilavanStationStationorderCustomReceiveRequest request = new MtopMilavanStationStationorderCustomReceiveRequest();
		request.setStationId(stationId);
		request.setStationOrderCode(stationOrderCode);
		this.stationId = stationId;
		this.stationOrderCode = stationOrderCode;
		// The fields are set before startRequest, so they are already in place when the reply
		// handler reads them.
		startRequest(request, MtopMilavanStationStationorderCustomReceiveResponse.class, REQUEST_TYPE_SIGN_STATION_ORDER);
	}

	public void onEvent(MtopMilavanStationStationorderCustomReceiveResponse response) {
		ErrorEvent e = new ErrorEvent();
		e.setRequestType(REQUEST_TYPE_SIGN_STATION_ORDER);

		// Boolean.TRUE.equals also treats a null model as failure. Any failure posts a
		// BaseErrorEvent tagged with the sign request type.
		if (response.getData() != null
				&& Boolean.TRUE.equals(response.getData().getModel())) {

			mEventBus.post(new StationOrderSignEvent(this.stationId, this.stationOrderCode, true));
		} else {
			mEventBus.post(new BaseErrorEvent(e));
		}
	}

	/**
	 * Reposts every ErrorEvent without checking its request type.
	 */
	public void onEvent(ErrorEvent e){
		mEventBus.post(new BaseErrorEvent(e));
	}
}
