/*
 * Sends the proxy-order network requests and turns their responses into events for the rest of the
 * app. Each request method builds one request object, fills in its arguments and passes it to the
 * inherited startRequest together with the expected response class and a REQUEST_TYPE code. Each
 * onEvent overload takes one response type, checks it, and posts either a result event or a
 * BaseErrorEvent on the inherited mEventBus. Errors are tagged with the same REQUEST_TYPE code, so
 * a listener can tell which call failed. takeProxyOrder stores the order code in a field, and the
 * take-order handler later puts that code into its success event.
 */
package com.milavan.cainiaostation.net.request;

import android.content.Context;

import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.ProxyChangeSchoolEvent;
import com.milavan.cainiaostation.eventbus.event.ProxyMainPageDataEvent;
import com.milavan.cainiaostation.eventbus.event.STTakeProxyOrderEvent;
import com.milavan.cainiaostation.net.mtop.crowdsource.register.MtopCnwirelessCNStationCrowdSourceServiceQueryProxyUserApplyStatusRequest;
import com.milavan.cainiaostation.net.mtop.crowdsource.register.MtopCnwirelessCNStationCrowdSourceServiceQueryProxyUserApplyStatusResponse;
import com.milavan.cainiaostation.net.mtop.crowdsource.requestopen.MtopMilavanStationProxyuserRequestForProxyOpenRequest;
import com.milavan.cainiaostation.net.mtop.crowdsource.requestopen.MtopMilavanStationProxyuserRequestForProxyOpenResponse;
import com.milavan.cainiaostation.net.mtop.crowdsource.takeorder.orderlist.MBProxyMainPageDTO;
import com.milavan.cainiaostation.net.mtop.crowdsource.takeorder.orderlist.MtopMilavanStationStationproxyChangeSchoolRequest;
import com.milavan.cainiaostation.net.mtop.crowdsource.takeorder.orderlist.MtopMilavanStationStationproxyChangeSchoolResponse;
import com.milavan.cainiaostation.net.mtop.crowdsource.takeorder.orderlist.MtopMilavanStationStationproxyGetProxyMainPageDataRequest;
import com.milavan.cainiaostation.net.mtop.crowdsource.takeorder.orderlist.MtopMilavanStationStationproxyGetProxyMainPageDataResponse;
import com.milavan.cainiaostation.net.mtop.crowdsource.takeorder.rob.MtopMilavanStationStationproxyTakeProxyOrderRequest;
import com.milavan.cainiaostation.net.mtop.crowdsource.takeorder.rob.MtopMilavanStationStationproxyTakeProxyOrderResponse;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

public class ZBOperateProxyOrdersBusiness extends BaseMTopBusiness {

    private Context context;

    //----------------------------常量区-------------------------------------------
    //获取订单列表类型  全部 / 快递 / 跑腿
    public static final int ORDER_TYPE_ALL = 0;
    public static final int ORDER_TYPE_EXPRESS = 1;
    public static final int ORDER_TYPE_PAOTUI = 2;
    //排序类型 时间 / 金额
    public static final int SORT_TYPE_TIME = 0;
    public static final int SORT_TYPE_MONEY = 1;
    /*主页面接口相关*/
    public static final int REQUEST_TYPE_MAIN_PAGE = 80006;
    public static final int REQUEST_TYPE_CHANGE_SCHOOL = 655361;
    /*七天零售 抢单*/
    public static final int REQUEST_TYPE_TAKE_ORDER = 80007;
    /**
     * This is the errorType set when the take-order response carries a false model. A missing
     * response is reported with the network-error flag instead.
     */
    public static final int ERROR_ORDER_HAS_TAKED = 16384 + 1; //订单已被抢
    /*七天零售 意向接口*/
    public static final int REQUEST_TYPE_REGISTER_STATUS = 80010;
    /*七天零售 开通接口*/
    public static final int REQUEST_TYPE_OPEN_PROXY = 80024;

    /* 业务 */
    private String mOperateProxyOrderCode;//操作零售订单code

    //----------------------------- 构造方法 -------------------------------------------
    public ZBOperateProxyOrdersBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
        this.context = context;
    }

    //==========================Public Methods=======================

    public void requestProxyMainPageData(int orderType, int oderBy, int pageSize, int pageIndex) {
        // All four arguments are copied into the request unchanged, with no range check here.
        MtopMilavanStationStationproxyGetProxyMainPageDataRequest request = new MtopMilavanStationStationproxyGetProxyMainPageDataRequest();
        request.setOrderType(orderType);
        request.setOrderBy(oderBy);
        request.setPageSize(pageSize);
        request.setPageIndex(pageIndex);
        startRequest(request, MtopMilavanStationStationproxyGetProxyMainPageDataResponse.class, REQUEST_TYPE_MAIN_PAGE);
    }

    public void requestChangeSchool(long schoolId) {
        MtopMilavanStationStationproxyChangeSchoolRequest request = new MtopMilavanStationStationproxyChangeSchoolRequest();
        request.setSchoolId(schoolId);
        startRequest(request, MtopMilavanStationStationproxyChangeSchoolResponse.class, REQUEST_TYPE_CHANGE_SCHOOL);
    }

    /**
     * 七天零售 抢单
     * @param proxyOrderCode 抢单id
     */
    public void takeProxyOrder(String proxyOrderCode){
        // The code is stored before the request starts, so the response handler can report which
        // order was taken.
        mOperateProxyOrderCode = proxyOrderCode;
        MtopMilavanStationStationproxyTakeProxyOrderRequest request = new MtopMilavanStationStationproxyTakeProxyOrderRequest();
        request.setProxyOrderCode(proxyOrderCode);
        startRequest(request, MtopMilavanStationStationproxyTakeProxyOrderResponse.class, REQUEST_TYPE_TAKE_ORDER);
    }

    /**
     * 是否安全意向
     */
    public void getApplicationInterest(){
        MtopCnwirelessCNStationCrowdSourceServiceQueryProxyUserApplyStatusRequest request = new MtopCnwirelessCNStationCrowdSourceServiceQueryProxyUserApplyStatusRequest();
        startRequest(request, MtopCnwirelessCNStationCrowdSourceServiceQueryProxyUserApplyStatusResponse.class, REQUEST_TYPE_REGISTER_STATUS);
    }
    /**
     * 七天零售 开通页建议开通零售
     */
    public void sugguestSchoolProxyOpen(){
        MtopMilavanStationProxyuserRequestForProxyOpenRequest request = new MtopMilavanStationProxyuserRequestForProxyOpenRequest();
        startRequest(request, MtopMilavanStationProxyuserRequestForProxyOpenResponse.class, REQUEST_TYPE_OPEN_PROXY);
    }

    //===========================Event Handle========================

    /**
     * 获取主页面数据
     * @param event
     */
    public void onEvent(MtopMilavanStationStationproxyGetProxyMainPageDataResponse event){
        ErrorEvent error = new ErrorEvent();
        error.setRequestType(REQUEST_TYPE_MAIN_PAGE);
        // A response counts as a failure when it is missing, has no data, reports success false,
        // or has no model. All four cases post the same BaseErrorEvent tagged
        // REQUEST_TYPE_MAIN_PAGE.
        if (event == null || event.getData() == null
                || !event.getData().getSuccess()
                || event.getData().getModel() == null ) {
            mEventBus.post(new BaseErrorEvent(error));
            return;
        }
        MBProxyMainPageDTO model = event.getData().getModel();
        // The success flag is fixed at true because every failing case has already returned above.
        mEventBus.post(new ProxyMainPageDataEvent(true, model));
    }

    /**
     * 换学校
     * @param event
     */
    public void onEvent(MtopMilavanStationStationproxyChangeSchoolResponse event){
        ErrorEvent error = new ErrorEvent();
        error.setRequestType(REQUEST_TYPE_CHANGE_SCHOOL);
        // Unlike the main-page handler, this one does not treat a false success flag as an error.
        // The flag is passed into ProxyChangeSchoolEvent along with the model, and only a missing
        // response, data or model posts a BaseErrorEvent.
        if (event == null || event.getData() == null
                || event.getData().getModel() == null) {
            mEventBus.post(new BaseErrorEvent(error));
            return;
        }
        mEventBus.post(new ProxyChangeSchoolEvent(event.getData().getSuccess(), event.getData().getModel()));
    }

    /**
     * 七天零售 抢单
     * @param event
     */
    public void onEvent(MtopMilavanStationStationproxyTakeProxyOrderResponse event){
        ErrorEvent error = new ErrorEvent();
        error.setRequestType(REQUEST_TYPE_TAKE_ORDER);
        // Here getModel() is a Boolean. A null model, like a missing response or missing data, is
        // reported with the network-error flag set.
        if (event == null || event.getData() == null
                || event.getData().getModel() == null) {
            error.setIsNetworkError(true);
            mEventBus.post(new BaseErrorEvent(error));
            return;
        }
        // Unboxing happens only after the null check above. True posts the success event with the
        // code saved by takeProxyOrder, and false posts an error whose errorType is
        // ERROR_ORDER_HAS_TAKED.
        if (event.getData().getModel()) {
            mEventBus.post(new STTakeProxyOrderEvent(true).setProxyOrderCode(mOperateProxyOrderCode));
        }else{
            error.setErrorType(ERROR_ORDER_HAS_TAKED);
            mEventBus.post(new BaseErrorEvent(error));
        }

    }

    /**
     * 获取是否安全意向
     * @param event
     */
    public void onEvent(MtopCnwirelessCNStationCrowdSourceServiceQueryProxyUserApplyStatusResponse event){
        ErrorEvent error = new ErrorEvent();
        error.setRequestType(REQUEST_TYPE_REGISTER_STATUS);
        // Only a missing response or missing data is an error here. Otherwise the data object
        // itself is posted as the event, with no check of a success flag or model.
        if (event == null || event.getData() == null ) {
            mEventBus.post(new BaseErrorEvent(error));
            return;
        }
        mEventBus.post(event.getData());

    }

    /**
     * 当接口请求异常时，调用这个方法进行解析
     */
    public void onEvent(ErrorEvent errorEvent) {
        // Each ErrorEvent that arrives here is wrapped in a BaseErrorEvent and posted again, so
        // listeners receive request-layer failures in the same form as the checks above.
        mEventBus.post(new BaseErrorEvent(errorEvent));
    }
}
