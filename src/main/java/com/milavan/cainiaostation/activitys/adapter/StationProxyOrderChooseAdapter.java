/*
 * Backs a list with one row per station order. getCount reports the list size, and getView reuses
 * the recycled row when it is a StationProxyOrderChooseItemView, otherwise it builds a new one. It
 * then fills the row through setValue with that order and its position. The adapter keeps the
 * caller's list object itself rather than a copy.
 */
package com.milavan.cainiaostation.activitys.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.milavan.cainiaostation.net.domain.MBStationOrderDTO;
import com.milavan.cainiaostation.view.item.StationProxyOrderChooseItemView;

import java.util.List;

/**
 * 选择驿站包裹列表的适配器: one StationProxyOrderChooseItemView per station order.
 */
public class StationProxyOrderChooseAdapter extends BaseAdapter {
    private Context context;
    private List<MBStationOrderDTO> stationOrderList;

    public StationProxyOrderChooseAdapter(Context context, List<MBStationOrderDTO> stationOrderList) {
        this.context = context;
        this.stationOrderList = stationOrderList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before any orders arrive.
        return stationOrderList == null ? 0 : stationOrderList.size();
    }

    @Override
    public Object getItem(int position) {
        // Reads the list directly, so callers pass only positions below getCount.
        return stationOrderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an id names a different order once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StationProxyOrderChooseItemView view;
        // A null convertView also fails instanceof, so the first rows are created here.
        if (convertView instanceof StationProxyOrderChooseItemView) {
            view = (StationProxyOrderChooseItemView) convertView;
        } else {
            view = new StationProxyOrderChooseItemView(context);
        }
        view.setValue(stationOrderList.get(position), position);
        return view;
    }
}
