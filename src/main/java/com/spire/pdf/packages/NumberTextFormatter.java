package com.spire.pdf.packages;

/**
 * Writes a number with at most a given count of decimal digits, as a chart's data table does when
 * a value's own format is too wide for its column.
 */
public final class NumberTextFormatter {
    private NumberTextFormatter() {
    }

    /** The value rounded to the given number of decimals, written without trailing zeros. */
    public static String format(double value, int decimals) {
        // Halves go to the even digit of the double's exact binary value, so format(0.125, 2)
        // rounds to 0.12.
        return NumberFormatter.formatNumber(NumberUtil.roundTo(value, decimals));
    }
}
