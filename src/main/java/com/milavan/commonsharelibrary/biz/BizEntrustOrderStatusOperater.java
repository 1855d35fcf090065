/*
 * Maps a proxy pickup order's status code and option bits to a display label and to a destination
 * page. getProxyOrderStatusDesc picks an entry of ORDER_STATUS_DESC using the status and the MASK_
 * bits tested by the has helpers. navToEntrustOrderPage either opens the H5 detail through
 * jump2OrderDetailH5 and returns early, or fills a Bundle, chooses a fragment index from the
 * status, user role and evaluation bits, and routes to the native order page.
 */
package com.milavan.commonsharelibrary.biz;

import android.content.Context;
import android.os.Bundle;

import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.R;
import com.milavan.commonsharelibrary.etc.UrlEnvEnum;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.STNavHelp;
import com.milavan.commonsharelibrary.utils.StationH5Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BizEntrustOrderStatusOperater {

    /*跳转的参数*/
    public static final String KEY_STATION_ID = "station_id";
    public static final String KEY_ENTRUST_ORDER_ID = "entrust_order_id";
    public static final String KEY_ENTRUST_SHOW_FRAGMENT = "entrust_show_fragment";
    public static final String KEY_STATION_ORDER_ID = "station_order_id";
    public static final String KEY_ITEM_POSITION = "is_item_position"; //在adapter中的位置


    public static final String KEY_EXTRA_STATIONNAME = "extra_stationName";
    public static final String KEY_EXTRA_COMPANYNAME = "extra_companyName";
    public static final String KEY_EXTRA_SEARIALNUMBER = "extra_searialNumber";

    /*埋点*/
    public static final String KEY_TACKPACKAGE_PICKUPEVALUATE = "tackpackage_pickupevaluate";
    public static final String KEY_TACKPACKAGE_PICKUPPRECRUITIINFO = "tackpackage_pickuprecruitinfo";
    public static final String KEY_TACKPACKAGE_WAITPICKUPRECRUIT = "tackpackage_waitpickuprecruit";

    /*委托单状态码*/
    public static final int CANCEL = -1;
    /**
     * Status codes compared against proxyOrderStatus. CANCEL and NORMAL are treated the same in
     * both switches.
     */
    public static final int NORMAL = 0;
    public static final int CREATE = 1;
    public static final int ASSIGNED = 2;
    public static final int ARRIVED = 3;

    /*委托单状态值*/
    public static List<String> ORDER_STATUS_DESC = new ArrayList<String>(){
        {
            // Entries are read by index 0 to 6 in getProxyOrderStatusDesc, so their order must be
            // kept.
            add("找人代取");
            add("待抢单");
            add("待取件");
            add("待派送");
            add("待支付");
            add("待评价");
            add("代取详情");
        }
    };

    /**
     * Returns an empty string for any status outside the five codes. Example: ASSIGNED with
     * options 0x0004 has the take-bag bit but not the delivery bit, so it gives index 3. Options
     * 0x000C give index 4.
     */
    public static String getProxyOrderStatusDesc(int proxyOrderStatus, int options){
        String strStatus = "";
        switch(proxyOrderStatus){
            case CANCEL:
            case NORMAL:
                strStatus = ORDER_STATUS_DESC.get(0);
                break;
            case CREATE:
                strStatus = ORDER_STATUS_DESC.get(1);
                break;
            case ASSIGNED:
                boolean hasTakeBag = BizEntrustOrderStatusOperater.hasTakeBag(options);
                if(!hasTakeBag){
                    strStatus = ORDER_STATUS_DESC.get(2);
                }else {
                    boolean hasComplete = BizEntrustOrderStatusOperater.hasCompleteDelivery(options);
                    if(!hasComplete){
                        strStatus = ORDER_STATUS_DESC.get(3);
                    }else {
                        strStatus = ORDER_STATUS_DESC.get(4);
                    }
                }
                break;
            case ARRIVED:
                // For ARRIVED only the client evaluation bit is checked here. The courier bit
                // plays no part.
                boolean hasClientEvaluate = BizEntrustOrderStatusOperater.hasClientEvaluate(options);
                if(!hasClientEvaluate){
                    strStatus = ORDER_STATUS_DESC.get(5);
                }else {
                    strStatus = ORDER_STATUS_DESC.get(6);
                }
                break;
        }

        return strStatus;
    }

    /**
     * Shorthand for the LAZY user with unFinishedNum 0. Since 0 is not negative,
     * jump2OrderDetailH5 always sends it as a parameter.
     */
    public static void navToEntrustOrderPage(Context context, int proxyOrderStatus,  int proxyOrderOptions,
                                             String stationOrderCode, long stationId, String proxyOrderCode,
                                             int itemPosition, String strStationName, String strCompanyName, String strSeialNumber) {
        navToEntrustOrderPage(context, proxyOrderStatus, proxyOrderOptions, stationOrderCode,
                stationId, proxyOrderCode, itemPosition, ProxyUser.LAZY, 0, strStationName, strCompanyName, strSeialNumber);
    }

    public static void navToEntrustOrderPage(Context context, int proxyOrderStatus,  int proxyOrderOptions,
                                             String stationOrderCode, long stationId, String proxyOrderCode,
                                             int itemPosition, ProxyUser user, final int unFinishedNum, String strStationName, String strCompanyName, String strSearialNumber) {
        // Extras are filled first, but every branch that returns early to the H5 page discards
        // them.
        Bundle extras = new Bundle();
        extras.putString(KEY_STATION_ORDER_ID, stationOrderCode);
        extras.putLong(KEY_STATION_ID, stationId);

        extras.putString(KEY_EXTRA_STATIONNAME, strStationName);
        extras.putString(KEY_EXTRA_COMPANYNAME, strCompanyName);
        extras.putString(KEY_EXTRA_SEARIALNUMBER, strSearialNumber);
        // A negative position is left out of the extras.
        if(itemPosition >= 0){
            extras.putInt(KEY_ITEM_POSITION, itemPosition);
        }
        // Statuses outside the five codes add no fragment index but still reach the router. Within
        // ASSIGNED, only a courier with completed delivery reaches it.
        switch (proxyOrderStatus) {
            case CANCEL:
            case NORMAL:
                MilavanStatistics.ctrlClick(KEY_TACKPACKAGE_WAITPICKUPRECRUIT);
                extras.putInt(KEY_ENTRUST_SHOW_FRAGMENT, 0);   //待抢单
                break;
            case CREATE:
                // CREATE always goes to the H5 detail, whatever the user or options.
                jump2OrderDetailH5(context, proxyOrderCode, stationId, unFinishedNum);
                return;
            case ASSIGNED:
                if(user == ProxyUser.LAZY) {
                    // 懒人跳转到H5页
                    jump2OrderDetailH5(context, proxyOrderCode, stationId, unFinishedNum);
                    return;
                } else if (user == ProxyUser.COURIER) {
                    if (BizEntrustOrderStatusOperater.hasCompleteDelivery(proxyOrderOptions)) {
                        // 已完成配送则跳原生详情页，如果有评价的显示评价详情，否则显示评价组件
                        extras.putString(KEY_ENTRUST_ORDER_ID, proxyOrderCode);
                        if (BizEntrustOrderStatusOperater.hasCourierEvaluate(proxyOrderOptions)) {
                            // 成功跳转已评价详情
                            extras.putInt(KEY_ENTRUST_SHOW_FRAGMENT, 3);
                        } else {
                            // 跳转评价组件
                            extras.putInt(KEY_ENTRUST_SHOW_FRAGMENT, 2);
                        }
                    } else {
                        // 如果没有，则跳H5详情页
                        jump2OrderDetailH5(context, proxyOrderCode, stationId, unFinishedNum);
                        return;
                    }
                }
                break;
            case ARRIVED:
                extras.putString(KEY_ENTRUST_ORDER_ID, proxyOrderCode);
                // Each role is checked against its own evaluation bit: LAZY with
                // MASK_EVALUATE_CLIENT and COURIER with MASK_EVALUATE_COURIER. For example, a
                // courier with options 0x0001 gets fragment 2, because only the client bit is set.
                if ((user == ProxyUser.LAZY && BizEntrustOrderStatusOperater.hasClientEvaluate(proxyOrderOptions)) ||
                        (user == ProxyUser.COURIER && BizEntrustOrderStatusOperater.hasCourierEvaluate(proxyOrderOptions))){
                    // 如果您有状态变3，并且评价了的数据，跳已评价页面
                    MilavanStatistics.ctrlClick(KEY_TACKPACKAGE_PICKUPPRECRUITIINFO);
                    extras.putInt(KEY_ENTRUST_SHOW_FRAGMENT, 3);
                } else {
                    // 如果您有状态变3，并且未评价的数据，需要评价
                    MilavanStatistics.ctrlClick(KEY_TACKPACKAGE_PICKUPEVALUATE);
                    extras.putInt(KEY_ENTRUST_SHOW_FRAGMENT, 2);
                }
                break;
        }

        YzRouter.from(context).withExtras(extras).toUri("http://router.example/entrust_order");
    }

    /*委托单状态操作方法*/
    public static boolean hasTakeBag(int options){
        // Each helper returns true only when its whole mask is set and ignores the other bits.
        // Options 0x000D pass hasTakeBag and hasCompleteDelivery but fail hasCourierEvaluate.
        return (options & MASK_TAKE_BAG) == MASK_TAKE_BAG;
    }

    public static boolean hasCompleteDelivery(int options){
        return (options & MASK_COMPLETE_DELIVERY) == MASK_COMPLETE_DELIVERY;
    }

    public static boolean hasClientEvaluate(int options){
        return (options & MASK_EVALUATE_CLIENT) == MASK_EVALUATE_CLIENT;
    }

    public static boolean hasCourierEvaluate(int options){
        return (options & MASK_EVALUATE_COURIER) == MASK_EVALUATE_COURIER;
    }

    /**
     * Each flag is a single bit, so all of them can be combined in one options int. 0x000F sets
     * all four.
     */
    public static final int MASK_EVALUATE_CLIENT = 0x0001;
    public static final int MASK_EVALUATE_COURIER = 0x0002;
    public static final int MASK_TAKE_BAG = 0x0004;
    public static final int MASK_COMPLETE_DELIVERY = 0x0008;

    /**
     * Viewer role. ASSIGNED and ARRIVED orders route differently for each role.
     */
    public static enum ProxyUser {
        LAZY,
        COURIER
    }

    // 跳H5代取单详情
    public static void jump2OrderDetailH5(Context context, String proxyOrderCode, long stationId, int unfinishedNum){
        // A negative stationId or unfinishedNum is left out of the parameters. proxyOrderCode is
        // always added, even when it is null.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("proxyOrderCode", proxyOrderCode);
        if(stationId >= 0){
            paramMap.put("stationId", stationId);
        }
        if (unfinishedNum >= 0) {
            paramMap.put("unfinishedNum", unfinishedNum);
        }
        String url = StationH5Util.getUrl(context, UrlEnvEnum.STATION_ZB_TASK_DETAIL_URL, paramMap);
        // StationH5Util builds the URL from the environment entry and the parameters. The page
        // opens with the white title bar style.
        STNavHelp.gotoWVWebView(context, url, R.style.TilteBarWhiteStyle);
    }
}
