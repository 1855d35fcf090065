/*
 * Names the two send abilities a station can have, each with its integer code 1 or 2 returned by
 * getValue.
 */
package com.milavan.cainiaostation.constants;

/**
 * 驿站的寄件能力 (StationStationDTO.sendMailAbility).
 */
public enum SendPackageAbilityConstants {
    PAPER_BILL_SCHOOL(1), NO_HAND(2);

    private final int value;

    SendPackageAbilityConstants(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
