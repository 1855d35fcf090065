/*
 * Formats a BigDecimal with exactly two decimals, treating null as zero, so 3 becomes "3.00".
 */
package com.milavan.cainiaostation.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class BigDemiCalMoneyUtil {

    /**
     * 格式化小数性 0.00
     */
    public static String format(BigDecimal num) {

        if (num == null) {
            num = new BigDecimal(0);
        }

        // DecimalFormat rounds half-even by default, so 2.345 gives "2.34".
        DecimalFormat nf = new DecimalFormat("0.00");
        return nf.format(num);
    }
}
