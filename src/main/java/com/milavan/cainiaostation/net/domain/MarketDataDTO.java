/*
 * Pairs a layout with the list of StationExclusiveDTO items for one marketing activity; both
 * fields stay null until set.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 运营活动
 */
public class MarketDataDTO implements Serializable{
    private LayoutDTO layout;
    private List<StationExclusiveDTO> data;

    public List<StationExclusiveDTO> getData() {
        return data;
    }

    public void setData(List<StationExclusiveDTO> data) {
        this.data = data;
    }

    public LayoutDTO getLayout() {
        return layout;
    }

    public void setLayout(LayoutDTO layout) {
        this.layout = layout;
    }
}
