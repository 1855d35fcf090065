/*
 * Holds one shared presenter that starts the station order query and routes each outcome to
 * whichever view is currently bound. setView binds a screen and setupData starts the business
 * request. The onEvent handlers turn events into onDataSuccess or onDataFailure calls, and
 * releaseView unbinds the screen. Because the instance is static and outlives screens, the bound
 * view is its only per-screen state, and every handler checks it for null first.
 */
package com.milavan.cainiaostation.ar;

import android.content.Context;
import android.text.TextUtils;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.net.mtop.datamodel.MBTakeOrderPageDTO;
import com.milavan.commonlibrary.base.CommonLibraryApplication;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

public class StationArSqSandboxPresentImpl extends BaseImpl {
    private final String TAG = "StArSqSxPresentImpl";
    private Context context;
    private StationArSqSandboxBusiness business;
    private StationArSqSandboxView mView;
    private static StationArSqSandboxPresentImpl stationArSqSandboxPresent;

    private StationArSqSandboxPresentImpl(Context context) {
        // Only the application context is kept, because the static instance outlives any activity.
        this.context = context.getApplicationContext();
        business = new StationArSqSandboxBusiness(this.context);
    }

    /**
     * Synchronized so that two first calls cannot build two instances; the context from the first
     * call is the one kept.
     */
    public synchronized static StationArSqSandboxPresentImpl getInstance(Context context) {
        if (stationArSqSandboxPresent == null) {
            stationArSqSandboxPresent = new StationArSqSandboxPresentImpl(context);
        }
        return stationArSqSandboxPresent;
    }

    public void setView(StationArSqSandboxView mView) {
        this.mView = mView;
    }

    /**
     * Drops the view if it is still the current one, so the static instance does not keep a
     * destroyed screen.
     */
    public void releaseView(StationArSqSandboxView view) {
        if (mView == view) {
            mView = null;
        }
    }

    @Override
    public BaseMTopBusiness getBusiness() {
        return business;
    }

    public void setupData(long stationId) {
        business.queryStationOrders(stationId);
    }

    @Override
    protected void responseType() {
    }

    /**
     * 系统之间的消息回调
     */
    public void onEvent(StationArSqSandboxEvent event) {
        // A reply that arrives after the view was released is dropped.
        if (mView == null) {
            return;
        }
        if (event.isSuccess()) {
            MBTakeOrderPageDTO model = event.getModel();
            mView.onDataSuccess(model);
        } else {
            // Defaults to the generic system error text; the server's message replaces it only for
            // a business error whose text is not empty.
            String errorMessage = CommonLibraryApplication.applicationContext.
                    getString(R.string.err_system_error);
            if (event.isBizError() && !TextUtils.isEmpty(event.getMessage())) {

                errorMessage = event.getMessage();
            }
            mView.onDataFailure(errorMessage);
        }
    }

    /**
     * 网络异常回调
     */
    public void onEvent(BaseErrorEvent baseErrorEvent) {
        if (baseErrorEvent == null || mView == null) {
            return;
        }
        int reqID = baseErrorEvent.getErrorEvent().getRequestType();
        // Only failures of this query's request type reach the view; others are ignored.
        switch (reqID) {
            case Constant.STATION_AR_SQ_SANDBOX_TYPE:
                mView.onDataFailure(CommonLibraryApplication.applicationContext.getString(R.string.err_system_error));
                break;
            default:
                break;
        }
    }
}
