/*
 * A serializable fee range for one package size, held as the two ints minFee and maxFee. Nothing
 * here enforces that minFee is at most maxFee.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * 一种包裹大小的费用区间.
 */
public class MBPackageSizeFeeDTO implements Serializable {

    private int minFee;
    private int maxFee;

    public int getMinFee() {
        return minFee;
    }

    public void setMinFee(int minFee) {
        this.minFee = minFee;
    }

    public int getMaxFee() {
        return maxFee;
    }

    public void setMaxFee(int maxFee) {
        this.maxFee = maxFee;
    }
}
