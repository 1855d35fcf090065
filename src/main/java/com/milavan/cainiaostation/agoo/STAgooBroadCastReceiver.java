/*
 * Receives push broadcasts and parses the JSON string in the intent's "content" extra. It then
 * routes the message by its integer "type" field to the station, authorized-pickup or
 * crowdsourcing handler singleton, which it gets through getInstance with the receiving context.
 * Messages of any other type are dropped without notice.
 */
package com.milavan.cainiaostation.agoo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.milavan.cainiaostation.agoo.handler.AgooAuthorPickHandler;
import com.milavan.cainiaostation.agoo.handler.AgooCrowdSourceHandler;
import com.milavan.cainiaostation.agoo.handler.AgooStationHandler;

public class STAgooBroadCastReceiver extends BroadcastReceiver{
    private static final int AGOO_TYPE_STATION = 2;
    private static final int AGOO_TYPE_AUTHOR_PICK = 14;//授权取件
    private static final int AGOO_TYPE_CROWD_SOURCE = 7; //众包

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String message = intent.getStringExtra("content");
            JSONObject obj = JSON.parseObject(message);
            Integer msgType = obj.getInteger("type");
            if(AGOO_TYPE_STATION == msgType) {
                AgooStationHandler.getInstance(context).handle(obj);
            }else if(AGOO_TYPE_AUTHOR_PICK == msgType){
                AgooAuthorPickHandler.getInstance(context).handle(obj);
            }else if(AGOO_TYPE_CROWD_SOURCE == msgType){
                AgooCrowdSourceHandler.getInstance(context).handle(obj);
            }
        }catch(Exception e){
            // A missing "type" makes the unboxed comparison throw, so no handler runs; that and
            // any parse or handler exception are printed here and swallowed.
            e.printStackTrace();
        }

    }

}
