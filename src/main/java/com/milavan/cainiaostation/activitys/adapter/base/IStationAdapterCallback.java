/*
 * Lets the list adapter ask its owner for the next page.
 */
package com.milavan.cainiaostation.activitys.adapter.base;

/**
 *
 * 在 Adapter 中每次调到需要显示加载条目的时候，call
 *
 */
public interface IStationAdapterCallback {

	void onLoadNewPage();
}
