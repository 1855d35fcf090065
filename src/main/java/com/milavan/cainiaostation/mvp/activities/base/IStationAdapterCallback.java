/*
 * Callback an adapter invokes to ask its host to load the next page.
 */
package com.milavan.cainiaostation.mvp.activities.base;

public interface IStationAdapterCallback {


    /**
     * 加载下一页
     */
    public void onLoadNewPage();

}
