/*
 * Static facade over a tracking SDK. Page lifecycle events and page properties go to
 * Tracker.getInstance().getTracker(), while click events go to TBS. Every method swallows
 * failures, so tracking problems never reach the caller. pageAppear is meant for when a page
 * becomes visible and pageDisAppear for when it is hidden. updateSpmUrl sets properties for the
 * next page and must run before that page appears.
 */
package com.milavan.commonsharelibrary.utils;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.Tracker;

public final class MilavanStatistics {
    /**
     * 通知统计模块页面消失
     * @param fragment
     */
    public static void fragmentDisAppear(FragmentActivity fragment){
        try {
            Tracker.getInstance().getTracker().pageDisAppear(fragment);
            // The disappear event is sent before the fragment is removed, while the tracker still
            // holds it.
            Tracker.getInstance().getTracker().removeFragment(fragment);
        }catch (Exception e){

        }
    }

    /**
     * 通知统计模块页面消失
     * @param fragment
     */
    public static void fragmentDisAppear(FragmentActivity fragment, String pageName){
        try {
            Tracker.getInstance().getTracker().pageDisAppear(fragment);
            Tracker.getInstance().getTracker().setPageName(fragment, pageName);
        }catch (Exception e){

        }
    }

    /**
     * 页面元素可见是，请调用此方法
     * @param page
     */
    public static void pageAppear(Object page){
        try {
            Tracker.getInstance().getTracker().pageAppear(page);
        }catch (Exception e){

        }
    }

    /**
     * 页面不可见是，请调用此方法
     * @param page
     */
    public static void pageDisAppear(Object page){
        try {
            Tracker.getInstance().getTracker().pageDisAppear(page);
        }catch (Exception e){

        }
    }

    /**
     * 页面全埋点统计
     * @param page
     * @param pageName
     */
    public static void pageAppear(Object page , String pageName){
        try {
            Tracker.getInstance().getTracker().pageAppear(page, pageName);
        }catch  (Exception e){

        }
    }

    /**
     * 更新当前spm页面位
     * @param page
     * @param spm
     */
    public static void updateSpmPage(Object page, String spm){
        try {
            // A null page or blank spm sends nothing; otherwise a single "spm-cnt" property is set
            // on the page.
            if(page != null && !StringUtil.isBlank(spm)) {
                Map<String, String> args = new HashMap<String, String>();
                args.put("spm-cnt", spm);
                Tracker.getInstance().getTracker().updatePageProperties(page, args);
            }
        }catch (Throwable e){

        }
    }

    /**
     * 更新当前spm页面位
     * @param page
     * @param argsMap
     */
    public static void updateSpmPage(Object page, Map<String ,String> argsMap){
        try {
            // The caller's map is passed through as is, with no key check.
            if(page != null && argsMap != null) {
                Tracker.getInstance().getTracker().updatePageProperties(page, argsMap);
            }
        }catch (Throwable e){

        }
    }

    /**
     * 更新下一页面的spm-url
     * @param spm
     */
    public static void updateSpmUrl(String spm){
        try {
            if(!StringUtil.isBlank(spm)) {
                Map<String, String> args = new HashMap<String, String>();
                // Stored as "spm-url" for the next page to appear, not the current one.
                args.put("spm-url", spm);
                Tracker.getInstance().getTracker().updateNextPageProperties(args);
            }
        }catch (Throwable e){

        }
    }

    public static void ctrlClick(String evtName){
        try {
            if(!TextUtils.isEmpty(evtName)) {
                TBS.Page.ctrlClicked(CT.Button, evtName);
            }
        }catch (Exception e){

        }
    }

    public static void updatePageName(Object page, String name){
        try {
            Tracker.getInstance().getTracker().updatePageName(page, name);
        }catch (Exception e){

        }
    }

    public static void ctrlClick(String evtName, String marker,String value){
        try {
            if(!TextUtils.isEmpty(evtName)) {
                // Example: marker "id" and value "5" send the argument "id=5"; a null marker
                // throws in the StringBuffer constructor, is caught, and no event is sent.
                StringBuffer sb = new StringBuffer(marker);
                sb.append("=").append(value);
                TBS.Adv.ctrlClicked(CT.Button, evtName, new String[]{sb.toString()});
            }
        }catch (Exception e){
        }
    }

    public static void ctrlClick(String evtName, HashMap<String,String> map){
        try {
            if(!TextUtils.isEmpty(evtName)) {
                // Each entry becomes "key=value" in HashMap iteration order; a null map throws, is
                // caught, and no click is sent.
                String keys[] = map.keySet().toArray(new String[map.size()]);
                ArrayList<String> list = new ArrayList<String>();
                for(String key : keys)
                    list.add(new StringBuffer(key).append("=").append(map.get(key)).toString());

                TBS.Adv.ctrlClicked(CT.Button, evtName, list.toArray(new String[list.size()]));
            }
        }catch (Exception e){
        }
    }

    public static void uninit() {
        try {
            TBS.uninit();
        }catch (Exception e){
        }
    }

}
