/*
 * Turns station push messages into notifications. A message with an empty "description" is
 * dropped. Only bizType "sender", matched case-insensitively, produces a notification: it opens
 * the message's "url" as an H5 page when the URL is non-blank, and otherwise has no target.
 */
package com.milavan.cainiaostation.agoo.handler;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.milavan.commonsharelibrary.base.BaseNotifyHandler;
import com.milavan.commonsharelibrary.utils.StringUtil;

public class AgooStationHandler extends BaseNotifyHandler {

	private static AgooStationHandler mInstance;

	public static AgooStationHandler getInstance(Context context) {
		if (mInstance == null && context != null) {
			synchronized (AgooStationHandler.class) {
				mInstance = new AgooStationHandler(context);
			}
		}
		return mInstance;
	}

	private AgooStationHandler(Context context){
		super(context);
	}

	public void handle(JSONObject obj){
        String description = obj.getString("description");
        // The description is the notification text, so a message without one shows nothing.
        if (StringUtil.isEmpty(description)) {
            return;
        }
        String bizType = obj.getString("bizType");
        String mailNo = obj.getString("mailNo");
        String tpCode = obj.getString("tpCode");
        String msgId = obj.getString("msdId");

        if("sender".equalsIgnoreCase(bizType)) {
            // A blank or missing URL still notifies, with a null intent, so the text appears but
            // tapping it opens nothing.
            String url = obj.getString("url");
            //没有链接时不跳转
            if(StringUtil.isNotBlank(url)) {
                //跳转到h5页面
                showNotification(this.createJumpToH5Intent(url), description);
            } else {
                showNotification(null, description);
            }
        }
	}
}
