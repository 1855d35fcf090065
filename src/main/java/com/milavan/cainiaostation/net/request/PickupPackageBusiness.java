/*
 * Loads one page of a station's packages for a given order type and reports it as
 * MyStationPackageListEvent on mEventBus. The caller picks the page index and size on every call,
 * because the class keeps no paging state. The handler posts either a failure event with no data
 * or a success event carrying the page.
 */
package com.milavan.cainiaostation.net.request;

import android.content.Context;

import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.eventbus.event.MyStationPackageListEvent;
import com.milavan.cainiaostation.net.mtop.datamodel.MBTakeOrderPageDTO;
import com.milavan.cainiaostation.net.mtop.pickup.MtopMilavanStationCommunityPackageListpageRequest;
import com.milavan.cainiaostation.net.mtop.pickup.MtopMilavanStationCommunityPackageListpageResponse;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

public class PickupPackageBusiness extends BaseMTopBusiness {

    private Context context;

    public PickupPackageBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
        this.context = context;
    }

    /**
     * stationId, orderType, pageIndex and pageSize go into the request unchanged. For example,
     * pageIndex 2 with pageSize 20 asks for page 2 in pages of 20 rows.
     */
    public void getMyStationPackageList(long stationId, int orderType, int pageIndex, int pageSize) {
        MtopMilavanStationCommunityPackageListpageRequest mtopStationUserInfoRequest = new MtopMilavanStationCommunityPackageListpageRequest();
        mtopStationUserInfoRequest.setStationId(stationId);
        mtopStationUserInfoRequest.setOrderType(orderType);
        mtopStationUserInfoRequest.setPageSize(pageSize);
        mtopStationUserInfoRequest.setPageIndex(pageIndex);
        startRequest(mtopStationUserInfoRequest, MtopMilavanStationCommunityPackageListpageResponse.class, Constant.STATION_PICKUP_TYPE);
    }

    public void onEvent(MtopMilavanStationCommunityPackageListpageResponse mtopStationUserInfoResponse) {
        // A missing response, data or model yields MyStationPackageListEvent(false, null), so a
        // listener still gets an event for such a reply.
        if (mtopStationUserInfoResponse == null || mtopStationUserInfoResponse.getData() == null || mtopStationUserInfoResponse.getData().getModel() == null) {
            MyStationPackageListEvent evaluateOrderDetailEvent = new MyStationPackageListEvent(false,null);
            mEventBus.post(evaluateOrderDetailEvent);
            return;
        }
        // The model is cast to MBTakeOrderPageDTO. It is already known to be non-null from the
        // check above, so the success event with true is posted.
        MBTakeOrderPageDTO mbTakeOrderPageDTOs = (MBTakeOrderPageDTO) mtopStationUserInfoResponse.getData().getModel();
        if (mbTakeOrderPageDTOs != null) {
            MyStationPackageListEvent evaluateOrderDetailEvent = new MyStationPackageListEvent(true,mbTakeOrderPageDTOs);
            mEventBus.post(evaluateOrderDetailEvent);
        }
    }

}
