/*
 * Lets the user pick a station from a paged, pull-to-refresh list filtered by a chosen area and a
 * search keyword, and returns the tapped MBStationDTO to the caller through setResult before
 * finishing. The presenter from StationInjectContainer owns the FindStationBusiness, which holds
 * the selected area code and search type. queryByDistrict passes currentPage, PAGE_SIZE and the
 * keyword to the presenter, which answers through findStationsSuccess or showNetworkStatus.
 * currentPage and pullType are shared state: the refresh, load-more and reload paths query first
 * and then increment currentPage, and the callbacks read pullType to decide whether to replace or
 * append the list.
 */
package com.milavan.cainiaostation.activitys;

import android.content.Context;
import android.content.Intent;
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
import com.milavan.cainiaostation.activitys.adapter.StationResultSelectListAdapter;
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

import mtopsdk.common.util.StringUtils;

import unnamed.PtrContentChecker;
import unnamed.PtrRefreshHandler;

public class FindSelectStationActivtiy extends BaseActivity implements
    AdapterView.OnItemClickListener, StationResultSelectListAdapter.IRefOnItemClick,
    IStationAdapterCallback, IFindStationView {
    

    /**
     * Intent extra key whose string value, "ds" or "send", is checked by
     * isParamForSelectSenderStation and isParamForSelectDSStation to choose the item click
     * listener and the query path.
     */
    public static final String Bundle_Param_ClickType = "ClickType_Select";
    public static final String Param_ClickType_DS    = "ds";
    public static final String Param_ClickType_Send  = "send";

    //是否显示自取件
    public static final String Bundle_Is_Show_Pickup = "Bundle_Is_Show_Pickup";

    //每页加载数量
    private static final int PAGE_SIZE   = 20;

    // 不支持上下拉
    private static final int NO_PULL = -1;
    // 下拉
    private static final int PULL_DOWN = 0;
    // 上拉
    private static final int PULL_UP = 1;
    //第一页
    private static final int FIRST_PAGE = 1;

    /**
     * While true, onResume may swap the list for a network-error view or the location-service
     * prompt; picking an area or pressing Enter in the search box sets it false for the rest of
     * this activity's life.
     */
    private boolean isShowOpenLocationServiceIfNeed = true;
    
    StationTopBar mTitleBarView;

    TListView                  mListView;

    StationEmptyResultView     listEmptyView;

    StationCityPicker          stationCityPicker;

    TextView                   provinceSel;

    TextView                   citySel;

    TextView                   districtSel;

    PtrBirdFrameLayout         mPtrFrameLayout;

    View                       mNotOpenLocationView;

    Button                     mOpenLocationButton;

    EditText                   searchEdit;
    /**
     * Created in onCreate before the layout is set; its business object supplies
     * mFindStationBusiness.
     */
    private FindStationPresentImpl      presenter;
    private FindStationBusiness         mFindStationBusiness;
    private StationResultSelectListAdapter adapter;
    /**
     * Last list handed to findStationsSuccess; onItemClick indexes into it by list position.
     */
    private List<MBStationDTO>                       stations;

    /**
     * Set by onResume when it brings the list back after the location prompt; InitDefaultCity then
     * resets paging to the first page.
     */
    private boolean isNeedSendRequest = false;

    //当前的页码的索引
    private int                currentPage = FIRST_PAGE;
    //该变量标志当前的请求是否是上拉追加下拉刷新列表记录
    private int pullType = NO_PULL;

    View                       mLoadingMask;

    /**
     * Applies a picked area: it shows the names, stores the area code, resets paging to page 1
     * with NO_PULL, clears the adapter and shows the list instead of the location prompt.
     */
    private StationCityPicker.CityPickerListener mPickerListener=new StationCityPicker.CityPickerListener() {
        @Override
        public void onDrawFinish() {
        }
        @Override
        public void selected(String areaAllName, String areaCode, String province,
            String city, String district) {
            MilavanStatistics.ctrlClick("nearbystation_pulldown");
            provinceSel.setText(province);
            citySel.setText(city);
            districtSel.setText(district);
            // queryByDistrict refuses to send a request until this area code is non-empty.
            mFindStationBusiness.setSelectedAreaCode(areaCode);
            currentPage = FIRST_PAGE;
            pullType = NO_PULL;
            adapter.reset(true);
            mPtrFrameLayout.setVisibility(View.VISIBLE);
            mNotOpenLocationView.setVisibility(View.GONE);
            isShowOpenLocationServiceIfNeed=false;

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = StationInjectContainer.getFindStationRequest(getApplicationContext(),this);
        presenter.setView(this);
        setContentView(R.layout.st_find_station_activity);
        setPageName("Page_CNSenderStationSearch");
        setSpmCntValue("a312p.8048118");
        getWindow().setBackgroundDrawable(null);
        initView();
        // The cast relies on the presenter's business being a FindStationBusiness; initLatLng runs
        // before the posted setup below.
        mFindStationBusiness = (FindStationBusiness)presenter.getBusiness();
        mFindStationBusiness.initLatLng();
        // The Handler is created on the main thread, so the setup runs in a later main-looper
        // message, after onCreate returns; until then adapter and the listeners are not yet set.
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
        mTitleBarView             = ((StationTopBar) findViewById(R.id.find_station_activity_titleBarView));
        mListView             = ((TListView) findViewById(R.id.listView_find_station_result));
        listEmptyView         = ((StationEmptyResultView) findViewById(R.id.find_station_empty));
        stationCityPicker     = ((StationCityPicker) findViewById(R.id.find_station_city_picker));
        provinceSel           = ((TextView) findViewById(R.id.s_province));
        citySel               = ((TextView) findViewById(R.id.s_city));
        districtSel            = ((TextView) findViewById(R.id.s_district));
        mPtrFrameLayout         = ((PtrBirdFrameLayout) (findViewById(R.id.st_find_station_ptr_frame)));
        mNotOpenLocationView   = ((View) findViewById(R.id.find_station_location_service_not_open));
        mOpenLocationButton    = ((Button) findViewById(R.id.find_station_open_location_button));
        searchEdit             = ((EditText) findViewById(R.id.find_station_search_edit));
    }

    /**
     * True only when the extras exist and the ClickType value equals "send"; a missing bundle or a
     * blank value gives false.
     */
    private boolean isParamForSelectSenderStation() {
        Bundle bundle1 = getIntent().getExtras();
        if (bundle1 != null && StringUtils.isNotBlank(bundle1.getString(Bundle_Param_ClickType)) && Param_ClickType_Send.equals(bundle1.getString(Bundle_Param_ClickType)))
            return true;
        else
            return false;
    }
    
    /**
     * Same check as above, for the value "ds".
     */
    private boolean isParamForSelectDSStation() {
        Bundle bundle1 = getIntent().getExtras();
        if (bundle1 != null && StringUtils.isNotBlank(bundle1.getString(Bundle_Param_ClickType)) && Param_ClickType_DS.equals(bundle1.getString(Bundle_Param_ClickType)))
            return true;
        else
            return false;
    }


    private void initTitleBar() {
        if (this.mTitleBarView != null) {
            mTitleBarView.setTitle(R.string.find_send_station_txt);
                mTitleBarView.updateMenuLayout(R.drawable.titlebar_right_help_selector,new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        }
    }
    /**
     * Builds the adapter and wires pull-to-refresh, the search-type spinner and the search box; it
     * reads the intent extras again to configure the adapter.
     */
    private void initUI() {
        View.OnClickListener onClickListener = null;
        // Only in "send" mode does the adapter get mNavOnClickListener; otherwise it gets null.
        if (isParamForSelectSenderStation()) {
            onClickListener = mNavOnClickListener;
        }
        adapter = new StationResultSelectListAdapter(this, 0,  onClickListener,this
         , this);
        Bundle bundle = getIntent().getExtras();
        // Pickup visibility is changed only when the extra is present; otherwise the adapter keeps
        // its own default.
        if ((bundle != null) && bundle.containsKey(Bundle_Is_Show_Pickup)) {
            adapter.setShowPickup(bundle.getBoolean(Bundle_Is_Show_Pickup));
        }
        if (isParamForSelectSenderStation()) {
        } else {
        }
        mListView.setAdapter(adapter);
        mPtrFrameLayout.setPtrHandler(new PtrRefreshHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull-down is allowed only when PtrContentChecker reports that the list view's
                // content can be pulled down.
                return PtrContentChecker.checkContentCanBePulledDown(frame, mListView, header);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts at page 1 with pullType 0, which is PULL_DOWN, so the response
                // replaces the list; after the query currentPage is 2, so the next load-more asks
                // for page 2.
                adapter.reset(false);
                currentPage = FIRST_PAGE;
                pullType = 0;
                queryByDistrict();
                currentPage++;
            }
        });

        // 类型spinner
        Spinner spinner = (Spinner) findViewById(R.id.find_station_search_type);
        // Position 0 means search by address and position 1 search by station name; the listener
        // below maps each position to a search type and a hint.
        String typeList[] = {getResources().getString(R.string.find_station_type_addr_zh),
                             getResources().getString(R.string.find_station_type_station_name_zh)};
        spinner.setAdapter(new ArrayAdapter(this, R.layout.st_search_type_textview, typeList));

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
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
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Makes search by station name the starting type; the listener fires for it and sets the
        // matching hint.
        spinner.setSelection(1);

        // searchEdit
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MilavanStatistics.updateSpmUrl("a312p.8048118.1.1");
                stationCityPicker.hide();
                searchEdit.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) searchEdit.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {
                // Only the key-down half of Enter is handled. It resets paging to page 1 with
                // pullType -1, which is NO_PULL, clears the adapter, hides the keyboard and shows
                // the list; returning true consumes the event.
                if ((KeyEvent.KEYCODE_ENTER == i) && event.getAction() == KeyEvent.ACTION_DOWN) {
                    MilavanStatistics.ctrlClick("StationQueryAddress");
                    currentPage = FIRST_PAGE;
                    pullType = -1;
                    adapter.reset(true);
                    hideSoftKeyBoard(view);
                    isShowOpenLocationServiceIfNeed = false;
                    mPtrFrameLayout.setVisibility(View.VISIBLE);
                    mNotOpenLocationView.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Load-more sets PULL_UP so the response is appended, then queries currentPage and advances
     * it; for example, after a refresh currentPage is 2, so page 2 is requested and currentPage
     * becomes 3.
     */
    @Override
    public void onLoadNewPage() {
        pullType = PULL_UP;
        queryByDistrict();
        currentPage++;
    }

    //将软键盘隐藏
    private void hideSoftKeyBoard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method manager reports it is active.
        if (inputMethodManager.isActive()) {
            //隐藏 软键盘
            inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * All three area labels open the same picker; the saved area is restored before the picker
     * listener is attached.
     */
    private void initCityPicker(){
        citySel.setOnClickListener(new SelectCityListener());
        provinceSel.setOnClickListener(new SelectCityListener());
        districtSel.setOnClickListener(new SelectCityListener());
        InitDefaultCity();//根据用户历史选择的最新城市初始化页面所选城市

        stationCityPicker.setCityPickerListener(mPickerListener);

    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return this.mFindStationBusiness;
    }

    @Override
    public BaseImpl getPresenter() {
        return this.presenter;
    }


    /**
     * Always hides the progress mask and stops the refresh indicator, then uses pullType to decide
     * between replacing the data, for PULL_DOWN or NO_PULL, and appending it, for PULL_UP.
     */
    @Override
    public void findStationsSuccess(List<MBStationDTO> findStations) {
        showProgressMask(false);
        mPtrFrameLayout.refreshComplete();
        this.stations = findStations;
        if(pullType == PULL_DOWN || pullType ==NO_PULL){
            /** 下拉刷新 或者第一页**/
            adapter.changeData(findStations);
            // An empty first page installs the "no station found" empty view with no reload
            // action.
            if (findStations.isEmpty()) {
                listEmptyView.setText(R.string.empty_find_station);
                listEmptyView.setImageResurce(R.drawable.st_common_not_network);
                listEmptyView.setReloadListener(null);
                mListView.setEmptyView(listEmptyView);
            }
        }else if(pullType == PULL_UP){
            /** 加载更多**/
            adapter.addData(findStations);
            // An empty extra page marks the adapter as ended and installs the same empty view.
            if(findStations.isEmpty()){
             /** 没有数据**/
                adapter.setIsEnd(true);
                listEmptyView.setText(R.string.empty_find_station);
                listEmptyView.setImageResurce(R.drawable.st_common_not_network);
                listEmptyView.setReloadListener(null);
                mListView.setEmptyView(listEmptyView);
            }

        }
    }
    /**
     * Stops the mask and refresh indicator. A network error gets the error text and a reload
     * action; any other status gets the "no station found" text without reload.
     */
    @Override
    public void showNetworkStatus(boolean isNetError) {
        showProgressMask(false);
        mPtrFrameLayout.refreshComplete();
        // Any failure or empty state marks the list as ended. Only a network error offers reload,
        // which re-queries the page that was last requested.
        adapter.setIsEnd(true);
        if(isNetError){
            listEmptyView.setText(R.string.common_network_error);
            listEmptyView.setImageResurce(R.drawable.st_common_not_network);
            listEmptyView.setReloadListener(new StationEmptyResultView.ReloadListener() {
                @Override
                public void reload() {
                    // currentPage already points one past the failed request, so it is stepped
                    // back first. For example, currentPage 3 becomes 2, page 2 is queried again,
                    // and currentPage returns to 3; Math.max keeps it at least FIRST_PAGE.
                    currentPage = Math.max(FIRST_PAGE, currentPage - 1);
                    queryByDistrict();
                    currentPage++;
                }
            });
        }else {
            listEmptyView.setText(R.string.empty_find_station);
            listEmptyView.setImageResurce(R.drawable.st_common_not_network);
            listEmptyView.setReloadListener(null);
        }
        mListView.setEmptyView(listEmptyView);
    }

    /**
     * Marks only the clicked position as selected and refreshes the list, then returns that
     * station under "SENT_FOR_RESULT_KEY" with RESULT_OK and finishes; a null or empty list makes
     * the click do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if(stations !=null && stations.size()>0){
            for(int i=0;i<stations.size();i++){
                if(position==i){
                    stations.get(i).setIsSelect(true);
                }else{
                    stations.get(i).setIsSelect(false);
                }
            }
            adapter.notifyDataSetChanged();
            MBStationDTO station = stations.get(position);
            Bundle extras=new Bundle();
            extras.putSerializable("SENT_FOR_RESULT_KEY", station);
            Intent intent = new Intent();
            intent.putExtras(extras);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Does the same as onItemClick, but on the list the adapter passes in instead of the stored
     * field.
     */
    @Override
    public void refOnItemSelectClick(int position, List<MBStationDTO> stations) {
        if(stations !=null && stations.size()>0){
            for(int i=0;i<stations.size();i++){
                if(position==i){
                    stations.get(i).setIsSelect(true);
                }else{
                    stations.get(i).setIsSelect(false);
                }
            }
            adapter.notifyDataSetChanged();
            MBStationDTO station = stations.get(position);
            Bundle extras=new Bundle();
            extras.putSerializable("SENT_FOR_RESULT_KEY", station);
            Intent intent = new Intent();
            intent.putExtras(extras);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Queries the current page for the selected area, using the search box text as the keyword;
     * callers advance currentPage themselves afterwards.
     */
    private void queryByDistrict() {
        // With no area chosen, a toast is shown, any refresh indicator is stopped, and no request
        // is sent.
        if (TextUtils.isEmpty(mFindStationBusiness.getSelectedAreaCode())) {
            ToastUtil.show(this, "请选择地区");
            mPtrFrameLayout.refreshComplete();
        } else {
            // The keyword is taken as typed and may be empty.
            String SearchKey = searchEdit.getText().toString();
            // "send" mode and a launch without ClickType both query with the same arguments.
            if(isParamForSelectSenderStation()){
                presenter.searchStations(currentPage, PAGE_SIZE, SearchKey, true);
            }else if(isParamForSelectDSStation()){
            }else{
                presenter.searchStations(currentPage, PAGE_SIZE, SearchKey, true);
            }
        }
    }
    /**
     * Restores the area code last saved in shared preferences into the three labels and the
     * picker; nothing happens when no code is saved.
     */
    private void InitDefaultCity(){
        String areaCode = mFindStationBusiness.getSelectedAreaCodeFromSharedPre();
        if (!StringUtil.isBlank(areaCode) && stationCityPicker != null) {
            StationCityPicker.Address address = stationCityPicker.getAddressByAreaCode(areaCode);
            provinceSel.setText(address.provice);
            citySel.setText(address.city);
            districtSel.setText(address.district);

            if (stationCityPicker != null) {
                stationCityPicker.setSelectedByAreaCodeImmediately(areaCode);
            }

            // Only resets the paging state; no query is sent from here.
            if (isNeedSendRequest) {
                currentPage = FIRST_PAGE;
                pullType = NO_PULL;
            }
        }
    }

    /**
     * Checks network first, then GPS, both only while the prompt flag is set. Network off shows
     * the error view with reload; GPS off hides the list behind the location prompt. Otherwise, a
     * prompt still on screen is swapped back for the list, and isNeedSendRequest is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!LocationServiceUtil.isNetworkOpen(this)&&this.isShowOpenLocationServiceIfNeed){
            listEmptyView.setText(R.string.common_network_error);
            listEmptyView.setImageResurce(R.drawable.st_common_not_network);
            listEmptyView.setReloadListener(new StationEmptyResultView.ReloadListener(){
                @Override
                public void reload() {
                    // Same step-back-and-retry as the reload in showNetworkStatus: with
                    // currentPage 1, Math.max keeps page 1.
                    currentPage = Math.max(FIRST_PAGE, currentPage - 1);
                    queryByDistrict();
                    currentPage++;
                }
            });
            mPtrFrameLayout.setVisibility(View.VISIBLE);
            mListView.setEmptyView(listEmptyView);
        }else if(!LocationServiceUtil.isGpsOpen(this)&&this.isShowOpenLocationServiceIfNeed){
            mPtrFrameLayout.setVisibility(View.GONE);
            mNotOpenLocationView.setVisibility(View.VISIBLE);
        }else if(mPtrFrameLayout.getVisibility()==View.GONE&&mNotOpenLocationView.getVisibility()==View.VISIBLE){
            mPtrFrameLayout.setVisibility(View.VISIBLE);
            mNotOpenLocationView.setVisibility(View.GONE);
            isNeedSendRequest = true;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter once the activity is destroyed.
        presenter.destoryView();
    }

    private void initLocationListener() {
        if(mOpenLocationButton!=null){
            mOpenLocationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the system location settings; on return, onResume checks again and can
                    // hide the prompt.
                    LocationServiceUtil.openLocationSetting(FindSelectStationActivtiy.this);
                }
            });
        }
    }
    /**
     * Shared by the province, city and district labels; the keyboard is hidden before the picker
     * is shown so it does not cover it.
     */
    class SelectCityListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            stationCityPicker.setVisibility(View.VISIBLE);
            hideSoftKeyBoard(stationCityPicker);
            stationCityPicker.show();
        }
    }
    
      //设置点击listitem事件
      private final View.OnClickListener mNavOnClickListener = new View.OnClickListener() {
  
          @Override
          public void onClick(View v) {
              // The tapped row's station is read from the view's tag; a row without one is
              // ignored.
              final MBStationDTO item = (MBStationDTO) v.getTag();
              if (null == item) {
                  return;
              }
          };
      };
}
