package com.vallanex.mvpart.douxi.mvp.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Number formatting for amounts.
 */
public class StringUtil {

    /**
     * Formats the number with the DecimalFormat pattern (e.g. "0.00" or "0"), cutting off the
     * extra digits instead of rounding: 12.349 with "0.00" gives "12.34".
     */
    public static String cutDoubleNumber(double number, String pattern) {
        DecimalFormat df = new DecimalFormat(pattern);
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(number);
    }
}
