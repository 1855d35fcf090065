/*
 * Turns authorized-pickup push messages into notifications. The receiver passes it a parsed
 * message, and only the "ADD" and "DELETE" subtypes, matched case-insensitively, show a
 * notification. That notification carries the "description" text and no target.
 */
package com.milavan.cainiaostation.agoo.handler;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.milavan.commonsharelibrary.base.BaseNotifyHandler;

public class AgooAuthorPickHandler extends BaseNotifyHandler{

	private static AgooAuthorPickHandler mInstance;
	public static final String TYPE_ADD = "ADD";
	public static final String TYPE_DELETE = "DELETE";
	/**
	 * Returns the shared instance, built from the first non-null context; later contexts are
	 * ignored, and while no instance exists a null context returns null.
	 */
	public static AgooAuthorPickHandler getInstance(Context context) {
		if (mInstance == null && context != null) {
			synchronized (AgooAuthorPickHandler.class) {
				mInstance = new AgooAuthorPickHandler(context);
			}
		}
		return mInstance;
	}

	private AgooAuthorPickHandler(Context context){
		super(context);
	}

	public void handle(JSONObject obj){
		String desc = obj.getString("description");
		String subType = obj.getString("subType");
		String msgId = obj.getString("msdId");

		// A missing or empty "subType" means no notification at all; any subtype other than ADD or
		// DELETE is also ignored.
		if(!TextUtils.isEmpty(subType)) {
			String linkUrl = "";
			if(obj.containsKey("url")) {
				linkUrl = obj.getString("url");
			}

			if(TYPE_ADD.equalsIgnoreCase(subType)){
				showNotification(null, desc);
			}else if(TYPE_DELETE.equalsIgnoreCase(subType)){
				showNotification(null, desc);
			}
		}
	}
}
