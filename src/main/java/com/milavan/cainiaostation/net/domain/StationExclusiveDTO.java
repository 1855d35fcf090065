/*
 * Describes one activity item as a serializable bean whose field names keep their underscores, so
 * the accessors are named getSource_price and so on. Apart from nid, every value is kept as a
 * String, including prices, sales and flag sizes.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * 活动单品
 */
public class StationExclusiveDTO implements Serializable {

    /**
     * A boxed Long, so it is null until set, unlike the primitive ids elsewhere. Unboxing an unset
     * value throws NullPointerException.
     */
    private Long nid;
    private String name;
    private String img;
    private String src;
    /**
     * Prices and rebate are raw strings; any arithmetic or comparison needs the caller to parse
     * them first.
     */
    private String source_price;
    private String rebate_price;
    private String rebate;
    private String sales;
    private String rebate_type;
    /**
     * A String rather than a boolean, so callers test its text instead of a true/false value.
     */
    private String is_sold_out;
    private String double11;

    private String flag_url;
    /**
     * Flag height and width are strings too and must be parsed before being used as sizes.
     */
    private String flag_height;
    private String flag_width;

    /**
     * display_rebate and display_sales are set apart from rebate and sales; nothing here derives
     * one pair from the other.
     */
    private String display_rebate;
    private String display_sales;

    public Long getNid() {
        return nid;
    }

    public void setNid(Long nid) {
        this.nid = nid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getSource_price() {
        return source_price;
    }

    public void setSource_price(String source_price) {
        this.source_price = source_price;
    }

    public String getRebate_price() {
        return rebate_price;
    }

    public void setRebate_price(String rebate_price) {
        this.rebate_price = rebate_price;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getRebate_type() {
        return rebate_type;
    }

    public void setRebate_type(String rebate_type) {
        this.rebate_type = rebate_type;
    }

    public String getIs_sold_out() {
        return is_sold_out;
    }

    public void setIs_sold_out(String is_sold_out) {
        this.is_sold_out = is_sold_out;
    }

    public String getDouble11() {
        return double11;
    }

    public void setDouble11(String double11) {
        this.double11 = double11;
    }

    public String getFlag_url() {
        return flag_url;
    }

    public void setFlag_url(String flag_url) {
        this.flag_url = flag_url;
    }

    public String getFlag_height() {
        return flag_height;
    }

    public void setFlag_height(String flag_height) {
        this.flag_height = flag_height;
    }

    public String getFlag_width() {
        return flag_width;
    }

    public void setFlag_width(String flag_width) {
        this.flag_width = flag_width;
    }

    public String getDisplay_rebate() {
        return display_rebate;
    }

    public void setDisplay_rebate(String display_rebate) {
        this.display_rebate = display_rebate;
    }

    public String getDisplay_sales() {
        return display_sales;
    }

    public void setDisplay_sales(String display_sales) {
        this.display_sales = display_sales;
    }
}
