/*
 * Fetches the logged-in user's profile, from shared preferences when the stored copy is under a
 * day old and otherwise over MTOP. Results and errors reach callers only through the event bus:
 * getUserInfo posts a cached CNUserDTO or starts a request, and onEvent caches the reply under
 * user-id keys before posting it.
 */
package com.milavan.cainiaostation.net.mtop.userinfo;

import android.app.AlarmManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.eventbus.event.QueryUserInfoErrorEvent;
import com.milavan.cainiaostation.net.api.IQueryUserInfoAPI;
import com.milavan.cainiaostation.net.mtop.datamodel.CNUserDTO;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;

import unnamed.UserAccount;

public class QueryUserInfoMtopBusiness extends BaseMTopBusiness implements IQueryUserInfoAPI {

    private static final int CACHE_VALID_DAY = 1;
    private Context mContext;

    public QueryUserInfoMtopBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
        mEventBus.register(this);
        this.mContext = context;
    }


    public void getUserInfo() {
        // A fresh timestamp is not enough: if the stored JSON is empty or fails to parse, dto is
        // null and the code falls through to a network request.
        if (isCacheValid(mContext)) {
            CNUserDTO dto = userFromCache(mContext);
            if (dto != null) {
                mEventBus.post(dto);
                return;
            }
        }
        MtopCnwirelessCNUserServiceGetUserInfoRequest request = new MtopCnwirelessCNUserServiceGetUserInfoRequest();
        startRequest(request, MtopCnwirelessCNUserServiceGetUserInfoResponse.class, getRequestType());
    }


    public static boolean isCacheValid(Context context) {
        if (UserAccount.isLogin()) {
            long lastFetchTime = SharePreferenceHelper.getInstance(context).getSharedPreferences()
                    .getLong(getUserInfoCacheTimeKey(UserAccount.getUserId()), 0);
            // With CACHE_VALID_DAY 1 the limit is 86,400,000 ms, so a fetch 23 hours ago
            // (82,800,000 ms) is still valid; a missing time key reads as 0 and makes the cache
            // stale, and a logged-out user never has a valid cache.
            return System.currentTimeMillis() - lastFetchTime <= AlarmManager.INTERVAL_DAY * CACHE_VALID_DAY;
        }
        return false;
    }

    /**
     * Returns null for a missing or empty entry and also for any parse error, which is logged
     * instead of thrown, so callers must handle null.
     */
    public static CNUserDTO userFromCache(final Context context) {
        CNUserDTO accountInfo = null;
        try {
            String userInfoCache;
            userInfoCache = SharePreferenceHelper.getInstance(context).getSharedPreferences()
                    .getString(getUserInfoCacheKey(UserAccount.getUserId()), "");
            if (!TextUtils.isEmpty(userInfoCache)) {
                accountInfo = JSON.parseObject(userInfoCache, CNUserDTO.class);
            }
        } catch (Exception e) {
            Log.e("milavan", "fail to get userinfo from cache", e);
        }
        return accountInfo;
    }

    private void storeUserInfoToCache(CNUserDTO cnUserDTO) {
        try {
            String json = JSON.toJSONString(cnUserDTO);
            SharePreferenceHelper.getInstance(mContext).
                    saveStorage(getUserInfoCacheKey(UserAccount.getUserId()), json);
        } catch (Exception e) {
            Log.e("milavan", "fail to set userinfo to cache", e);
        }
    }

    /**
     * With data, the JSON and then the current time are saved under the user's keys, which lets
     * later getUserInfo calls within a day skip the network.
     */
    public void onEvent(MtopCnwirelessCNUserServiceGetUserInfoResponse result) {
        if (result != null && result.getData() != null) {
            CNUserDTO dto = result.getData();
            if (dto != null) {
                storeUserInfoToCache(dto);
                SharePreferenceHelper.getInstance(mContext)
                        .saveStorage(getUserInfoCacheTimeKey(UserAccount.getUserId()), System.currentTimeMillis());
            }
            mEventBus.post(dto);
        } else {
            // A null reply or null data posts an empty CNUserDTO rather than an error event, and
            // nothing is cached.
            mEventBus.post(new CNUserDTO());
        }
    }

    public void onEvent(ErrorEvent errorEvent) {
        // The bus may carry errors from other requests, so only those tagged with this class's
        // request type become a QueryUserInfoErrorEvent.
        if (errorEvent.getRequestType() == getRequestType()) {
            QueryUserInfoErrorEvent errorEvent1 = new QueryUserInfoErrorEvent(false);
            mEventBus.post(errorEvent1);
        }
    }

    private static int getRequestType() {
        return Constant.QUERY_TAOBAO_USER_INFO_REQUEST_TYPE;
    }

    private static String getUserInfoCacheKey(String userId) {
        return "cached_user_info_" + userId;
    }

    private static String getUserInfoCacheTimeKey(String userId) {
        return "cached_user_info_time_" + userId;
    }
}
