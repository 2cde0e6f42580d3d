/*
 * Shortens counts for display with one decimal and a K or M suffix, e.g. 1500 becomes 1.5K and
 * 2340000 becomes 2.3M.
 */
package com.quadetor.base.utils;

import java.text.DecimalFormat;

public class NumberUtils {
    /**
     * 简化数值
     */
    public static String simplify(long number) {

        // Negative values also take this branch and are printed unchanged.
        if (number < 1000)
            return String.valueOf(number);
        else if (number < 1000000)
            return new DecimalFormat("#0.0").format(number / 1000.0) + "K";
        else
            return new DecimalFormat("#0.0").format(number / 1000000.0) + "M";
    }
}
