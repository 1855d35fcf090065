package com.milavan.cainiaostation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.milavan.cainiaostation.net.param.AreaItem;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A picker column of areas: shows each area's name in a StationScrollerPicker and answers the
 * selected area's name and key (area code).
 */
public class StationScrollerNumberPicker extends FrameLayout {

    public interface OnSelectListener {
        void selecting(int id, String text);

        void endSelect(int id, String text);
    }

    private final StationScrollerPicker picker;
    private List<AreaItem> dataList = new ArrayList<AreaItem>();

    public StationScrollerNumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StationScrollerNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        picker = new StationScrollerPicker(context);
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnSelectListener(final OnSelectListener listener) {
        picker.setOnSelectListener(listener == null ? null : new StationScrollerPicker.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {
                listener.selecting(id, text);
            }

            @Override
            public void endSelect(int id, String text) {
                listener.endSelect(id, text);
            }
        });
    }

    /**
     * The column reads the names from the list itself, so areas that arrive later in the same list
     * (the area data answered by the gateway) show without another setData.
     */
    public void setData(List<AreaItem> list) {
        dataList = list == null ? new ArrayList<AreaItem>() : list;
        picker.setData(new AbstractList<String>() {
            @Override
            public String get(int index) {
                AreaItem item = dataList.get(index);
                return item == null || item.getName() == null ? "" : item.getName();
            }

            @Override
            public int size() {
                return dataList.size();
            }
        });
    }

    public List<AreaItem> getData() {
        return dataList;
    }

    public void setDefault(int index) {
        picker.setDefault(index);
    }

    public int getListSize() {
        return dataList.size();
    }

    public String getSelectedText() {
        return picker.getSelectedText();
    }

    /**
     * The selected area's key, or "" when the column is empty.
     */
    public String getSelectedCode() {
        int index = picker.getSelected();
        if (index < dataList.size() && dataList.get(index) != null && dataList.get(index).getKey() != null) {
            return dataList.get(index).getKey();
        }
        return "";
    }

    public void setEnable(boolean enable) {
        picker.setEnable(enable);
    }
}
