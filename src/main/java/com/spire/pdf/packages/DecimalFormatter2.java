/*
 * Java's Double tests are wrapped here, and every formatting call goes to DecimalFormatter.format
 * with the value boxed as a Double and settings taken from PdfSettings. Each parse and try-parse
 * goes straight to NumberParser. Several names are aliases that return what their target returns:
 * parseDouble and parseDefault match parse with a provider, and parseInto and parseIntoArray match
 * the styled tryParse.
 */
package com.spire.pdf.packages;

/**
 * The double counterpart of FloatUtil (the .NET Double members): tests for NaN and the
 * infinities, formatting through DecimalFormatter and parsing through NumberParser.
 */
public final class DecimalFormatter2 {

    private DecimalFormatter2() {
    }

    public static boolean isNaN(final double d) {
        return Double.isNaN(d);
    }

    public static boolean isInfinite(final double d) {
        return Double.isInfinite(d);
    }

    public static boolean isPositiveInfinity(final double d) {
        // NaN never equals anything, so this is false for NaN; the same holds for
        // isNegativeInfinity.
        return d == Double.POSITIVE_INFINITY;
    }

    public static boolean isNegativeInfinity(final double d) {
        return d == Double.NEGATIVE_INFINITY;
    }

    public static int hashDouble(final double d) {
        // Double.hashCode hashes the bit pattern, so 0.0 and -0.0 may hash differently.
        return Double.hashCode(d);
    }

    /** The number in the format given by a .NET format string. */
    public static String format(final double d, final String format) {
        // DecimalFormatter.format never reads its provider, so only the format string decides the
        // text.
        return DecimalFormatter.format(format, d, PdfSettings.readOnlyDefault());
    }

    public static String formatWithProvider(final double d, final FormatProvider formatProvider) {
        // A null format takes DecimalFormatter's null-or-empty branch, so this gives the same text
        // as toGeneralString whatever provider is passed.
        return DecimalFormatter.format(null, d, PdfSettings.from(formatProvider));
    }

    /** The number in the general format (its ToString()). */
    public static String toGeneralString(final double d) {
        return DecimalFormatter.format("", d, PdfSettings.readOnlyDefault());
    }

    public static double parse(final String s) {
        return NumberParser.parse(s);
    }

    public static double parse(final String s, final FormatProvider formatProvider) {
        return NumberParser.parse(s, formatProvider);
    }

    public static double parseDouble(final String s, final FormatProvider formatProvider) {
        return NumberParser.parse(s, formatProvider);
    }

    public static double parseDefault(final String s, final FormatProvider formatProvider) {
        return NumberParser.parse(s, formatProvider);
    }

    public static double parseStyled(final String s, final int style, final FormatProvider formatProvider) {
        return NumberParser.parse(s, style, formatProvider);
    }

    /**
     * The result array must have at least one element; the parsed value goes to result[0].
     */
    public static boolean tryParse(final String s, final double[] result) {
        return NumberParser.tryParse(s, result);
    }

    public static boolean tryParse(final String s, final int style, final FormatProvider formatProvider, final double[] result) {
        return NumberParser.tryParse(s, style, formatProvider, result);
    }

    public static boolean parseDoubleInto(final String s, final double[] result) {
        return tryParse(s, result);
    }

    public static boolean parseInto(final String s, final int style, final FormatProvider formatProvider, final double[] result) {
        return tryParse(s, style, formatProvider, result);
    }

    public static boolean parseIntoArray(final String s, final int style, final FormatProvider formatProvider, final double[] result) {
        return tryParse(s, style, formatProvider, result);
    }
}
