/*
 * Holds station-search state (search mode, area code, location) and turns it into a search
 * request. Callers pick a mode with the setSelectedType methods, optionally load the area code
 * from preferences and the location via initLatLng, then call searchStations. The response arrives
 * in onEvent and is posted as a SearchStationsEvent marked as success, business failure with
 * message, or plain failure. Errors tagged with this request type also become a
 * SearchStationsEvent.
 */
package com.milavan.cainiaostation.net.request;

import android.content.Context;

import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.eventbus.event.SearchStationsEvent;
import com.milavan.cainiaostation.net.mtop.datamodel.STPageResult;
import com.milavan.cainiaostation.net.mtop.find.MtopMilavanStationStationinfoSearchStationsRequest;
import com.milavan.cainiaostation.net.mtop.find.MtopMilavanStationStationinfoSearchStationsResponse;
import com.milavan.cainiaostation.utils.LocationDataUtil;
import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.LatLng;
import com.milavan.commonsharelibrary.utils.StringUtil;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;

import java.util.List;

public class FindStationBusiness extends BaseMTopBusiness {
    private SharePreferenceHelper mSharedPreUtils;
    private static final String DEFAULT_AREA_CODE = "0";
    private static final int SEARCH_KEYWORED_TYPE_ADDRESS = 1;
    private static final int SEARCH_KEYWORED_TYPE_STATION_NAME = 2;
    /**
     * Defaults to station-name search and the "0" area code until a setter or
     * getSelectedAreaCodeFromSharedPre changes them.
     */
    private int selectedType = SEARCH_KEYWORED_TYPE_STATION_NAME;
    /**
     * Starts as the shared LatLng instance; initLatLng replaces it with the location loaded from
     * preferences, so searches made before that call use the shared instance's coordinates.
     */
    private LatLng latlng = LatLng.getInstance();
    private String selectedAreaCode = DEFAULT_AREA_CODE;

    private Context context;

    public FindStationBusiness(Context context) {
        super(false,true,new BaseBusinessListener(context));
        mSharedPreUtils = SharePreferenceHelper.getInstance(context);
        this.context = context;
    }

    public String getSelectedAreaCode() {
        return selectedAreaCode;
    }

    public void setSelectedAreaCode(String selectedAreaCode) {
        this.selectedAreaCode = selectedAreaCode;
    }

    public void initLatLng() {
        latlng = LocationDataUtil.loadLocation(mSharedPreUtils, context);
    }

    // 设置选择的方式
    public void setSelectedTypeByAddress() {
        selectedType = SEARCH_KEYWORED_TYPE_ADDRESS;
    }

    public void setSelectedTypeByStationName() {
        selectedType = SEARCH_KEYWORED_TYPE_STATION_NAME;
    }

    /**
     * Page values are sent as given and widen from int to long. Radius is sent as 0, and the
     * keyword type is the one chosen: address (1) or station name (2).
     */
    public void searchStations(int currentPage, int pageSize, String searchText, boolean isOnlySend) {

        MtopMilavanStationStationinfoSearchStationsRequest request = new MtopMilavanStationStationinfoSearchStationsRequest();
        // Reads the current selectedAreaCode, selectedType and latlng, so the setters and
        // initLatLng must run before this call for their values to be sent.
        request.setAreaCode(selectedAreaCode);
        request.setLongitude(latlng.getLongitude());
        request.setLatitude(latlng.getLatitude());
        request.setRadius(0L);
        request.setKeyword(searchText);
        request.setKeywordType(selectedType);
        request.setPageSize(pageSize);
        request.setPageIndex(currentPage);
        request.setWithSend(isOnlySend);

        startRequest(request, MtopMilavanStationStationinfoSearchStationsResponse.class, Constant.FIND_STATION_TYPE);
    }

    /**
     * 从Preference内获取之前搜索过的areacode
     * @return
     */
    public String getSelectedAreaCodeFromSharedPre() {
        String s = "";
        // Without a context or application context the lookup is skipped and s stays empty, which
        // the next line turns into the default.
        if (context != null && context.getApplicationContext() != null) {
            s = mSharedPreUtils.getAreaCode(context.getApplicationContext());
        }
        // Also overwrites selectedAreaCode, so the next search uses it: a stored "330100" is kept,
        // and a code StringUtil.isBlank reports as blank becomes "0".
        selectedAreaCode = StringUtil.isBlank(s) ? DEFAULT_AREA_CODE :s ;
        return selectedAreaCode;
    }

    /**
     * 搜索站点结果
     * @param response
     */
    public void onEvent(MtopMilavanStationStationinfoSearchStationsResponse response){
        SearchStationsEvent mSearchStationsEvent;
        STPageResult<List<MBStationDTO>> result = response.getData();

        // There are three outcomes. A missing result object is a plain failure. A false getSuccess
        // is a failure flagged as a business error carrying getMsgInfo. Otherwise the page's model
        // list goes out in a success event.
        if(result == null){
            mSearchStationsEvent = new SearchStationsEvent(false);
        }else if (!result.getSuccess()) {
            mSearchStationsEvent = new SearchStationsEvent(false);
            mSearchStationsEvent.setIsBizError(true);
            mSearchStationsEvent.setMessage(result.getMsgInfo());
        }else {
            List<MBStationDTO> model = result.getModel();
            mSearchStationsEvent = new SearchStationsEvent(true, model);
        }
        mEventBus.post(mSearchStationsEvent);
    }

    public void onEvent(ErrorEvent event){
        // Only errors tagged FIND_STATION_TYPE are reposted; errors for any other request type are
        // dropped here.
        switch (event.getRequestType()){
            case Constant.FIND_STATION_TYPE:
                mEventBus.post(new SearchStationsEvent(event));
                break;
        }
    }
}
