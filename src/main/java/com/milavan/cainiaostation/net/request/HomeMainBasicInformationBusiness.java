/*
 * Loads the basic home-page data for a station and looks up the area code for a position,
 * reporting both results as events on mEventBus. Each request method builds one request and tags
 * it with its own Constant request type. The onEvent handler for that response type unwraps the
 * model and posts HomeBasicStationInfoEvent or CityAreCodeEvent. Errors from both requests are
 * reposted as BaseErrorEvent, and a reply with no data posts nothing.
 */
package com.milavan.cainiaostation.net.request;

import android.content.Context;

import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.CityAreCodeEvent;
import com.milavan.cainiaostation.eventbus.event.HomeBasicStationInfoEvent;
import com.milavan.cainiaostation.net.domain.HomeBasicStationInfoDTO;
import com.milavan.cainiaostation.net.mtop.arecode.MtopMilavanStationAddressGetDivisionIdByXYRequest;
import com.milavan.cainiaostation.net.mtop.arecode.MtopMilavanStationAddressGetDivisionIdByXYResponse;
import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;
import com.milavan.cainiaostation.net.mtop.home.MtopMilavanStationStationtabGetMainPageBasicRequest;
import com.milavan.cainiaostation.net.mtop.home.MtopMilavanStationStationtabGetMainPageBasicResponse;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

/**
 * 首页主界面信息和城市区号
 */
public class HomeMainBasicInformationBusiness extends BaseMTopBusiness {

    public HomeMainBasicInformationBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
    }

    /**
     * 获取详情主界面基础信息
     * @param stationId
     */
    public void getHomeMainBasicInformation(double lat, double lng, long stationId, boolean isNeedChangeStation) {
        MtopMilavanStationStationtabGetMainPageBasicRequest request = new MtopMilavanStationStationtabGetMainPageBasicRequest();
        request.setStationId(stationId);
        request.setLat(lat);
        request.setLng(lng);
        // isNeedChangeStation goes out as the request's needChange flag, alongside stationId and
        // the coordinates.
        request.setNeedChange(isNeedChangeStation);
        startRequest(request, MtopMilavanStationStationtabGetMainPageBasicResponse.class, Constant.STATION_HOME_BASIC_TYPE);
    }

    /**
     * 根据经纬度获取当前定位城市的区号
     * @param lat
     * @param lng
     */
    public void requestAreCode(double lat,double lng){
        MtopMilavanStationAddressGetDivisionIdByXYRequest request = new MtopMilavanStationAddressGetDivisionIdByXYRequest();
        // The arguments arrive as lat, lng but are set on the request by name, so callers must
        // keep that order.
        request.setLongitude(lng);
        request.setLatitude(lat);
        startRequest(request, MtopMilavanStationAddressGetDivisionIdByXYResponse.class, Constant.GET_CITY_ARE_CODE_TYPE);
    }

    /**
     * 详情主界面基础信息返回
     * @param response
     */
    public void onEvent(MtopMilavanStationStationtabGetMainPageBasicResponse response) {
        if (response == null || !(response instanceof MtopMilavanStationStationtabGetMainPageBasicResponse) || response.getData() == null) {
            return;
        }
        // Only the response and its data are checked; the inner model may be null and is passed to
        // the event as it is.
        STResultModel<HomeBasicStationInfoDTO> model = response.getData();
        HomeBasicStationInfoEvent event = new HomeBasicStationInfoEvent(model.getModel());
        mEventBus.post(event);
    }

    /**
     * 返回国标码区号
     * @param response
     */
    public void onEvent(MtopMilavanStationAddressGetDivisionIdByXYResponse response){
        if (response == null || !(response instanceof MtopMilavanStationAddressGetDivisionIdByXYResponse) || response.getData() == null) {
            return;
        }
        // The area code is the model string of the reply. NearbyStationBusiness sends the same
        // request under the same request type and posts the same event.
        String areaCode = response.getData().getModel();
        CityAreCodeEvent event = new CityAreCodeEvent(areaCode);
        mEventBus.post(event);
    }
    
    /**
     * Errors from both request types reach this handler and are reposted alike.
     */
    public void onEvent(ErrorEvent errorEvent) {
        BaseErrorEvent event = new BaseErrorEvent(errorEvent);
        mEventBus.post(event);
    }
}
