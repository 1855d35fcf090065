/*
 * Shows a pull-to-refresh list of page components chosen by a server for the user's location. On
 * view creation it reads saved coordinates. If either coordinate is positive it requests the page
 * at once. Otherwise it starts a five-second location lookup, and every outcome of that lookup
 * still requests the page. Each request first renders a cached page from preferences or a JSON
 * file, then asks the presenter for fresh data, which arrives through the view-interface callback.
 * refPageView drops components of unknown type, prepares each one's data by list position, and
 * hands the list to the adapter, which builds one row per component type.
 */
package com.milavan.cainiaostation.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.presenter.impl.StationExclusiveRequestImpl;
import com.milavan.cainiaostation.activitys.view.IStationExclusiveView;
import com.milavan.cainiaostation.engine.render.utils.BusinessTypeEnum;
import com.milavan.cainiaostation.engine.render.utils.DataProcessorUitl;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.net.domain.BannerDTO;
import com.milavan.cainiaostation.net.domain.BusinessComponentDTO;
import com.milavan.cainiaostation.net.domain.CollectStationDTO;
import com.milavan.cainiaostation.net.domain.EntryBarDTO;
import com.milavan.cainiaostation.net.domain.PageDTO;
import com.milavan.cainiaostation.net.domain.SimpleDTO;
import com.milavan.cainiaostation.net.domain.StationExclusiveDTO;
import com.milavan.cainiaostation.utils.LocationDataUtil;
import com.milavan.cainiaostation.utils.StationJsonSaveUtil;
import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.base.BaseStationFragment;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.StringUtil;
import com.milavan.commonsharelibrary.utils.ToastUtil;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;
import com.milavan.commonsharelibrary.view.StationTopBar;
import com.milavan.wireless.location.CNGeoLocation2D;
import com.milavan.wireless.location.CNLocateError;
import com.milavan.wireless.location.CNLocationListener;
import com.milavan.wireless.location.CNLocationManager;
import com.milavan.wireless.uikit.view.feature.PtrBirdFrameLayout;
import com.milavan.wireless.uikit.view.feature.bird.pullrefresh.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.bij;
import unnamed.bik;

public class CommunityStationExclusiveFragment extends BaseStationFragment implements IStationExclusiveView {

    private final String TAG = CommunityStationExclusiveFragment.class.getSimpleName();
    /**
     * Name of the JSON file that localCacheRunnable reads through jsonSaveUtil; this is the second
     * cache fallback, used when no page is cached in preferences.
     */
    private final String FILENAME = "exclusive_cache.json";
    private StationTopBar stationTopBar;
    private ListView contentListView;
    private PtrBirdFrameLayout mPtrFrameLayout;
    private StationJsonSaveUtil jsonSaveUtil;
    private SharePreferenceHelper mSharedPreUtils;

    private StationExclusiveRequestImpl presenter;
    private StationExclusiveAdapter exclusiveAdapter;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment; it only ever runs localCacheRunnable.
     */
    private Handler handler = new Handler();
    private List<BusinessComponentDTO> originalComponentList;
    /**
     * Replaced by whatever list the latest page returns; after createComponentList the adapter
     * holds this same reference, so filtering here changes what the adapter shows.
     */
    private List<BusinessComponentDTO> components = new ArrayList<BusinessComponentDTO>();
    private SharedPreferences spf;
    private SharedPreferences.Editor editor;
    /**
     * Shared by createComponentList, which feeds it each component's data with its list index, and
     * by getView, which reads it back by component name and position; both sides must use the same
     * indexes.
     */
    private DataProcessorUitl dataProcessorUitl = new DataProcessorUitl();
    /**
     * Coordinates sent with every page request; both stay 0 until read from preferences or set by
     * a location fix.
     */
    private double lat;
    private double lon;
    /**
     * True only between startLocating and one of its callbacks, or until onPause clears it.
     */
    private boolean isLocating;
    /**
     * Set in onPause when a lookup was cut short, so onResume can start a new one.
     */
    private boolean relocateOnResume;
    /**
     * Reads the page from the cache file on the handler and renders it as non-network data, so
     * refPageView always rebuilds the list from it.
     */
    private Runnable localCacheRunnable = new Runnable() {

        @Override
        public void run() {
            String cacheData = jsonSaveUtil.getJsonFromFile(FILENAME);
            PageDTO pageDTO = JSON.parseObject(cacheData, PageDTO.class);
            // Missing or unparsable file content leaves the list as it is.
            if (null != pageDTO)
                refPageStationExclusiveView(pageDTO, false);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must exist before initView runs, because loading the location can post
        // localCacheRunnable, which reads through jsonSaveUtil.
        jsonSaveUtil = new StationJsonSaveUtil(getActivity());
        // Presenter init.

        presenter = new StationExclusiveRequestImpl(getActivity());
        // Registers this fragment as the presenter's view so results come back through
        // refPageStationExclusiveView and refPageError.
        presenter.setView(this);
        spf = SharePreferenceHelper.getInstance(getActivity().getApplicationContext()).getSharedPreferences();
        editor = SharePreferenceHelper.getInstance(getActivity().getApplicationContext()).getSharedPreferencesEditor();
        View view = inflater.inflate(R.layout.st_community_exclusive_layout, container, false);
        setPageName("Page_CNStationHome");
        // The same tracking value is passed to several row binders in getView.
        setSpmCntValue("a312p.7905989");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView already starts loading the location and can render cached data, so the list may
        // fill before initData sets the title.
        initView();
        initData();
    }

    private void initView() {
        stationTopBar = (StationTopBar) findViewById(R.id.st_exclusive_topbar);
        contentListView = (ListView) findViewById(R.id.st_exclusive_content_list_layout);
        mPtrFrameLayout = (PtrBirdFrameLayout) findViewById(R.id.st_exclusive_station_fav_ptr_frame);
        // Adapter init.
        exclusiveAdapter = new StationExclusiveAdapter();
        // The adapter must be attached before loadingLocation, because a cached page can be
        // rendered synchronously through createComponentList, which uses exclusiveAdapter.
        contentListView.setAdapter(exclusiveAdapter);
        // Location
        loadingLocation();

        // Horizontal drags inside the list do not start a refresh.
        mPtrFrameLayout.disableWhenHorizontalMove(true);
        mPtrFrameLayout.setPtrHandler(new bik() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reuses the current lat and lon and the cache-first path; the refresh
                // indicator stops when refPageStationExclusiveView runs.
                requestStationExclusive(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return bij.checkContentCanBePulledDown(frame, contentListView, header);
            }
        });
    }

    private void initData() {
        stationTopBar.setTitle(R.string.milavan_station_name);
        stationTopBar.getLeftBtn().setVisibility(View.GONE);
        mSharedPreUtils = SharePreferenceHelper.getInstance(getActivity());
    }

    /**
     * Stores an area code only when none is stored yet, so the first non-null code seen wins.
     * Example: with "" stored and a row code arriving, that code is saved; once a non-blank code
     * is stored, later codes are ignored.
     */
    public void setAreaCodeToSharedPre(String areaCode) {
        if (areaCode != null) {
            // If the application context is null, currentCode becomes "" and the new code is
            // written.
            String currentCode = getActivity().getApplicationContext() != null ? mSharedPreUtils
                    .getAreaCode(getActivity().getApplicationContext()) : "";
            if (StringUtil.isBlank(currentCode))
                mSharedPreUtils.setAreaCode(areaCode);
        }
    }

    private void loadingLocation() {
        SharedPreferences sharedPreferences = LocationDataUtil.getGuoGuoSharedPreferences(getActivity());
        // Values are stored as decimal strings by locationLocal; the default "0" parses to 0.0,
        // and a non-numeric value would make Double.valueOf throw NumberFormatException.
        String latStr = sharedPreferences.getString("LAT_KEY", "0");
        String lonStr = sharedPreferences.getString("LON_KEY", "0");
        lat = Double.valueOf(latStr);
        lon = Double.valueOf(lonStr);
        showProgressMask(true);
        // Either coordinate above zero counts as a known position. Example: lat 30.2 and lon 120.1
        // skip locating. Both at or below zero start a fresh lookup.
        if (lat > 0 || lon > 0) {
            // The area code is requested only on this saved-coordinates path, not after a fresh
            // fix.
            presenter.requestGetAreCode(lat, lon);
            requestStationExclusive(true);
        } else {
            locationLocal();

        }
    }

    public void locationLocal() {
        // Milliseconds passed to startLocating; after this long, onLocateTimeout runs instead of a
        // fix.
        long timeout = 5000L;
        isLocating = true;
        CNLocationManager.getInstance(getActivity().getApplication()).startLocating(new CNLocationListener() {
            @Override
            public void onLocateSuccess(CNGeoLocation2D location2D) {
                isLocating = false;
                lat = location2D.latitude;
                lon = location2D.longitude;

                // commit writes synchronously, so the next loadingLocation finds these coordinates
                // and skips locating.
                SharedPreferences.Editor edit = LocationDataUtil.getGuoGuoSharedPreferences(getActivity()).edit();
                edit.putString("LAT_KEY", location2D.latitude + "");
                edit.putString("LON_KEY", location2D.longitude + "");
                edit.commit();
                // The progress mask stays on here and is hidden when refPageStationExclusiveView
                // runs.
                requestStationExclusive(true);

            }

            @Override
            public void onLocateFail(CNLocateError error) {
                isLocating = false;
                // On failure the page is still requested with lat and lon unchanged, usually 0,
                // and the user is told by a toast.
                showProgressMask(false);
                requestStationExclusive(true);
                ToastUtil.show(getActivity(), getResources().getString(R.string.st_station_location_failed_txt));
            }

            @Override
            public void onLocateTimeout() {
                isLocating = false;
                // Timeout is handled the same way as failure, with its own message.
                showProgressMask(false);
                requestStationExclusive(true);
                ToastUtil.show(getActivity(), getResources().getString(R.string.st_station_location_timeout_txt));
            }
        }, timeout, false);
    }

    /**
     * Renders cached data first when isReadCache is true, then always issues the network request.
     * Cache order is the page object in preferences, then the JSON file. Nothing happens when
     * presenter is null.
     */
    private void requestStationExclusive(boolean isReadCache) {
        if (presenter != null) {
            if (isReadCache) {
                PageDTO pageDTO = SharePreferenceHelper
                        .getInstance(getActivity()).getCachedObject(
                                "cached_station_mainpapa_data_nearby",
                                PageDTO.class);
                if (pageDTO != null) {
                    refPageStationExclusiveView(pageDTO, false);
                } else {
                    // Deferring the file read lets this method return first; the file render runs
                    // on a later handler turn.
                    handler.postDelayed(localCacheRunnable, 1);
                }
            }
            // Sent even when a cache was shown; the reply comes back through the view callback.
            presenter.getStationExclusiveRequest(lat, lon);
        }
    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        // Null-safe, because this can be called before onCreateView creates the presenter.
        return presenter == null ? null : presenter.getBusiness();
    }

    @Override
    public BaseImpl getPresenter() {
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only a lookup that onPause interrupted; a lookup that had already finished is
        // not repeated.
        if (relocateOnResume) {
            relocateOnResume = false;
            locationLocal();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing ends any locating still in progress; onResume starts it again.
        relocateOnResume = isLocating;
        isLocating = false;
        // Runs on every pause, whether or not a lookup is active.
        CNLocationManager.getInstance(getActivity().getApplication()).destroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void refPageStationExclusiveView(PageDTO entity) {
        showProgressMask(false);
        mPtrFrameLayout.refreshComplete();
        refPageStationExclusiveView(entity, true);
    }

    /**
     * A null entity falls back to the preferences cache and then to the cache file, both rendered
     * as non-network data; a non-null entity goes straight to refPageView.
     */
    public void refPageStationExclusiveView(PageDTO entity, boolean isNet) {
        showProgressMask(false);
        mPtrFrameLayout.refreshComplete();
        if (null == entity) {
            PageDTO pageDTO = SharePreferenceHelper
                    .getInstance(getActivity()).getCachedObject(
                            "cached_station_mainpapa_data_nearby",
                            PageDTO.class);
            if (pageDTO != null)
                refPageView(pageDTO, false);
            else {
                handler.postDelayed(localCacheRunnable, 1);
            }
        } else {
            refPageView(entity, isNet);
        }

    }

    /**
     * Rebuilds the list when the page's JSON differs from the cached string, saving the new
     * string, or when the data is not from the network. Example: a network page equal to the cache
     * gives cache false and isNet true, so nothing is rebuilt; the cached page read back from
     * preferences is equal, but isNet is false, so it is rebuilt.
     */
    private void refPageView(PageDTO entity, boolean isNet) {
        if (entity != null) {
            String cachedStr = JSON.toJSONString(entity);
            boolean cache = false;
            // The compare ignores case, and the default "" means the first page ever seen is
            // always saved.
            if (!SharePreferenceHelper
                    .getInstance(getActivity())
                    .getSharedPreferences()
                    .getString("cached_station_mainpapa_data_nearby",
                            "").equalsIgnoreCase(cachedStr)) {
                cache = true;
                SharePreferenceHelper.getInstance(getActivity()).saveStorage(
                        "cached_station_mainpapa_data_nearby",
                        cachedStr);
            }
            originalComponentList = entity.getComponents();
            components = entity.getComponents();
            if (components != null && components.size() > 0) {
                if (cache) {
                    // Unknown components are collected first and removed afterwards, so the index
                    // loop is not disturbed by removals.
                    List<BusinessComponentDTO> removeIndexList = new ArrayList<BusinessComponentDTO>();
                    for (int i = 0; i < components.size(); i++) {
                        BusinessComponentDTO dto = components.get(i);
                        Class<?> cl = BusinessTypeEnum
                                .getStationComponentByType(dto.getComponent());
                        // A component with no mapped class has no row binder, so it is dropped
                        // before indexes are given out.
                        if (cl == null) {
                            removeIndexList.add(dto);
                        }
                    }
                    removeNotIdentificationComponent(removeIndexList);
                    createComponentList();

                } else if (!isNet) {
                    List<BusinessComponentDTO> removeIndexList = new ArrayList<BusinessComponentDTO>();
                    for (int i = 0; i < components.size(); i++) {
                        BusinessComponentDTO dto = components.get(i);
                        Class<?> cl = BusinessTypeEnum
                                .getStationComponentByType(dto.getComponent());
                        if (cl == null) {
                            removeIndexList.add(dto);
                        }
                    }
                    removeNotIdentificationComponent(removeIndexList);
                    createComponentList();

                }
            }
        }
    }

    /**
     * Removes each listed object from components by equals; with an empty list the page list is
     * left untouched.
     */
    private void removeNotIdentificationComponent(
            List<BusinessComponentDTO> removeIndexList) {
        if (removeIndexList.size() > 0) {
            for (BusinessComponentDTO business : removeIndexList) {
                components.remove(business);
            }
        }
    }

    private void createComponentList() {
        // Index i becomes the adapter position, so filtering must finish before this loop, or
        // getView would read data under the wrong position.
        for (int i = 0; i < components.size(); i++) {
            BusinessComponentDTO dto = components.get(i);
            dataProcessorUitl.dataProcessor(dto.getComponent(), dto.getData(),
                    getActivity(), i);
        }
        // Hands over the live list reference and redraws every row.
        exclusiveAdapter.setComponentList(components);
        exclusiveAdapter.notifyDataSetChanged();

    }

    @Override
    public void refPageError(BaseErrorEvent event) {
        // Only hides the mask; the list keeps whatever it was last showing.
        showProgressMask(false);
    }

    /**
     * Each row is a container LinearLayout that is cleared and refilled with one component's view
     * every time it is bound.
     */
    class StationExclusiveAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List<BusinessComponentDTO> componentList;

        public void setComponentList(List<BusinessComponentDTO> componentList) {
            this.componentList = componentList;
        }

        public StationExclusiveAdapter() {
            inflater = (LayoutInflater) getActivity().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            // componentList is always null at this point, so the adapter starts with an empty list
            // until setComponentList is called.
            if (componentList == null)
                componentList = new ArrayList<BusinessComponentDTO>();
        }

        @Override
        public int getCount() {
            return componentList != null ? componentList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Assumes a position inside the current list, as ListView only asks for positions
            // below getCount.
            return componentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BusinessComponentDTO dto = componentList.get(position);
            Class<?> componentClass = BusinessTypeEnum
                    .getStationComponentByType(dto.getComponent());
            // A component with no mapped class returns convertView untouched; refPageView filters
            // these types out beforehand.
            if (componentClass != null) {
                String component = dto.getComponent();
                HolderView view = null;
                if (convertView == null) {
                    convertView = inflater
                            .inflate(
                                    R.layout.st_station_exclusive_main_layout,
                                    parent, false);
                    view = new HolderView();
                    view.mainLayout = (LinearLayout) convertView
                            .findViewById(R.id.st_station_exclusive_item_layout);
                    convertView.setTag(view);
                } else {
                    view = (HolderView) convertView.getTag();
                }
                // A recycled row may still hold another component's view, so it is emptied before
                // binding.
                view.mainLayout.removeAllViews();
                if (componentClass.equals(BannerDTO.class)) {
                    // The unchecked cast relies on createComponentList having prepared data of the
                    // matching type for this component and position.
                    List<BannerDTO> componentData = (List<BannerDTO>) dataProcessorUitl
                            .getComponentData(component, position);
                    View bannerView = dataProcessorUitl.databindBannerView(
                            component, componentData,
                            CommunityStationExclusiveFragment.this.getActivity());
                    view.mainLayout.addView(bannerView);
                } else if (componentClass.equals(EntryBarDTO.class)) {
                    List<EntryBarDTO> componentData = (List<EntryBarDTO>) dataProcessorUitl
                            .getComponentData(component, position);
                    View view1 = dataProcessorUitl.databindEntryBarView(
                            component, componentData,
                            CommunityStationExclusiveFragment.this.getActivity(),
                            "a312p.7905989");
                    view.mainLayout.addView(view1);
                } else if (componentClass.equals(SimpleDTO.class)) {
                    List<SimpleDTO> componentData = (List<SimpleDTO>) dataProcessorUitl
                            .getComponentData(component, position);
                    View view1 = dataProcessorUitl.databindSimpleView(
                            component, componentData,
                            CommunityStationExclusiveFragment.this.getActivity());
                    view.mainLayout.addView(view1);
                } else if (componentClass.equals(MBStationDTO.class)) {
                    List<MBStationDTO> componentData = (List<MBStationDTO>) dataProcessorUitl
                            .getComponentData(component, position);

                    // The first station's area code is stored only if none is stored yet.
                    if (componentData.size() > 0) {
                        MBStationDTO mbStationDTO = componentData.get(0);
                        setAreaCodeToSharedPre(mbStationDTO.getAreaCode());
                    }

                    View view1 = dataProcessorUitl.databindNearbyStationView(
                            component, componentData,
                            CommunityStationExclusiveFragment.this.getActivity(), dto.getLayout(),"a312p.7905989");
                    view.mainLayout.addView(view1);


                } else if (componentClass.equals(StationExclusiveDTO.class)) {
                    List<StationExclusiveDTO> componentData = (List<StationExclusiveDTO>) dataProcessorUitl
                            .getComponentData(component, position);
                    View view1 = dataProcessorUitl.dataBindExclusiveShopView(
                            CommunityStationExclusiveFragment.this.getActivity(),
                            componentData, dto.getLayout());
                    view.mainLayout.addView(view1);
                } else if (componentClass.equals(CollectStationDTO.class)) {
                    List<CollectStationDTO> componentData = (List<CollectStationDTO>) dataProcessorUitl
                            .getComponentData(component, position);
                    // With no collected station data the row stays empty, because the container
                    // was already cleared.
                    if (componentData != null && componentData.size() > 0) {
                        CollectStationDTO station = componentData.get(0);
                        setAreaCodeToSharedPre(station.getAreaCode());
                        View view1 = dataProcessorUitl.databindMyStationView(
                                component, componentData,
                                CommunityStationExclusiveFragment.this.getActivity(), getFragmentManager(),
                                dto.getLayout(), "a312p.7905989", "station_mystationdetail");

                        view.mainLayout.addView(view1);
                    }
                }
            }
            return convertView;
        }

        /**
         * Cached in the row's tag so recycled rows skip findViewById.
         */
        class HolderView {
            private LinearLayout mainLayout;

            private HolderView() {
            }
        }

    }
}
