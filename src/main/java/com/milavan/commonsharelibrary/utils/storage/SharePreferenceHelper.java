/*
 * Wraps two SharedPreferences files: stationdata and userdata. stationdata backs the generic
 * saveStorage and removeStorage writers, the typed getters and the JSON cache readers. userdata
 * holds the cached area code. Each saveStorage or removeStorage call takes a fresh editor and
 * applies the change in the background on Gingerbread and later, or commits it synchronously on
 * older versions. Theme, area-list and location accessors fix their keys and delegate to these
 * writers. The location is stored as a JSON string and parsed back on read. getInstance shares one
 * helper built from the first context passed in.
 */
package com.milavan.commonsharelibrary.utils.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.milavan.wireless.location.CNGeoLocation2D;

import java.util.List;

public class SharePreferenceHelper {
    private static SharePreferenceHelper sharePreferenceHelper = null;
    /**
     * Handle to stationdata, used by every saveStorage, removeStorage and typed getter.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private Context context;
    /**
     * Handle to userdata; setAreaCode writes through it, while getAreaCode reopens the file from
     * its context argument.
     */
    private SharedPreferences userPreferences;

    public SharePreferenceHelper(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences("stationdata", Context.MODE_APPEND);
        userPreferences = getGuoGuoSharedPreferences(context);
    }
    public static SharePreferenceHelper getInstance(Context context) {
        // Later calls ignore their context and return the helper built from the first call.
        if (sharePreferenceHelper == null) {
            sharePreferenceHelper = new SharePreferenceHelper(context);
        }
        return sharePreferenceHelper;
    }

    /**
     * Drops only the context reference; both preference handles stay, so reads and writes keep
     * working after this call.
     */
    public void onDestory() {
        context = null;
    }
    public SharedPreferences getSharedPreferences(){
        return sharedPreferences;
    }

    /**
     * Each call yields a new editor, so every save method applies exactly its own single change.
     */
    public SharedPreferences.Editor getSharedPreferencesEditor() {
        return sharedPreferences.edit();
    }
    @SuppressLint("NewApi")
    public void saveStorage(String key, String value) {
        // A null value deletes the key instead of storing it, so later reads return their default.
        if (value == null) {
            removeStorage(key);
            return;
        }
        SharedPreferences.Editor editor = getSharedPreferencesEditor();
        editor.putString(key, value);
        // apply() exists from Gingerbread on and writes to disk in the background; older versions
        // fall back to the blocking commit().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }
    }
    @SuppressLint("NewApi")
    public void saveStorage(String key, int value) {
        SharedPreferences.Editor editor = getSharedPreferencesEditor();
        editor.putInt(key, value);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }
    }
    @SuppressLint("NewApi")
    public void saveStorage(String key, long value) {
        SharedPreferences.Editor editor = getSharedPreferencesEditor();
        editor.putLong(key, value);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    @SuppressLint("NewApi")
    public void saveStorage(String key, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferencesEditor();
        editor.putBoolean(key, value);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }
    }
    @SuppressLint("NewApi")
    public void removeStorage(String key) {
        SharedPreferences.Editor editor = getSharedPreferencesEditor();
        editor.remove(key);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }
    }
    public int getThemeVersion() {
        // Returns 0 when no theme version has been stored yet.
        return sharedPreferences.getInt("theme_version", 0);
    }

    public void setThemeVersion(int themeVersion){
        saveStorage("theme_version",themeVersion);
    }

    public void setThemeInfo(String themeInfo){
        saveStorage("theme_info",themeInfo);
    }

    public void setHomeSplashSettings(String settings){
        saveStorage("homesplash_settings", settings);
    }

    public int getAreaListCachedVersion() {
        // -1 means no area list version has been cached.
        return sharedPreferences.getInt("cached_area_list_version", -1);
    }

    public void setAreaListCachedVersion(int areaListVersion){
        saveStorage("cached_area_list_version",areaListVersion);
    }

    public String getAreaListCachedFormat() {
        String areaListFormat = sharedPreferences.getString("cached_area_list_format", null);
        // An empty stored string is reported as null, the same as a missing key.
        if (!TextUtils.isEmpty(areaListFormat)) {
            return areaListFormat;
        }
        return null;
    }

    public void setAreaListCachedFormat(String areaListFormat){
        saveStorage("cached_area_list_format",areaListFormat);
    }

    /**
     * Reads userdata through the given context rather than the stored userPreferences handle;
     * setAreaCode writes to the same file.
     */
    public String getAreaCode(Context context){
        SharedPreferences prefs = getGuoGuoSharedPreferences(context);
        return prefs.getString("cached_area_code", null);
    }

    public void setAreaCode(String areaCode){
        SharedPreferences prefs = userPreferences;
        // Unlike saveStorage, this always uses apply() and has no null branch of its own.
        prefs.edit().putString("cached_area_code",areaCode).apply();
    }
    public static final String GUOGUO_LOCATION_SHAREDPREFERENCES_NAME = "userdata";
    public static SharedPreferences getGuoGuoSharedPreferences(Context context){
        SharedPreferences prefs = context.getSharedPreferences(GUOGUO_LOCATION_SHAREDPREFERENCES_NAME, Context.MODE_APPEND);
        return prefs;
    }

    /**
     * A missing key is read as the empty string before fastjson parses it; a parse exception is
     * printed and the method returns null.
     */
    public <T> T getCachedObject(String name, Class<T> tClass) {
        SharedPreferences sharedPreferences = SharePreferenceHelper.this.getSharedPreferences();
        String string = sharedPreferences.getString(name, "");
        T t = null;
        try {
            t = JSON.parseObject(string, tClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Same flow as getCachedObject, but the stored string is parsed as a JSON array into a list.
     */
    public <T> List<T> getCachedObjectList(String name, Class<T> tClass) {
        SharedPreferences sharedPreferences = SharePreferenceHelper.this.getSharedPreferences();
        String string = sharedPreferences.getString(name, "");
        List<T> t = null;
        try {
            t = JSON.parseArray(string, tClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    private final static String MILAVAN_LOCATION = "cainiai_guoguo_location";
    /**
     * A null location is ignored and leaves any stored one in place; otherwise timestamp,
     * longitude and latitude are saved together as one JSON string.
     */
    public void setCNLocation(CNGeoLocation2D geoLocation){
        if(geoLocation != null){
            JSONObject locationJson = new JSONObject();
            locationJson.put("timestamp",System.currentTimeMillis());
            locationJson.put("longitude",geoLocation.longitude);
            locationJson.put("latitude",geoLocation.latitude);
            saveStorage(MILAVAN_LOCATION,locationJson.toJSONString());
        }
    }

    /**
     * Rebuilds only longitude and latitude; the stored timestamp is not read back. An empty value
     * gives null, and so does any failure, such as a missing field making parseDouble throw,
     * because every Throwable is swallowed.
     */
    public CNGeoLocation2D getCNLocation(){
        try {
            String locationInfo = getStringStorage(MILAVAN_LOCATION);
            if(!TextUtils.isEmpty(locationInfo)){
                JSONObject jsonObject = JSONObject.parseObject(locationInfo);
                if(jsonObject != null){
                    CNGeoLocation2D location2D = new CNGeoLocation2D();
                    location2D.longitude = Double.parseDouble(jsonObject.getString("longitude"));
                    location2D.latitude = Double.parseDouble(jsonObject.getString("latitude"));
                    return location2D;
                }
            }
        } catch (Throwable e) {
        }
        return null;
    }

    public String getStringStorage(String key) {
        // Returns the empty string, never null, for a missing key or an absent handle.
        return sharedPreferences!=null ? sharedPreferences.getString(key,"") : "" ;
    }
}
