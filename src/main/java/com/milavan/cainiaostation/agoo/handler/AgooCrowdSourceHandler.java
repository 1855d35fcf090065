/*
 * Turns crowdsourcing push messages into notifications and in-app events. For a non-empty
 * "subType" it logs a statistics click with the subtype and link, then shows a notification whose
 * intent opens the message's "url" as an H5 page in the white title-bar style. TAKE and PICK also
 * pass the entrust-order activity name to showNotification. TAKE, PICK, SENT and CONFIRM also post
 * an AgooCrowdSourceEvent on the default EventBus with a numeric code, so subscribers can update
 * order counts.
 */
package com.milavan.cainiaostation.agoo.handler;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.eventbus.event.AgooCrowdSourceEvent;
import com.milavan.commonsharelibrary.base.BaseNotifyHandler;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;

import de.greenrobot.event.EventBus;

public class AgooCrowdSourceHandler extends BaseNotifyHandler {

    public static final String TAKE = "TAKE";//众包抓单
    /**
     * The *_NUM values are the codes an AgooCrowdSourceEvent carries; handle posts only TAKE_NUM,
     * PICK_NUM, SENT_NUM and CONFIRM_NUM.
     */
    public static final int TAKE_NUM = 1;//订单数统计

    public static final String PICK = "PICK";//快递员接单
    public static final int PICK_NUM = 2;//订单数统计

    public static final String CANCEL = "CANCEL";//快递员接单后手动取消
    public static final int CANCEL_NUM = 3;//订单数统计

    public static final String CONFIRM = "CONFIRM";//确认入点
    public static final int CONFIRM_NUM = 4;//订单数统计

    public static final String MIN_NO_ASSIGN = "5MIN_NO_ASSIGN";

    public static final String SENT = "SENT";//众包寄件中
    public static final int SENT_NUM = 6;//订单数统计
    
    public static final String NEWORDERINFO = "NEW";//接到新的寄件订单
    public static final int NEWORDER_NUM = 5;//订单数统计
    
    public static final String AT = "AT";//到店中
    public static final String PROMOTE = "PROMOTE";
    public static final String DISTRIBUTE = "DISTRIBUTE";

    public static AgooCrowdSourceHandler mInstance;
    /**
     * Fully qualified activity class name, passed as the first argument of the three-argument
     * showNotification for TAKE and PICK.
     */
    public static final String ENTRUST_ACTIVITY_NAME = "com.milavan.cainiaostation.activitys.EntrustOrderActivity";

    /**
     * Returns the shared instance, built lazily from the first non-null context; while none
     * exists, a null context returns null.
     */
    public static AgooCrowdSourceHandler getInstance(Context context) {
        if (mInstance == null && context != null) {
            synchronized (AgooStationHandler.class) {
                mInstance = new AgooCrowdSourceHandler(context);
            }
        }
        return mInstance;
    }

    private AgooCrowdSourceHandler(Context context) {
        super(context);
    }

    public void handle(JSONObject obj) {
        // The whole message is skipped when "subType" is missing or empty, so nothing is logged,
        // shown or posted.
        if (!TextUtils.isEmpty(obj.getString("subType"))) {
            String subType = obj.getString("subType");
            String linkUrl = "";
            if (obj.containsKey("url")) {
                linkUrl = obj.getString("url");
            }
            // A missing "url" or "description" falls back to an empty string, so the log line and
            // the notification never receive null for them.
            MilavanStatistics.ctrlClick("Station Agoo CrowSourceHanlder subType=" + subType + " linkUrl=" + linkUrl);
            String description = "";
            if (obj.containsKey("description")) {
                description = obj.getString("description");
            }
            // Matching is case-sensitive: "TAKE" notifies and posts code 1, while "take" matches
            // nothing here and falls to the final catch-all branch.
            if (TAKE.equals(subType)) {
                showNotification(ENTRUST_ACTIVITY_NAME, zbCreateJumpToH5Intent(linkUrl), description);
                EventBus.getDefault().post(new AgooCrowdSourceEvent(TAKE_NUM));
            } else if (PICK.equals(subType)) {
                showNotification(ENTRUST_ACTIVITY_NAME, zbCreateJumpToH5Intent(linkUrl), description);
                EventBus.getDefault().post(new AgooCrowdSourceEvent(PICK_NUM));
            } else if (SENT.equals(subType)) {
                showNotification(zbCreateJumpToH5Intent(linkUrl), description);
                EventBus.getDefault().post(new AgooCrowdSourceEvent(SENT_NUM));
            } else if (CANCEL.equals(subType)) {
                showNotification(zbCreateJumpToH5Intent(linkUrl), description);
            } else if (CONFIRM.equals(subType)) {//确认入点
                showNotification(zbCreateJumpToH5Intent(linkUrl), description);
                EventBus.getDefault().post(new AgooCrowdSourceEvent(CONFIRM_NUM));
            } else if (AT.equals(subType)) {
                showNotification(zbCreateJumpToH5Intent(linkUrl), description);
            } else if (DISTRIBUTE.equals(subType)) {
                showNotification(zbCreateJumpToH5Intent(linkUrl), description);
            } else if (MIN_NO_ASSIGN.equals(subType)) {
                showNotification(zbCreateJumpToH5Intent(linkUrl), description);
            } else if(!TextUtils.isEmpty(subType)){
                showNotification(zbCreateJumpToH5Intent(linkUrl), description);
            }
        }

    }

    /**
     * Wraps the base H5 intent builder with the white title-bar style that every notification from
     * this handler uses.
     */
    private Intent zbCreateJumpToH5Intent(String url) {
        return createJumpToH5Intent(url, R.style.TilteBarWhiteStyle);
    }
}
