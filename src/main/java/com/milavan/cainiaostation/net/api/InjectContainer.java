/*
 * Lazily builds and caches one instance of each of three API interfaces in static fields. The
 * getters are static synchronized and share the class lock, so concurrent first calls still build
 * each instance only once. Only the Context from the first call is used; later arguments are
 * ignored.
 */
package com.milavan.cainiaostation.net.api;

import android.content.Context;

import com.milavan.cainiaostation.net.mtop.alipay.GetAlipayInfoMtopBusiness;
import com.milavan.cainiaostation.net.mtop.crowdsource.queryorderlist.send.QuerySendOrdersMtopBusiness;
import com.milavan.cainiaostation.net.mtop.userinfo.QueryUserInfoMtopBusiness;

public class InjectContainer {
    
    private static IQueryUserInfoAPI mQueryUserInfoAPI;
    
    private static IQuerySenderOrderListAPI mSenderOrderListByStatusAPI;
    
    private static IAlipayInfoAPI mAlipayInfoAPI;
    
    public static synchronized IQueryUserInfoAPI getIQueryUserInfoAPI(Context context){
        
        if(mQueryUserInfoAPI == null){
            
            mQueryUserInfoAPI = new QueryUserInfoMtopBusiness(context);
        }
        
        return mQueryUserInfoAPI;
    }
    
    public static synchronized IQuerySenderOrderListAPI getISenderOrderListByStatusAPI(Context context){
        
        if(mSenderOrderListByStatusAPI == null){
            
            mSenderOrderListByStatusAPI = new QuerySendOrdersMtopBusiness(context);
        }
        
        return mSenderOrderListByStatusAPI;
    }
    
    /**
     * Unlike the other two getters, this takes its instance from
     * GetAlipayInfoMtopBusiness.getInstance instead of calling a constructor.
     */
    public static synchronized IAlipayInfoAPI getIAlipayInfoAPI(Context context){
           
           if(mAlipayInfoAPI == null){
               
               mAlipayInfoAPI = GetAlipayInfoMtopBusiness.getInstance(context);
           }
           
           return mAlipayInfoAPI;
       }
}
