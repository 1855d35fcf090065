/*
 * Sends the network calls for creating a proxy order and turns their replies into events. Each
 * request method fills one request object and passes it to startRequest, together with the
 * response class it expects and an int tag that identifies the request. The onEvent overloads take
 * those response types, check for missing data, and post either a result event or a BaseErrorEvent
 * on the inherited mEventBus. createProxyOrder can reach two endpoints through one request class.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.createorder;

import android.content.Context;

import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.CreatepageDataEvent;
import com.milavan.cainiaostation.eventbus.event.ExtraDiscountEvent;
import com.milavan.cainiaostation.eventbus.event.STProxyStationOrdersEvent;
import com.milavan.cainiaostation.net.domain.CreatepageDataDTO;
import com.milavan.cainiaostation.net.domain.MBStationOrderDTO;
import com.milavan.cainiaostation.net.mtop.crowdsource.pickupgoods.MtopMilavanStationProxyCreatepageDataRequest;
import com.milavan.cainiaostation.net.mtop.crowdsource.pickupgoods.MtopMilavanStationProxyCreatepageDataResponse;
import com.milavan.cainiaostation.net.mtop.crowdsource.pickupgoods.MtopMilavanStationProxyExtradiscountGetRequest;
import com.milavan.cainiaostation.net.mtop.crowdsource.pickupgoods.MtopMilavanStationProxyExtradiscountGetResponse;
import com.milavan.cainiaostation.net.mtop.crowdsource.queryorderlist.proxy.MtopMilavanStationStationproxyQueryStationOrdersRequest;
import com.milavan.cainiaostation.net.mtop.crowdsource.queryorderlist.proxy.MtopMilavanStationStationproxyQueryStationOrdersResponse;
import com.milavan.cainiaostation.net.mtop.datamodel.EntrustOrderFillInfo;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

import java.util.List;

/**
 * The int constants tag requests and errors so that listeners can tell which call produced an
 * event. The two ORDERTYPE values are order types that callers can send.
 */
public class CrowdSourceCreateOrderMtopBusiness extends BaseMTopBusiness {

    //请求下单的类型
    public static final int REQUEST_TYPE_PROXY_ORDER_LIST = 80008;

    /**
     * This tag is passed with the create call in createProxyOrder.
     */
    public static final int REQUEST_TYPE_CREATE_PROXY_ORDER = 80009;

    /**
     * 下单 - 第一次打开界面，后台返回的一些信息
     */
    public static final int CREATEPAGE_DATA = 70005;

    //计算额外快递费的任务 id
    public static final int GETEXTRA_DISCOUNT = 70006;

    //订单类型，物流
    public static final int ORDERTYPE_WULIU = 3;

    //订单类型，跑腿
    public static final int ORDERTYPE_PAOTUI = 4;

    /**
     * The constructor passes fixed flags false and true to the base business, along with a
     * listener built from the given Context.
     */
    public CrowdSourceCreateOrderMtopBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
    }

    /**
     * 第一次打开界面，按经纬度请求页面信息
     */
    public void queryCreatePageData(double longitude,
                                    double latitude) {
        // The arguments arrive as longitude first, then latitude. The setters below take the
        // values by name, so the order of the arguments does not matter.
        MtopMilavanStationProxyCreatepageDataRequest request = new
                MtopMilavanStationProxyCreatepageDataRequest();
        request.setLng(longitude);
        request.setLat(latitude);
        startRequest(request, MtopMilavanStationProxyCreatepageDataResponse.class, CREATEPAGE_DATA);
    }

    /**
     * 拉取代售下单列表
     */
    public void requestProxyStationOrders() {
        // The request is sent with its default fields only. No paging or filter is set here.
        MtopMilavanStationStationproxyQueryStationOrdersRequest request =
                new MtopMilavanStationStationproxyQueryStationOrdersRequest();
        startRequest(request, MtopMilavanStationStationproxyQueryStationOrdersResponse.class,
                REQUEST_TYPE_PROXY_ORDER_LIST);
    }

    /**
     * 发起下单请求
     */
    public void createProxyOrder(EntrustOrderFillInfo entrustOrderFillInfo, boolean isStationOrder) {
        // One request class serves both endpoints. Only the API name and the order type differ
        // between them, and every other field is copied the same way in either case.
        MtopMilavanStationStationproxyCreateProxyOrderExtraRequest request;
        request = new MtopMilavanStationStationproxyCreateProxyOrderExtraRequest();
        // A station order goes to createProxyOrder. Any other order goes to createProxyOrderExtra.
        if (isStationOrder) {
            request.setAPI_NAME("mtop.milavan.station.stationproxy.createProxyOrder");
        } else {
            request.setAPI_NAME("mtop.milavan.station.stationproxy.createProxyOrderExtra");
            // Only the extra endpoint gets an order type, for example ORDERTYPE_PAOTUI, which is
            // 4. For a station order, orderType keeps its default of 0.
            request.setOrderType(entrustOrderFillInfo.getOrderType());
        }
        // The fields below are copied one to one. Nothing is validated here, so null or empty
        // values are sent as given.
        request.setName(entrustOrderFillInfo.getName());
        request.setMobile(entrustOrderFillInfo.getMobile());
        request.setAddress(entrustOrderFillInfo.getAddress());
        request.setFee(entrustOrderFillInfo.getFee());
        request.setAdditionalRemarks(entrustOrderFillInfo.getAdditionalRemarks());
        request.setAdditionalMessage(entrustOrderFillInfo.getAdditionalMessage());
        request.setStaOrderCode(entrustOrderFillInfo.getStaOrderCode());
        // String.valueOf turns the gender value into text, because this request stores
        // clientGender as a String. For example, 1 becomes "1". The older create request stores
        // the same field as a long.
        request.setClientGender(String.valueOf(entrustOrderFillInfo.getClientGender()));
        request.setSchoolId(entrustOrderFillInfo.getSchoolId());
        request.setPackageSize(entrustOrderFillInfo.getPackageSize());
        request.setAtUserId(entrustOrderFillInfo.getAtUserId());
        // The goods are sent as the JSON string built by EntrustOrderFillInfo.
        request.setExtraGoods(entrustOrderFillInfo.getExtraGoodsJson());
        // Both endpoints use the same response class and the same REQUEST_TYPE_CREATE_PROXY_ORDER
        // tag.
        startRequest(request, MtopCnwirelessCNStationCrowdSourceServiceCreateProxyOrderResponse.class,
                REQUEST_TYPE_CREATE_PROXY_ORDER);
    }

    /**
     * 处理，后台返回来的 代售下单订单列表
     */
    public void onEvent(MtopMilavanStationStationproxyQueryStationOrdersResponse event) {
        // The error event is built before the checks so that the failure branch can post it at
        // once. On success it is dropped.
        ErrorEvent errorEvent = new ErrorEvent();
        errorEvent.setRequestType(REQUEST_TYPE_PROXY_ORDER_LIST);
        // If the event, its data or its model is null, the handler posts a BaseErrorEvent tagged
        // REQUEST_TYPE_PROXY_ORDER_LIST. An empty list is not an error and is posted as success.
        if (event == null || event.getData() == null || event.getData().getModel() == null) {
            mEventBus.post(new BaseErrorEvent(errorEvent));
            return;
        }
        List<MBStationOrderDTO> model = event.getData().getModel();
        // The true flag marks success, and the event carries the model list itself.
        mEventBus.post(new STProxyStationOrdersEvent(true, model));
    }

    /**
     * Wraps an ErrorEvent in a BaseErrorEvent and posts it again, keeping whatever request type
     * the ErrorEvent already carries.
     */
    public void onEvent(ErrorEvent event) {
        mEventBus.post(new BaseErrorEvent(event));
    }

    /**
     * 第一次打开界面，后台返回的一些信息
     */
    public void onEvent(MtopMilavanStationProxyCreatepageDataResponse event) {
        // Once event is non-null, the instanceof test always passes, since the parameter has that
        // type. Unlike the order-list handler, this one posts nothing on failure, so listeners
        // simply receive no event.
        if (event == null || !(event instanceof MtopMilavanStationProxyCreatepageDataResponse) ||
                event.getData() == null) {
            return;
        }
        // The model itself is not checked, so the CreatepageDataEvent may carry a null
        // CreatepageDataDTO.
        CreatepageDataDTO model = event.getData().getModel();
        mEventBus.post(new CreatepageDataEvent(model));
    }

    /**
     * 获取额外快递费
     *
     * @param extraGoods -- 物品字符串
     */
    public void getExtraDiscount(String extraGoods) {
        // The goods string is sent as is. No parsing or validation happens here.
        MtopMilavanStationProxyExtradiscountGetRequest request = new
                MtopMilavanStationProxyExtradiscountGetRequest();
        request.setExtraGoods(extraGoods);
        startRequest(request, MtopMilavanStationProxyExtradiscountGetResponse.class, GETEXTRA_DISCOUNT);
    }

    public void onEvent(MtopMilavanStationProxyExtradiscountGetResponse event) {
        // Only a null event or null data stops the handler, and in that case nothing is posted.
        if (event == null || !(event instanceof MtopMilavanStationProxyExtradiscountGetResponse) ||
                event.getData() == null) {
            return;
        }
        // The model is read as an int discount and posted in an ExtraDiscountEvent.
        int model = event.getData().getModel();
        mEventBus.post(new ExtraDiscountEvent(model));
    }

}
