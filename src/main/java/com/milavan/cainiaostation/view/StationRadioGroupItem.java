package com.milavan.cainiaostation.view;

/**
 * 单选组的一项: a local picture (or a picture url) and its text.
 */
public class StationRadioGroupItem {

    private int picResId;
    private String picUrl;
    private String text;

    public int getPicResId() {
        return picResId;
    }

    public void setPicResId(int picResId) {
        this.picResId = picResId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
