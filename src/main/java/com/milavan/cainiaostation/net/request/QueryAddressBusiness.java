/*
 * Keeps a three-level province, city and district tree of AreaItem objects in memory and fills it
 * from one of three sources: a remote MTOP division query, a JSON copy of the last remote result
 * kept in ACache, or the bundled file new_area.json read through StationJsonSaveUtil.
 * getProvinceList loads the bundled file when the list is empty. On its first call only, it also
 * sends the remote query with the cached version number. The answer arrives in onEvent, which
 * rebuilds the tree and caches the new data, while loadData prefers the cached JSON over the
 * bundled file. The province list and the three id maps are shared by every loader and by
 * getAreaByCode.
 */
package com.milavan.cainiaostation.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.milavan.cainiaostation.cache.provider.IAreaCacheProvider;
import com.milavan.cainiaostation.net.domain.AddressAreaDO;
import com.milavan.cainiaostation.net.domain.AddressAreaMainDO;
import com.milavan.cainiaostation.net.mtop.address.MtopCnwirelessCNAddressServiceQueryDivisionRequest;
import com.milavan.cainiaostation.net.mtop.address.MtopCnwirelessCNAddressServiceQueryDivisionResponse;
import com.milavan.cainiaostation.net.mtop.address.MtopCnwirelessCNAddressServiceQueryDivisionResponseData;
import com.milavan.cainiaostation.net.param.AreaItem;
import com.milavan.cainiaostation.net.param.AreaType;
import com.milavan.cainiaostation.utils.StationJsonSaveUtil;
import com.milavan.cainiaostation.utils.acache.ACache;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询地区相关数据
 */
public class QueryAddressBusiness extends BaseMTopBusiness implements IAreaCacheProvider{

    public static final int REQUEST_TYPE = 80012;//用于判断是否是自己的回调信息

    private static final String AREA_ID_CHINA = "1";

    /**
     * Same list object that getProvinceList returns and convertToAddressItem refills in place, so
     * a caller holding it sees the tree built from a later remote response.
     */
    private List<AreaItem> provinceList = new ArrayList<>();
    /**
     * Linked map so provinceList follows the order in which provinces first arrived; putting an
     * existing id again keeps its original position.
     */
    private Map<String, AreaItem> provinceItems = new LinkedHashMap<>();
    /**
     * Lookups by area id, filled during conversion; none of the three maps is cleared, so a
     * rebuild replaces entries with the same id and keeps ids that only earlier data had.
     */
    private Map<String, AreaItem> cityItems = new HashMap<>();
    private Map<String, AreaItem> districtItems = new HashMap<>();

    /**
     * Lets getProvinceList send the remote query at most once per instance.
     */
    private boolean isFirstTime = true;
    private StationJsonSaveUtil jsonSaveUtil;
    private Context context;
    private IAreaCacheProvider mView;

    public QueryAddressBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
        this.context = context;
        jsonSaveUtil = new StationJsonSaveUtil(context);
    }

    public void queryAddressData(int version) {
        // The event-bus registration made here is undone at the end of onEvent, so each query is
        // paired with one response handling.
        setRegisteEventBus(false, this);
        MtopCnwirelessCNAddressServiceQueryDivisionRequest request = new MtopCnwirelessCNAddressServiceQueryDivisionRequest();
        request.setVersion(version);
        startRequest(request, MtopCnwirelessCNAddressServiceQueryDivisionResponse.class, REQUEST_TYPE);
    }

    public void onEvent(MtopCnwirelessCNAddressServiceQueryDivisionResponse response) {
        // A null response or null data goes straight to the bundled file; a null inner data object
        // throws in the conversion below and reaches the same fallback.
        if (response != null && response.getData() != null) {
            //加载远程数据时，加载失败读取本地数据，不报错
            MtopCnwirelessCNAddressServiceQueryDivisionResponseData data = response.getData();
            try {
                AddressAreaMainDO adD = data.getData();
                convertToAddressItem(data.getData().getAddressArea());
                // Runs only after conversion succeeds, so a response that cannot be converted is
                // never cached.
                cacheRemoteData(adD);
            } catch (Exception e) {
                readLocalData();
            }

        } else {
            readLocalData();
        }
        // Runs on every path, ending the registration made in queryAddressData.
        unregisterEventBus(this);
    }

    /**
     * 缓存远程数据
     */
    private void cacheRemoteData(AddressAreaMainDO adD) {

        ACache mCache = ACache.get(context);
        // The whole object is stored as JSON for loadData to parse later, and its version as a
        // string for getLocalVersion; both are rewritten on each converted response.
        mCache.put(LOCAL_AREA_CACHE_KEY, JSON.toJSONString(adD));
        mCache.put(LOCAL_AREA_VERSION_CACHE_KEY, String.valueOf(adD.getVersion()));

    }

    private static final String LOCAL_AREA_VERSION_CACHE_KEY = "localAreaDataVersion";
    private static final String LOCAL_AREA_CACHE_KEY = "localAreaData";

    /**
     * 读取本地原始数据
     */
    private void readLocalData() {
        try {
            // Any failure to read or parse the file is swallowed, leaving the tree as it was,
            // possibly empty.
            String jsonData = jsonSaveUtil.getJsonFromFile("new_area.json");
            parseJsonData(jsonData);
        } catch (Exception e) {
        }
    }

    private void parseJsonData(String jsonData) {
        AddressAreaMainDO adM = null;
        try {
            // A null result or a parse error is swallowed, leaving the tree unchanged.
            adM = JSON.parseObject(jsonData, AddressAreaMainDO.class);
            convertToAddressItem(adM.getAddressArea());
        } catch (Exception e) {
        }
    }

    /**
     * 将原始数据转成AreaItem对象
     */
    private void convertToAddressItem(Map<String, List<AddressAreaDO>> areaCollection) {
        // The map is keyed by parent area id: key "1" holds the provinces, each province id holds
        // its cities and each city id its districts; for example {"1":[P11], "11":[C1101],
        // "1101":[D110101]} yields one province with one city holding one district. A null or
        // empty map changes nothing.
        if (areaCollection != null && areaCollection.size() > 0){
            // With no entry under AREA_ID_CHINA the loop below throws NullPointerException, which
            // the callers catch.
            List<AddressAreaDO> provinceCollection = areaCollection.get(AREA_ID_CHINA);
            for (AddressAreaDO province : provinceCollection) {
                AreaItem provinceItem = new AreaItem(AreaType.PROVINCE, province.getAreaId(),
                        province.getAreaName(), province.getAreaEnglishName(), province.getFatherAreaId(),
                        province.getAreaNamePinyin());
                List<AddressAreaDO> cityList = areaCollection.get(province.getAreaId());
                // Provinces without cities and cities without districts are still added, just with
                // no children.
                if (cityList != null) {
                    for (AddressAreaDO city : cityList) {
                        AreaItem cityItem = new AreaItem(AreaType.CITY, city.getAreaId(), city.getAreaName(),
                                city.getAreaEnglishName(), city.getFatherAreaId(), city.getAreaNamePinyin());
                        List<AddressAreaDO> districtList = areaCollection.get(city.getAreaId());
                        if (districtList != null) {
                            for (AddressAreaDO district : districtList) {
                                AreaItem districtItem = new AreaItem(AreaType.DISTRICT, district.getAreaId(),
                                        district.getAreaName(), district.getAreaEnglishName(),
                                        district.getFatherAreaId(), district.getAreaNamePinyin());
                                cityItem.addChild(districtItem);
                                districtItems.put(district.getAreaId(), districtItem);
                            }
                        }
                        provinceItem.addChild(cityItem);
                        cityItems.put(city.getAreaId(), cityItem);
                    }
                }
                provinceItems.put(province.getAreaId(), provinceItem);
            }
            // Refilled only after the whole walk succeeds, from every province in the map,
            // including ones kept from earlier loads.
            provinceList.clear();
            provinceList.addAll(provinceItems.values());
        }
    }

    /**
     * Returns the version cached with the last remote data, or 0 when nothing is cached or the
     * stored text is not an integer; a stored "12" gives 12.
     */
    private int getLocalVersion() {
        int version = 0;
        try {
            //读取缓存版本数据
            String verString = ACache.get(context).getAsString(LOCAL_AREA_VERSION_CACHE_KEY);
            if (!TextUtils.isEmpty(verString)) {
                version = Integer.valueOf(verString);
            }
        } catch (Exception e) {
            // 不做任何处理
        }
        return version;
    }

    /********************
     * 实现的接口
     *******************/

    @Override
    public void loadData() {
        try {
            // Cached remote data wins; the bundled file is read only when the cache has no entry,
            // and a cached string that fails to parse is not retried with it.
            String jsonData = readCachedData();
            //读取缓存数据
            if (jsonData != null) {
                parseJsonData(jsonData);
            } else {
                //读取本地数据
                readLocalData();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when the cache has no entry or reading throws.
     */
    private String readCachedData() {
        String jsonData = null;
        try {
            jsonData = ACache.get(context).getAsString(LOCAL_AREA_CACHE_KEY);
        } catch (Exception e) {
        }
        return jsonData;
    }

    /**
     * Returns the in-memory list at once; the remote query started on the first call updates that
     * same list later, when its response arrives.
     */
    @Override
    public List<AreaItem> getProvinceList() {
        // With an empty tree the bundled file is parsed synchronously so the first call can return
        // data.
        if (provinceList == null || provinceList.size() == 0){
            readLocalData();
        }
        if (isFirstTime) {
            isFirstTime = false;
            int version = getLocalVersion();
            readRemoteData(version);
        }
        return provinceList;
    }

    private void readRemoteData(int version) {
        queryAddressData(version);
    }

    /**
     * Checks districts first, then cities, then provinces, so an id present at more than one level
     * resolves to the lowest level; a null, empty or unknown code gives null.
     */
    @Override
    public AreaItem getAreaByCode(String areaCode) {
        AreaItem areaItem = null;

        if (!StringUtil.isEmpty(areaCode)) {
            if (districtItems != null && districtItems.containsKey(areaCode)) {
                areaItem = districtItems.get(areaCode);
            } else if (cityItems != null && cityItems.containsKey(areaCode)) {
                areaItem = cityItems.get(areaCode);
            } else if (provinceItems != null && provinceItems.containsKey(areaCode)) {
                areaItem = provinceItems.get(areaCode);
            }
        }
        return areaItem;
    }

}
