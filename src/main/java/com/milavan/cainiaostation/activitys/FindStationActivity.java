/*
 * Lets the user find stations in a chosen area, with pull-down refresh and page-by-page loading
 * into a list. A presenter comes from StationInjectContainer, and its business object holds the
 * selected area code and search type. queryByDistrict passes the current page, the page size and
 * the typed keyword to the presenter's searchStations, and results come back through
 * findStationsSuccess or showNetworkStatus. currentPage and pullType are shared by every request
 * path: refresh and load-more set pullType before querying, and findStationsSuccess reads it to
 * choose between replacing and appending the list. The area is restored from stored preferences at
 * start-up or picked with the city picker, and onResume swaps the list for an error or
 * location-off view while the first-time flag holds.
 */
package com.milavan.cainiaostation.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.adapter.StationProfileListAdapter;
import com.milavan.cainiaostation.activitys.adapter.base.IStationAdapterCallback;
import com.milavan.cainiaostation.activitys.presenter.StationInjectContainer;
import com.milavan.cainiaostation.activitys.presenter.impl.FindStationPresentImpl;
import com.milavan.cainiaostation.activitys.view.IFindStationView;
import com.milavan.cainiaostation.net.request.FindStationBusiness;
import com.milavan.cainiaostation.utils.LocationServiceUtil;
import com.milavan.cainiaostation.view.StationCityPicker;
import com.milavan.cainiaostation.view.StationEmptyResultView;
import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.commonsharelibrary.activity.BaseActivity;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.StringUtil;
import com.milavan.commonsharelibrary.utils.ToastUtil;
import com.milavan.commonsharelibrary.view.StationTopBar;
import com.milavan.wireless.uikit.view.TListView;
import com.milavan.wireless.uikit.view.feature.PtrBirdFrameLayout;
import com.milavan.wireless.uikit.view.feature.bird.pullrefresh.PtrFrameLayout;

import java.util.List;

import unnamed.bma;
import unnamed.bmb;

public class FindStationActivity extends BaseActivity implements IStationAdapterCallback, IFindStationView {
    TListView mListView;
    TextView provinceSel, citySel, districtSel;
    StationEmptyResultView listEmptyView;
    StationTopBar mTitleBarView;
    StationCityPicker stationCityPicker;
    PtrBirdFrameLayout mPtrFrameLayout;
    EditText searchEdit;
    View mLoadingMask;
    View mNotOpenLocationView;
    Button mOpenLocationButton;

    private FindStationPresentImpl mPresenter;
    private FindStationBusiness mFindStationBusiness;

    /**
     * pullType values read by findStationsSuccess: NO_PULL and PULL_DOWN replace the adapter data,
     * while PULL_UP appends to it.
     */
    private static final int NO_PULL = -1;
    private static final int PULL_DOWN = 0;
    private static final int PULL_UP = 1;
    /**
     * PAGE_SIZE is sent with every search; FIRST_PAGE is the page a fresh query restarts from.
     */
    private static final int PAGE_SIZE = 20;
    private static final int FIRST_PAGE = 1;

    // When it is opened for the first time,
    // the location service is judged.
    private boolean isShowOpenLocationServiceIfNeed = true;
    private StationProfileListAdapter adapter;
    /**
     * Set true only in onResume, when the location-off view is swapped back for the list;
     * InitDefaultCity reads it to reset paging.
     */
    private boolean isNeedSendRequest = false;
    /**
     * Page number for the next request. Each query path increments it right after calling
     * queryByDistrict, so the request uses the old value: a pull-down refresh asks for page 1 and
     * leaves it at 2.
     */
    private int currentPage = FIRST_PAGE;
    private int pullType = NO_PULL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is bound to this view before the layout is set, so its callbacks can reach
        // the activity.
        mPresenter = StationInjectContainer.getFindStationRequest(getApplicationContext(), this);
        mPresenter.setView(this);

        setContentView(R.layout.st_find_station_activity);

        getWindow().setBackgroundDrawable(null);
        initView();
        // The cast object holds the area code and search type; the spinner and city picker write
        // them, and queryByDistrict reads the area code before searching.
        mFindStationBusiness = (FindStationBusiness) mPresenter.getBusiness();
        mFindStationBusiness.initLatLng(); // Initialize longitude and latitude
        // This work runs later on the main thread, after onCreate returns. initUI comes before
        // initCityPicker because the picker's listener resets the adapter that initUI creates.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initTitleBar();
                initUI();
                initCityPicker();
                initLocationListener();
            }
        });
    }

    private void initView() {
        mTitleBarView = (StationTopBar) findViewById(R.id.find_station_activity_titleBarView);
        mListView = (TListView) findViewById(R.id.listView_find_station_result);
        listEmptyView = (StationEmptyResultView) findViewById(R.id.find_station_empty);
        stationCityPicker = (StationCityPicker) findViewById(R.id.find_station_city_picker);
        provinceSel = (TextView) findViewById(R.id.s_province);
        citySel = (TextView) findViewById(R.id.s_city);
        districtSel = (TextView) findViewById(R.id.s_district);
        mPtrFrameLayout = (PtrBirdFrameLayout)findViewById(R.id.st_find_station_ptr_frame);
        mNotOpenLocationView = findViewById(R.id.find_station_location_service_not_open);
        mOpenLocationButton = (Button) findViewById(R.id.find_station_open_location_button);
        searchEdit = (EditText) findViewById(R.id.find_station_search_edit);
    }

    private void initTitleBar() {
        if (mTitleBarView != null) {
            mTitleBarView.setTitle(R.string.find_collect_station_txt);
            mTitleBarView.updateMenuLayout(R.drawable.titlebar_right_help_selector,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
        }
    }

    private void initUI() {
        // The activity is passed both as context and as the IStationAdapterCallback whose
        // onLoadNewPage fetches the next page.
        adapter = new StationProfileListAdapter(FindStationActivity.this, FindStationActivity.this, 1);
        mListView.setAdapter(adapter);
        mPtrFrameLayout.setPtrHandler(new bmb() {
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return bma.checkContentCanBePulledDown(frame, mListView, header);
            }

            // A pull-down refresh clears the adapter, requests page 1 with PULL_DOWN, then moves
            // currentPage to 2 for the next load-more.
            public void onRefreshBegin(PtrFrameLayout frame) {
                adapter.reset(false);
                currentPage = FIRST_PAGE;
                pullType = PULL_DOWN;
                queryByDistrict();
                currentPage++;
            }
        });
        Spinner spinner = (Spinner)findViewById(R.id.find_station_search_type);
        // Item order matters: onItemSelected treats position 0 as address search and position 1 as
        // station-name search.
        String[] mItems = {getResources().getString(R.string.find_station_type_addr_zh),
                getResources().getString(R.string.find_station_type_station_name_zh)};
        ArrayAdapter<String> arrayAdapter =
                new ArrayAdapter<String>(this, R.layout.st_search_type_textview, mItems);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    mFindStationBusiness.setSelectedTypeByAddress();
                    searchEdit.setHint(getResources().getString(R.string.query_by_addr));
                }

                if (position == 1) {
                    mFindStationBusiness.setSelectedTypeByStationName();
                    searchEdit.setHint(getResources().getString(R.string.query_by_station_name));
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Station-name search is the starting choice; the selection fires onItemSelected, which
        // sets the business type and the matching hint.
        spinner.setSelection(1);

        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stationCityPicker.hide();
            }
        });

        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press acts once. It resets
                // paging and clears the list, closes the keyboard, stops later onResume location
                // prompts and brings the list back in place of the location-off view. Returning
                // true consumes the key, and any other key returns false so the EditText still
                // receives it.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    MilavanStatistics.ctrlClick("StationQueryAddress");
                    currentPage = FIRST_PAGE;
                    pullType = NO_PULL;
                    adapter.reset(true);
                    hideSoftKeyBoard(v);
                    isShowOpenLocationServiceIfNeed = false;
                    mPtrFrameLayout.setVisibility(View.VISIBLE);
                    mNotOpenLocationView.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onLoadNewPage() {
        // PULL_UP makes findStationsSuccess append. currentPage already names the next page,
        // because every earlier query left it one past the page it requested.
        pullType = PULL_UP;
        queryByDistrict();
        currentPage++;
    }

    /**
     * Hide the soft keyboard
     * @param contentView
     */
    private void hideSoftKeyBoard(View contentView) {
        InputMethodManager inputMethodManager= (InputMethodManager) contentView.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method reports itself active; otherwise
        // nothing is done.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(contentView.getApplicationWindowToken(), 0);
            return;
        }
    }

    /**
     * 初始化城市选择控件
     */
    private void initCityPicker() {
        // Each of the three labels opens the same picker through its own listener instance.
        citySel.setOnClickListener(new SelectCityListener());
        provinceSel.setOnClickListener(new SelectCityListener());
        districtSel.setOnClickListener(new SelectCityListener());

        // Fills the labels and the picker from the stored area code before the picker listener is
        // attached.
        InitDefaultCity();

        stationCityPicker.setCityPickerListener(new StationCityPicker.CityPickerListener() {

            @Override
            public void selected(String selectedAreaString, String selectedAreaCodes,
                                 String selectedProvince, String selectedCity, String selectedDistrict) {
                MilavanStatistics.ctrlClick("nearbystation_pulldown");
                provinceSel.setText(selectedProvince);
                citySel.setText(selectedCity);
                districtSel.setText(selectedDistrict);
                // The combined codes string becomes the area code that queryByDistrict checks
                // before it sends any request.
                mFindStationBusiness.setSelectedAreaCode(selectedAreaCodes);
                currentPage = FIRST_PAGE;
                pullType = NO_PULL;
                adapter.reset(true);
                mPtrFrameLayout.setVisibility(View.VISIBLE);
                mNotOpenLocationView.setVisibility(View.GONE);
                isShowOpenLocationServiceIfNeed = false;
            }

            @Override
            public void onDrawFinish() {

            }

        });
    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return mFindStationBusiness;
    }

    @Override
    public BaseImpl getPresenter() {
        return mPresenter;
    }

    @Override
    public void showProgressMask(boolean isShow) {

    }

    @Override
    public void findStationsSuccess(List<MBStationDTO> historyStations) {
        showProgressMask(false);
        mPtrFrameLayout.refreshComplete();
        // A query that was not a load-more replaces the list. An empty result also installs the
        // empty view with no reload action.
        if (pullType == PULL_DOWN || pullType == NO_PULL) {
            adapter.changeData(historyStations);
            // If the result is empty
            if (historyStations.isEmpty()) {
                listEmptyView.setText(R.string.empty_find_station);
                listEmptyView.setImageResurce(R.drawable.st_common_not_network);
                listEmptyView.setReloadListener(null);
                mListView.setEmptyView(listEmptyView);
            }
        } else if (pullType == PULL_UP){
            adapter.addData(historyStations);
            // An empty page during load-more marks the adapter as ended, which stops further page
            // requests.
            if (historyStations.isEmpty()) {
                adapter.setIsEnd(true);
                listEmptyView.setText(R.string.empty_find_station);
                listEmptyView.setImageResurce(R.drawable.st_common_not_network);
                listEmptyView.setReloadListener(null);
                mListView.setEmptyView(listEmptyView);
            }
        }
    }

    @Override
    public void showNetworkStatus(boolean isError) {
        showProgressMask(false);
        mPtrFrameLayout.refreshComplete();
        // Both branches mark the list as ended; only the network-error branch offers a reload.
        adapter.setIsEnd(true);
        if (isError) {
            listEmptyView.setText(R.string.common_network_error);
            listEmptyView.setImageResurce(R.drawable.st_common_not_network);
            listEmptyView.setReloadListener(new StationEmptyResultView.ReloadListener() {
                @Override
                public void reload() {
                    // currentPage is one past the failed page, so it is stepped back to request
                    // the same page and then restored. Example: page 3 fails, currentPage is 4,
                    // reload asks for page 3 and leaves it at 4. pullType keeps the value of the
                    // failed request.
                    currentPage--;
                    queryByDistrict();
                    currentPage++;
                }
            });
        } else {
            listEmptyView.setText(R.string.empty_find_station);
            listEmptyView.setImageResurce(R.drawable.st_common_not_network);
            listEmptyView.setReloadListener(null);
        }
        mListView.setEmptyView(listEmptyView);
    }

    private void queryByDistrict() {
        // With no area code, a toast is shown, any refresh indicator is ended and no request is
        // sent. None of the view callbacks will follow in that case.
        if (TextUtils.isEmpty(mFindStationBusiness.getSelectedAreaCode())) {
            ToastUtil.show(this, "请选择地区");
            mPtrFrameLayout.refreshComplete();
            return;
        }

        // The keyword is sent as typed, including when it is empty.
        String keyword = searchEdit.getText().toString();
        mPresenter.searchStations(currentPage, PAGE_SIZE, keyword, false);
    }

    /**
     * 初始化默认城市
     */
    private void InitDefaultCity() {

        // With a blank stored code, the labels and the picker are left unset and no area is
        // selected.
        String AreaCodeFromSharedPre = mFindStationBusiness.getSelectedAreaCodeFromSharedPre();
        if (!StringUtil.isBlank(AreaCodeFromSharedPre) && stationCityPicker != null) {
            StationCityPicker.Address address = stationCityPicker.getAddressByAreaCode(AreaCodeFromSharedPre);
            provinceSel.setText(address.provice);
            citySel.setText(address.city);
            districtSel.setText(address.district);
            if (stationCityPicker != null) {
                stationCityPicker.setSelectedByAreaCodeImmediately(AreaCodeFromSharedPre);
            }

            // Paging is reset only after onResume has swapped back from the location-off view.
            if (isNeedSendRequest) {
                currentPage = FIRST_PAGE;
                pullType = NO_PULL;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks run only while the first-time flag holds; searching with Enter or picking an area
        // clears it. With no network, the error empty view is shown, and its reload clamps the
        // page so it never drops below FIRST_PAGE. Example: currentPage 1 gives max(1, 0) = 1.
        if (!LocationServiceUtil.isNetworkOpen(this) && isShowOpenLocationServiceIfNeed) {
            listEmptyView.setText(R.string.common_network_error);
            listEmptyView.setImageResurce(R.drawable.st_common_not_network);
            listEmptyView.setReloadListener(new StationEmptyResultView.ReloadListener() {
                @Override
                public void reload() {
                    currentPage = Math.max(FIRST_PAGE, currentPage - 1);
                    queryByDistrict();
                    currentPage++;
                }
            });
            mPtrFrameLayout.setVisibility(View.VISIBLE);
            mListView.setEmptyView(listEmptyView);

            return;
        } else if (!LocationServiceUtil.isGpsOpen(this) && isShowOpenLocationServiceIfNeed) {
            mPtrFrameLayout.setVisibility(View.GONE);
            mNotOpenLocationView.setVisibility(View.VISIBLE);

            return;
        } else if (mPtrFrameLayout.getVisibility() == View.GONE &&
                mNotOpenLocationView.getVisibility() == View.VISIBLE) {
            mPtrFrameLayout.setVisibility(View.VISIBLE);
            mNotOpenLocationView.setVisibility(View.GONE);
            isNeedSendRequest = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter drops its view after the activity is destroyed.
        mPresenter.destoryView();
    }

    /**
     * The jump to system settings page which is there has not open location service
     */
    private void initLocationListener() {
        if (mOpenLocationButton != null) {
            mOpenLocationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the system location settings; onResume checks the services again when
                    // the user comes back.
                    LocationServiceUtil.openLocationSetting(FindStationActivity.this);
                }
            });
        }
    }

    /**
     * The region selection control click event listen
     */
    class SelectCityListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The keyboard is hidden before the picker is shown, so the two do not overlap.
            stationCityPicker.setVisibility(View.VISIBLE);
            hideSoftKeyBoard(stationCityPicker);
            stationCityPicker.show();
        }

    }
}
