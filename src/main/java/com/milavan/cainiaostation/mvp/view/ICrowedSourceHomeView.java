package com.milavan.cainiaostation.mvp.view;

import com.milavan.cainiaostation.net.domain.MBStationProxyOrderDTO;

import java.util.List;

import unnamed.fk;

/**
 * Callbacks for the home order list and its permission check.
 */
public interface ICrowedSourceHomeView extends fk {

	/**
	 * 检查后的结果
	 * 
	 * @param isHasProxyOrderAuth
	 * @param approveStatus
	 * @param errorMsg
	 */
	void examineResult(boolean isHasProxyOrderAuth, int approveStatus, String errorMsg);

	/**
	 * 更改列表动画
	 */
	void refreshCompelete();
	
	/**
	 * 抢单结果
	 * 
	 * @param isRobSuccess
	 * @param message
	 */
	void robTicketResult(boolean isRobSuccess, String message);

	/**
	 * 根据未完成的订单显示out图标
	 * 
	 * @param isShowUndoOrderNotify
	 */
	void showUndoOrderNotify(boolean isShowUndoOrderNotify);

	void updateBannerPic(String desPicUrl, String desDetailUrl);

	void onLoadRobOrdersSuccess(List<MBStationProxyOrderDTO> robOrderDTOs);

	/**
	 * 判断列表是否到底
	 * 
	 * @param isEndPull
	 */
	void listIsEnd(boolean isEndPull);
	
	/**
	 * End-of-list and load-error states arrive through separate calls, so each must be cleared on
	 * its own.
	 */
	void listIsError(boolean isError);
}
