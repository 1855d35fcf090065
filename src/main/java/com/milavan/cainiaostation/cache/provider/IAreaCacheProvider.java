/*
 * Contract for an area cache: load its data, list the provinces, and look up an area item by its
 * code.
 */
package com.milavan.cainiaostation.cache.provider;

import com.milavan.cainiaostation.net.param.AreaItem;

import java.util.List;

public interface IAreaCacheProvider {
    void loadData();
    List<AreaItem> getProvinceList();
    AreaItem getAreaByCode(String code);
}
