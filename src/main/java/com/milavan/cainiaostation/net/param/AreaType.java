/*
 * Maps area levels to the string parameter used for sub-area queries, and classifies six-character
 * area keys by their trailing zeros.
 */
package com.milavan.cainiaostation.net.param;

/**
 * 区域的层级 value为获取全国或某一地区下级地区时需要的参数值
 **/
public enum AreaType {
    PROVINCE("province", 1), CITY("city", 2), DISTRICT("district", 3);
    /**
     * 获取全国或某一地区下级地区时需要的参数值
     */
    private String value;
    private static final int AREA_KEY_LEN = 6;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private AreaType(String value, int level) {
        this.setValue(value);
    }

    /**
     * Linear lookup by value string; returns null when no constant matches, including for a null
     * argument.
     */
    public static AreaType get(String val) {
        for (AreaType type : AreaType.values()) {
            if (type.getValue().equals(val)) {
                return type;
            }
        }
        return null;
    }

    /**
     * The "0000" test must run before "00", since every province key also ends in "00". So
     * "110000" is PROVINCE, "110100" is CITY and "110101" is DISTRICT, while a null or
     * non-six-character key gives null.
     */
    public static AreaType judgeType(String areaKey) {
        AreaType type = null;
        if (areaKey == null || areaKey.length() != AREA_KEY_LEN) {
            type = null;
        } else {
            if (areaKey.endsWith("0000")) {
                type = AreaType.PROVINCE;
            } else if (areaKey.endsWith("00")) {
                type = AreaType.CITY;
            } else {
                type = AreaType.DISTRICT;
            }
        }
        return type;
    }
}
