/*
 * Serializable data set for a create page: extra goods, schools, time-range tags, a too-far flag,
 * a server-supplied "now" string, a fee table and fee bounds. Every field is a plain value with a
 * getter and setter. No checks run on set, so the lists and map can be null and the fees default
 * to 0.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CreatepageDataDTO implements Serializable{
    private List<MBExtraGoodItem> extraGoods;
    private List<MBSchoolItemDTO> schools;
    /**
     * Named tags, but holds BetweenTimeDTO entries rather than evaluation tags.
     */
    private List<BetweenTimeDTO> tags;
    private boolean toofar;
    private String now;
    /**
     * Looked up by Integer key, each key giving an MBPackageSizeFeeDTO.
     */
    private Map<Integer, MBPackageSizeFeeDTO> priceTable;
    /**
     * maxFee and minFee are stored as given; no code here checks that minFee is at most maxFee.
     */
    private int maxFee;
    private int minFee;

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public List<BetweenTimeDTO> getTags() {
        return tags;
    }

    public void setTags(List<BetweenTimeDTO> tags) {
        this.tags = tags;
    }


    public List<MBExtraGoodItem> getExtraGoods() {
        return extraGoods;
    }

    public void setExtraGoods(List<MBExtraGoodItem> extraGoods) {
        this.extraGoods = extraGoods;
    }

    public List<MBSchoolItemDTO> getSchools() {
        return schools;
    }

    public void setSchools(List<MBSchoolItemDTO> schools) {
        this.schools = schools;
    }

    public boolean isToofar() {
        return toofar;
    }

    public void setToofar(boolean toofar) {
        this.toofar = toofar;
    }

    public Map<Integer, MBPackageSizeFeeDTO> getPriceTable() {
        return priceTable;
    }

    public void setPriceTable(Map<Integer, MBPackageSizeFeeDTO> priceTable) {
        this.priceTable = priceTable;
    }

    public int getMaxFee() {
        return maxFee;
    }

    public void setMaxFee(int maxFee) {
        this.maxFee = maxFee;
    }

    public int getMinFee() {
        return minFee;
    }

    public void setMinFee(int minFee) {
        this.minFee = minFee;
    }
}
