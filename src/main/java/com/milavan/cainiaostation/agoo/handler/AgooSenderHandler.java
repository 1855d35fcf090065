/*
 * Turns a push payload about sending into a notification. It reads description and ordercode from
 * the JSON, builds a send-detail page URL for the current environment when both pass the kd
 * checks, and shows a notification that opens that page.
 */
package com.milavan.cainiaostation.agoo.handler;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.milavan.cainiaostation.activitys.StationActivity;
import com.milavan.commonsharelibrary.etc.UrlEnvEnum;

import unnamed.it;
import unnamed.ju;
import unnamed.kd;

/**
 * 背景 : 这个是发件的推送
 */
@Deprecated
public class AgooSenderHandler extends it {
    private static AgooSenderHandler mInstance = null;
    /**
     * Creates the shared instance on first call; returns null if none exists yet and context is
     * null.
     */
    public static AgooSenderHandler getInstance(Context context){
        if(mInstance == null && context != null){
            synchronized (AgooSenderHandler.class){
                mInstance = new AgooSenderHandler(context);
            }
        }

        return mInstance;
    }


    private AgooSenderHandler(Context context) {
        super(context);
        this.mNotifyParentClazz = StationActivity.class;
    }


    @Override
    public void handle(JSONObject jsonObject) {
        String description = jsonObject.getString("description");
        if(!kd.a(description)) {
            String orderCode = jsonObject.getString("ordercode");
            if(kd.b(orderCode)) {
                String urlEnv = ju.a(UrlEnvEnum.STATION_SEND_DETAIL_URL, null, mContext) ;
                // The order code is appended as a query parameter, e.g. code 123 gives the base
                // URL plus "?orderCode=123".
                String urlToJumpH5 = urlEnv+"?orderCode="+orderCode;
                showNotification(createJumpToH5Intent(urlToJumpH5), description);
            }
        }
    }
}
