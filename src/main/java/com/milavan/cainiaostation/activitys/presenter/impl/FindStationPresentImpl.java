/*
 * Presenter for station search. searchStations hands the paging and filter arguments to
 * FindStationBusiness. The outcome returns as a SearchStationsEvent or a BaseErrorEvent, which the
 * onEvent handlers turn into view calls. getInstance builds one shared instance. The view can be
 * swapped with setView and is cleared by destoryView, after which a new view is needed before
 * further events arrive.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.presenter.api.IFindStationRequest;
import com.milavan.cainiaostation.activitys.view.IFindStationView;
import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.SearchStationsEvent;
import com.milavan.cainiaostation.net.request.FindStationBusiness;
import com.milavan.commonlibrary.base.CommonLibraryApplication;
import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

import java.util.List;

public class FindStationPresentImpl extends BaseImpl implements IFindStationRequest {

    private IFindStationView mView;

    private FindStationBusiness findStationBusiness;

    private static FindStationPresentImpl findStationPresentImpl;

    /**
     * The constructors are private, so this is the only way to get an instance; context and view
     * matter only on the first call.
     */
    public static synchronized FindStationPresentImpl getInstance(Context context, IFindStationView view) {

        if (findStationPresentImpl == null) {

            findStationPresentImpl = new FindStationPresentImpl(context, view);
        }
        return findStationPresentImpl;
    }

    private FindStationPresentImpl() {
    }

    public void setView(IFindStationView view) {
        this.mView = view;
    }

    private FindStationPresentImpl(Context context, IFindStationView view) {
        this.mView = view;
        findStationBusiness = new FindStationBusiness(context);
    }

    @Override
    protected void responseType() {

    }

    @Override
    public BaseMTopBusiness getBusiness() {

        return findStationBusiness;
    }


    @Override
    public void searchStations(int currentPage, int pageSize, String searchText, boolean isOnlySend) {

        findStationBusiness.searchStations(currentPage, pageSize, searchText, isOnlySend);

    }


    public void onEvent(SearchStationsEvent searchStationsEvent) {


        if (searchStationsEvent.isSuccess()) {

            List<MBStationDTO> mbStationDTOs = searchStationsEvent.getResult();
            mView.findStationsSuccess(mbStationDTOs);

        } else {

            // Defaults to the generic system-error text. The server message replaces it only for a
            // business error with non-empty text, so a non-business failure always shows the
            // generic text.
            String errorMsg = CommonLibraryApplication.applicationContext.getString(R.string.err_system_error);

            if (searchStationsEvent.isBizError() && !TextUtils.isEmpty(searchStationsEvent.getMessage())) {

                errorMsg = searchStationsEvent.getMessage();

            }
            // A failed search both shows the message and marks the network state as bad.
            mView.showToast(errorMsg);
            mView.showNetworkStatus(false);
        }
    }

    public void onEvent(BaseErrorEvent baseErrorEvent) {

        if (baseErrorEvent != null) {

            // Errors from the find-station request mark the network as bad; errors from any other
            // request report it as good.
            if (baseErrorEvent.getErrorEvent().getRequestType() == Constant.FIND_STATION_TYPE) {

                mView.showNetworkStatus(false);
            } else {
                mView.showNetworkStatus(true);
            }

        }
    }

    @Override
    public void destoryView() {

        // Only detaches the view; the shared instance keeps its business object for the next
        // search.
        this.mView = null;

    }
}
