package com.spire.pdf.packages;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number parsing and rounding.
 */
public final class NumberUtil {

    private NumberUtil() {
    }

    /**
     * Parses a number written with a dot for the decimal point (as font files write them).
     *
     * @throws NumberFormatException when the text is no number
     */
    public static double parseDouble(String text) {
        return Double.parseDouble(text.trim());
    }

    public static double floor(double value) {
        return Math.floor(value);
    }

    /**
     * The largest whole number not above the value (callers add 0.5 first to round).
     */
    public static double roundValue(double value) {
        return Math.floor(value);
    }

    /**
     * The whole number nearest the value; a half goes to the even neighbour.
     */
    public static double round(double value) {
        // Math.rint sends halves to the even neighbour: 2.5 gives 2.0 and 3.5 gives 4.0.
        return Math.rint(value);
    }

    /**
     * The value rounded to the given number of decimal digits; a half goes to the even neighbour.
     */
    public static double roundTo(double value, int digits) {
        // NaN and infinities have no BigDecimal form, and new BigDecimal would throw
        // NumberFormatException for them.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        // new BigDecimal(double) takes the exact binary value, and a negative digit count rounds
        // to tens, hundreds and so on.
        return new BigDecimal(value).setScale(digits, RoundingMode.HALF_EVEN).doubleValue();
    }
}
