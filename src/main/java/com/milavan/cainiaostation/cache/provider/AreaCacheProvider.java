/*
 * Loads the address library of provinces, cities and districts, and serves lookups by area code.
 * loadData picks a download URL from remote config, reuses the locally saved JSON or downloads and
 * saves a fresh copy, then parseData fills three code-keyed maps and links each city and district
 * to its parent. getProvinceList and getAreaByCode only read those maps, so they give empty or
 * null results until loadData has run. The config step also stores version and format in shared
 * preferences, and these decide on a later run whether the configured URL is used.
 */
package com.milavan.cainiaostation.cache.provider;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.net.param.AreaItem;
import com.milavan.cainiaostation.net.param.AreaType;
import com.milavan.cainiaostation.utils.NetUtils;
import com.milavan.cainiaostation.utils.StationJsonSaveUtil;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.cig;

/**
 * 地址库文件缓存管理
 */
public class AreaCacheProvider implements IAreaCacheProvider {
    /**
     * Fallback URL; when the resolved URL equals this one and a local copy exists, no download
     * happens.
     */
    private static final String DEFAULT_AREA_JSON_URL = "http://address-library.example/user/output_address.do?range=all";
    private static final String FILE_NAME = "area.json";
    private static final String CONFIG_KEY = "address_library";
    private StationJsonSaveUtil jsonSaveUtil = null;
    private Context mContext;

    /**
     * Top-level provinces, filled from provinceItems at the end of parseData; the order follows
     * HashMap iteration, not area code.
     */
    private List<AreaItem> provinceList = new ArrayList<AreaItem>();

    //key - areaCode
    private Map<String, AreaItem> provinceItems = new HashMap<String, AreaItem>();
    /**
     * Cities and districts keyed by area code; parseData attaches each item to its parent.
     */
    private Map<String, AreaItem> cityItems = new HashMap<String, AreaItem>();
    private Map<String, AreaItem> districtItems = new HashMap<String, AreaItem>();

    SharePreferenceHelper sharePreferenceHelper;

    public AreaCacheProvider(Context context) {
        mContext = context;
        jsonSaveUtil = new StationJsonSaveUtil(mContext);
        sharePreferenceHelper = SharePreferenceHelper.getInstance(context);
    }

    @Override
    public void loadData() {
        // Any exception in this sequence is swallowed, leaving the maps as they were.
        try {
            String json = readJsonDataLocal();
            String address_url = getDownloadUrl();
            // Download when config supplied a non-default URL or nothing is stored locally; e.g. a
            // configured URL downloads on every call, while the default URL with a saved file
            // reuses the file.
            if (!DEFAULT_AREA_JSON_URL.equals(address_url) || json == null) {
                json = readJsonDataRemote(address_url);
                // Trim to the span from the first '{' to the last '}', so text around the JSON
                // object, as in "cb({...});", is dropped before saving and parsing.
                json = json.substring(json.indexOf("{"));
                json = json.substring(0, json.lastIndexOf("}") + 1);
                saveJsonData(json);
            }
            parseData(json);
        } catch (Exception e) {
        }
    }

    private void parseData(String json) {
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                String entryKey = entry.getKey();
                // Keys that AreaType.judgeType does not classify are skipped entirely.
                AreaType areaType = AreaType.judgeType(entryKey);
                if (null == areaType) {
                    continue;
                }
                AreaItem areaItem = new AreaItem();
                areaItem.setKey(entryKey);
                areaItem.setType(areaType);
                Object entryObject = entry.getValue();
                if (null != entryObject && entryObject instanceof JSONArray) {
                    JSONArray jsonArray = (JSONArray) entryObject;
                    // Only a three-element array fills name, parent key and English name, in that
                    // order; any other shape leaves them unset, but the item is still stored.
                    if (null != jsonArray && jsonArray.size() == 3) {
                        areaItem.setName(jsonArray.getString(0));
                        areaItem.setParentKey(jsonArray.getString(1));
                        areaItem.setEnName(jsonArray.getString(2));
                    }
                }

                if (areaType == AreaType.PROVINCE) {
                    provinceItems.put(entryKey, areaItem);
                }
                if (areaType == AreaType.CITY) {
                    cityItems.put(entryKey, areaItem);
                }
                if (areaType == AreaType.DISTRICT) {
                    districtItems.put(entryKey, areaItem);
                }


            }

            //放置到上级
            for (Map.Entry<String, AreaItem> entry : cityItems.entrySet()) {
                AreaItem item = entry.getValue();
                // Cities link only to a province found by their parent key; ones with no parent
                // key or an unknown parent stay out of the tree but remain findable by code.
                if (item.getParentKey() == null) {
                    continue;
                }
                AreaItem parent = provinceItems.get(item.getParentKey());
                if (null != parent) {
                    parent.addChild(item);
                }
            }

            for (Map.Entry<String, AreaItem> entry : districtItems.entrySet()) {
                AreaItem item = entry.getValue();
                if (item.getParentKey() == null) {
                    continue;
                }
                // A district looks for its parent among cities first, then among provinces, so
                // districts directly under a province are still linked.
                AreaItem parent = cityItems.get(item.getParentKey());
                if (null != parent) {
                    parent.addChild(item);
                } else {
                    parent = provinceItems.get(item.getParentKey());
                    if (null != parent) {
                        parent.addChild(item);
                    }
                }
            }

            // Runs after linking, so each province in the list already carries its children.
            provinceList.addAll(provinceItems.values());
        } catch (Exception e) {

        }
    }

    /**
     * 从远程地址下载地址库数据
     */
    private String readJsonDataRemote(String downLoadUrl) {
        return NetUtils.httpGet(downLoadUrl, "GBK");
    }

    private String getDownloadUrl() {
        String address_url = null;
        try {
            // Raw address library config from the common group with Constant's default; any
            // failure here falls back to the default URL.
            String result = cig.a().getConfig(Constant.GROUP_COMMON, Constant.COMMON_KEY_ADDRESS_LIBRARY, Constant.ADDRESS_LIBRARY_DEFAULT_CONFIG);
            address_url = getDownloadUrl(result);
        } catch (Exception ex) {

        }
        // A null from parsing, meaning no usable URL, also selects the default.
        if (address_url == null) {
            return DEFAULT_AREA_JSON_URL;
        } else {
            return address_url;
        }
    }

    private String getDownloadUrl(String result) {
        String addressUrl = null;
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            int version = -1;
            if (jsonObject.containsKey("version")) {
                version = jsonObject.getInteger("version");
            }

            sharePreferenceHelper.getAreaListCachedVersion();
            // Only positive versions are stored; a missing key leaves version at -1.
            if (version > 0) {
                sharePreferenceHelper.setAreaListCachedVersion(version);
            }

            String format = null;
            if (jsonObject.containsKey("format")) {
                format = jsonObject.getString("format");
            }

            // Read the stored format before overwriting it, so the check below compares with the
            // previous run's value.
            String myFormat = sharePreferenceHelper.getAreaListCachedFormat();
            if (format != null) {
                sharePreferenceHelper.setAreaListCachedFormat(format);
            }

            // The config URL is used only when both formats exist and match and version exceeds 2;
            // e.g. stored "a", config "a", version 3 gives the url, while a first-seen format or
            // version 2 gives null.
            if (myFormat != null && format != null && format.equals(myFormat)) {
                if (version > 2) {
                    addressUrl = jsonObject.getString("url");
                }
            }

        } catch (Exception e) {
        }
        return addressUrl;
    }

    private String readJsonDataLocal() {
        String result = null;
        try {
            // Prefers the copy saveJsonData writes to app-private storage; otherwise asks
            // StationJsonSaveUtil for a file of the same name.
            File file = mContext.getFileStreamPath(FILE_NAME);
            if (file.exists()) {
                FileInputStream in = mContext.openFileInput(FILE_NAME);
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] b = new byte[1024];
                    int len = -1;
                    while ((len = in.read(b)) != -1) {
                        out.write(b, 0, len);
                    }
                    byte[] bytes = out.toByteArray();
                    // Decodes with the platform default charset, the same one saveJsonData uses
                    // through getBytes.
                    result = new String(bytes);
                } finally {
                    in.close();
                }
            } else {
                result = jsonSaveUtil.getJsonFromFile(FILE_NAME);
            }
        } catch (Exception e) {
        }
        return result;
    }

    //保存到应用私有文件
    private void saveJsonData(String json) {
        FileOutputStream fos = null;
        try {
            fos = mContext.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
            // MODE_PRIVATE replaces any earlier copy; write errors are ignored, so a later load
            // may find no file and download again.
            fos.write(json.getBytes());
        } catch (Exception e) {
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public List<AreaItem> getProvinceList() {
        return provinceList;
    }

    /**
     * 通过areaCode获取区域
     */
    @Override
    public AreaItem getAreaByCode(String areaCode) {
        AreaItem result = null;
        if (TextUtils.isEmpty(areaCode)) {
            return result;
        }
        // Search order is districts, cities, then provinces, so a code present in several maps
        // resolves to the lowest level.
        if (null != districtItems && districtItems.containsKey(areaCode))
            result = districtItems.get(areaCode);
        else if (null != cityItems && cityItems.containsKey(areaCode)) {
            result = cityItems.get(areaCode);
        } else if (null != provinceItems && provinceItems.containsKey(areaCode)) {
            result = provinceItems.get(areaCode);
        }
        return result;
    }
}
