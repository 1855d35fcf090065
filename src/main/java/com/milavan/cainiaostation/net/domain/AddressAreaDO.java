/*
 * Carries one address area as a serializable MTOP data object: an id, a display name, the id of
 * its parent area, and pinyin and English forms of the name. Fields are public and also have
 * getters and setters, so both styles read and write the same state.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class AddressAreaDO implements Serializable,IMTOPDataObject{

	/**
	 * Fixed so serialized instances stay compatible while the class shape stays the same.
	 */
	private static final long serialVersionUID = -6774802188437041255L;
	//地址id
    public String areaId;
    //地址名称
    public String  areaName;
    //父地址id
    public String fatherAreaId;
    //地址拼音
    public String  areaNamePinyin;
    //地址英文名称
    public String areaEnglishName;

    /**
     * Takes values in field declaration order; since all five are strings, shifted arguments
     * compile but land in the wrong fields.
     */
    public AddressAreaDO(String areaId, String areaName, String fatherAreaId,
            String areaNamePinyin, String areaEnglishName) {
        super();
        this.areaId = areaId;
        this.areaName = areaName;
        this.fatherAreaId = fatherAreaId;
        this.areaNamePinyin = areaNamePinyin;
        this.areaEnglishName = areaEnglishName;
    }
    
    /**
     * Leaves every field null.
     */
    public AddressAreaDO() {
        super();
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getFatherAreaId() {
        return fatherAreaId;
    }

    public void setFatherAreaId(String fatherAreaId) {
        this.fatherAreaId = fatherAreaId;
    }

    public String getAreaNamePinyin() {
        return areaNamePinyin;
    }

    public void setAreaNamePinyin(String areaNamePinyin) {
        this.areaNamePinyin = areaNamePinyin;
    }

    public String getAreaEnglishName() {
        return areaEnglishName;
    }

    public void setAreaEnglishName(String areaEnglishName) {
        this.areaEnglishName = areaEnglishName;
    }

    /**
     * Joins the five fields with single spaces and prints a null field as null, so values 1, A,
     * null, a, B give "1 A null a B".
     */
    @Override
    public String toString() {
        return areaId+" "+areaName+" "+fatherAreaId+" "+areaNamePinyin+" "+areaEnglishName;
    }
}
