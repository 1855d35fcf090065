/*
 * A serializable holder of the nationwide area data. It maps each parent area id, as a String key,
 * to the list of its child areas and keeps a long version of that data.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 全国地址数据: areas by parent area id, and the data version.
 */
public class AddressAreaMainDO implements Serializable {

    /**
     * Stays 0 until set.
     */
    private long version;
    private Map<String, List<AddressAreaDO>> addressArea;

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public Map<String, List<AddressAreaDO>> getAddressArea() {
        return addressArea;
    }

    public void setAddressArea(Map<String, List<AddressAreaDO>> addressArea) {
        this.addressArea = addressArea;
    }
}
