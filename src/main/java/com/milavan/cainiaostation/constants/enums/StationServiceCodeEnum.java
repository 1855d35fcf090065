/*
 * Maps numeric station service codes to display text. The static lookup parses a code string and
 * scans all constants for the matching key.
 */
package com.milavan.cainiaostation.constants.enums;

/**
 * 驿站服务key对应的value值
 *
 */
public enum StationServiceCodeEnum {
    /**
     * PICK_SERVICE (101) and SCHOOL_PICK (104) share the same text, so the returned text alone
     * cannot tell the two codes apart.
     */
    PICK_SERVICE(101, "代收"),
    SENDER(110, "寄件"),
    SCHOOL_PICK(104, "代收");

    private int key;
    private String value;

    StationServiceCodeEnum(int key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * 根据key获取对应的value，key不是数字或无匹配时返回空串
     */
    public static String getStationServiceByCode(String scode) {
        int hcode = 0;
        String result = "";
        try {
            // Integer.parseInt also throws NumberFormatException for null and for padded input
            // such as " 101", so these return "". A leading sign is accepted: "+110" gives 110.
            hcode = Integer.parseInt(scode);
        } catch (NumberFormatException e) {
            return result;
        }
        // The loop does not stop at the first match, so if keys were ever duplicated the last one
        // would win. Example: "110" returns SENDER's text.
        for (StationServiceCodeEnum ssce : StationServiceCodeEnum.values()) {
            if (ssce.getKey() == hcode) {
                result = ssce.getValue();
            }
        }

        return result;
    }

    public int getKey() {
        return key;
    }

    /**
     * Enum constants are single shared instances, so a setter call changes what every caller sees,
     * including getStationServiceByCode.
     */
    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
