/*
 * Drives the crowdsourced-order home screen. It sends requests through a
 * ZBWaitForTakeOrdersBusiness, receives their results in onEvent handlers chosen by event type,
 * and turns them into calls on an ICrowedSourceHomeView. One process-wide instance keeps the order
 * list, a reset flag and counters across pages. A reset request followed by its result therefore
 * replaces the list, while other loads append to it. setView must be called before any request or
 * event, because the handlers use the view and the Handler it creates without null checks.
 */
package com.milavan.cainiaostation.api.impl;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.eventbus.event.AgooCrowdSourceEvent;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.ProxyMainPageDataEvent;
import com.milavan.cainiaostation.eventbus.event.STTakeProxyOrderEvent;
import com.milavan.cainiaostation.mvp.view.ICrowedSourceHomeView;
import com.milavan.cainiaostation.net.domain.MBStationProxyOrderDTO;
import com.milavan.cainiaostation.net.mtop.crowdsource.register.QueryProxyUserApplyStatusResponseData;
import com.milavan.cainiaostation.net.mtop.crowdsource.takeorder.orderlist.MBProxyMainPageDTO;
import com.milavan.cainiaostation.net.request.ZBWaitForTakeOrdersBusiness;

import java.util.ArrayList;

import unnamed.BaseRequest;
import unnamed.CacheManager;
import unnamed.ErrorInfo;
import unnamed.StringUtils;
import unnamed.UserUtil;

/**
 * 众包主页请求相关
 */
public class CrowedSourceHomePageRequestImpl extends BaseRequest {

  private static CrowedSourceHomePageRequestImpl instance;
  private ZBWaitForTakeOrdersBusiness mZBWaitForTakeOrdersBusiness;
  private Context mContext;
  private Handler mHandler;
  private static final int PAGE_SIZE = 10;
  ICrowedSourceHomeView mView;
  /**
   * Set by a reset request and cleared by the next main-page result, which then empties mList and
   * refreshes the counters, the notice flag and the banner.
   */
  private boolean isReset = false;
  /**
   * Orders accumulated across pages; the same list object is passed to the view on every result.
   */
  private ArrayList<MBStationProxyOrderDTO> mList = new ArrayList<MBStationProxyOrderDTO>();
  private int unFinishedServingOrderCount = 0;
  private boolean isRegisterIntrust = false;

  /**
   * The context is used only on the first call; later calls return the existing instance.
   */
  public static synchronized CrowedSourceHomePageRequestImpl getInstance(Context context) {
    if (instance == null) {
      instance = new CrowedSourceHomePageRequestImpl(context);
    }
    return instance;
  }

  private CrowedSourceHomePageRequestImpl() {}

  private CrowedSourceHomePageRequestImpl(Context context) {
    mContext = context;
    mZBWaitForTakeOrdersBusiness = new ZBWaitForTakeOrdersBusiness(context);
  }

  @Override
  protected void responseType() {
    
  }
  
  /**
   * The no-argument Handler binds to the looper of the calling thread, so call this on the thread
   * that should run the posted toasts.
   */
  public void setView(ICrowedSourceHomeView view) {
    mView = view;
    mHandler = new Handler();
  }

  /**
   * reset=true asks for the full main-page data and marks the next result as a reset; false
   * fetches more waiting orders, PAGE_SIZE (10) at a time.
   */
  public void requestMainPageData(boolean reset) {
    if (reset) {
      isReset = true;
      mZBWaitForTakeOrdersBusiness.requestProxyMainPageData(PAGE_SIZE);
    } else {
      mZBWaitForTakeOrdersBusiness.getWaitForTakeOrders(PAGE_SIZE);
    }
  }

  public void takeProxyOrder(String orderCode) {
    // The mask stays up until STTakeProxyOrderEvent or an 80007 error clears it.
    mView.showProgressMask(true);
    mZBWaitForTakeOrdersBusiness.takeProxyOrder(orderCode);
  }

  public void getExamineResult() {
    mZBWaitForTakeOrdersBusiness.getApplicationInterest();
  }

  // 代理点主页数据请求成功
  public void onEvent(ProxyMainPageDataEvent response) {
    // Any main-page result ends the refresh and clears the error state, even when its result is
    // null.
    mView.refreshCompelete();
    mView.listIsError(false);
    if (response.getResult() != null) {
      MBProxyMainPageDTO result = response.getResult();
      if (isReset) {
        mList.clear();
        isReset = false;
        unFinishedServingOrderCount = result.unfinishedCount;
        // Adds the own and the client unfinished counts: for example 2 and 1 give 3, which shows
        // the notice, while 0 and 0 hide it.
        int undoCount = result.unfinishedCount+result.clientUnfinishedCount;
        mView.showUndoOrderNotify(undoCount>0?true:false);
        mView.updateBannerPic(result.bannerUrl, result.bannerTag);
      }
      // A null or empty page marks the list as ended; mList is still passed to the view, so it
      // redraws what it already has.
      if (result.orders != null && result.orders.size() > 0) {
        mView.listIsEnd(false);
        mList.addAll(result.orders);
      } else {
        mView.listIsEnd(true);
      }
      mView.onLoadRobOrdersSuccess(mList);
      isRegisterIntrust = result.intrust;
      // intrust is stored in memory and in the cache under a fixed key on every result, not only
      // on resets.
      CacheManager.getInstance(mContext).put("register_courier", result.intrust);
      // 缓存代理用户的用户数据
      if (result.userInfo != null) {
        String cacheUserInfo = JSON.toJSONString(result.userInfo);
        String userId = UserUtil.getUserId();
        // The key ends with the current user id, so each user's cached proxy info stays separate.
        CacheManager.getInstance(mContext).put("cached_proxy_user_info" + userId, cacheUserInfo);
      }
    }
  }

  // 抢单成功
  public void onEvent(STTakeProxyOrderEvent response) {
    mView.showProgressMask(false);
    mView.robTicketResult(true, response.getProxyOrderCode());
  }

  // 查询申请状态结果
  public void onEvent(QueryProxyUserApplyStatusResponseData response) {
    // A response without a pageURL counts as no result and reports applySwitch false with status
    // -1.
    if (response != null && StringUtils.isNotEmpty(response.pageURL)) {
      mView.examineResult(response.applySwitch, response.status, response.pageURL);
    } else {
      mView.examineResult(false, -1, null);
    }
  }

  // 请求错误，返回
  public void onEvent(BaseErrorEvent response) {
    ErrorInfo info = response.getErrorEvent();
    // Codes not listed here are ignored, and the view gets no callback for them. 80006 ends a list
    // refresh with an error, 80007 ends a take-order attempt as failed, and 80010 reports the same
    // empty result as a response without a pageURL.
    switch (info.getCode()) {
      case 80006:
        mView.refreshCompelete();
        mView.listIsError(true);
        if (info.isNetworkError()) {
          mView.showToast(R.string.network_error);
        } else {
          mView.showToast(R.string.courier_wait_error_system);
        }
        break;
      case 80007:
        mView.showProgressMask(false);
        mView.robTicketResult(false, null);
        // The toast depends on the sub-code: two known sub-codes map to fixed strings, and any
        // other shows the error's own message.
        if (info.getSubCode() == 39313) {
          mView.showToast(R.string.network_error);
        } else if (info.getSubCode() == 16385) {
          //已抢到
          mView.showToast(R.string.crowdsource_waitwork_roborderfalse);
        } else {
          mView.showToast(info.getMessage());
        }
        break;
      case 80010:
        mView.examineResult(false, -1, null);
        break;
    }
  }

  public void onEvent(AgooCrowdSourceEvent response) {
    // States 3 and 4 reload the home data with a reset and show a notice, 5 reloads silently, and
    // other states do nothing.
    switch (response.state) {
      case 3:
        requestMainPageData(true);
        // The toast is posted through mHandler, so it runs on the thread that called setView,
        // whichever thread delivers this event.
        mHandler.post(new Runnable() {
          @Override
          public void run() {
            mView.showToast("有人确认收货了～快去评价");
          }
        });
        break;
      case 4:
        requestMainPageData(true);
        mHandler.post(new Runnable() {
          @Override
          public void run() {
            mView.showToast("有用户取消了您抢的订单～");
          }
        });
        break;
      case 5:
        requestMainPageData(true);
        break;
    }
//    要求主页消息刷新，传入true重新获取主页数据
  }

  /**
   * Holds only the own unfinished count from the last reset result, without clientUnfinishedCount;
   * it is 0 until a reset result arrives.
   */
  public int getUnFinishedServingOrderCount() {
    return unFinishedServingOrderCount;
  }

  public boolean isRegisterIntrust() {
    return isRegisterIntrust;
  }

  public ZBWaitForTakeOrdersBusiness getBusiness() {
    return mZBWaitForTakeOrdersBusiness;
  }
}
