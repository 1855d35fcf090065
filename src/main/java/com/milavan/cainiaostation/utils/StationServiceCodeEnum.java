/*
 * Maps numeric station service codes to display labels; the lookup takes the code as a string.
 */
package com.milavan.cainiaostation.utils;

/**
 * 驿站服务编码
 */
public enum StationServiceCodeEnum {
    PICK_SERVICE(101, "代收"),
    SENDER(110, "寄件"),
    /**
     * 104 has the same label as 101, so the reverse mapping cannot tell them apart.
     */
    SCHOOL_PICK(104, "代收");

    private int key;

    private String value;

    StationServiceCodeEnum(int key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * 根据服务代码(code)找服务(service)
     */
    public static String getStationServiceByCode(String scode) {
        int code = 0;
        try {
            // A null or non-numeric code throws NumberFormatException and returns "".
            code = Integer.parseInt(scode);
        } catch (NumberFormatException e) {
            return "";
        }
        String service = "";
        // Keys are distinct, so at most one constant matches; "110" gives "寄件", and an unknown
        // number such as "999" gives "".
        for (StationServiceCodeEnum ssce : StationServiceCodeEnum.values()) {
            if (ssce.getKey() == code) {
                service = ssce.getValue();
            }
        }
        return service;
    }

    public int getKey() {
        return key;
    }

    /**
     * The setters change the shared enum constant for the whole process, which also changes later
     * lookups.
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
