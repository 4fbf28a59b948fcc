package com.aspose.email.internal.numerics;

import com.aspose.email.internal.globalization.NumberFormatInfo;
import com.aspose.email.internal.numberformat.Int32Parser;
import com.aspose.email.internal.conversion.NumberFormatter;
import com.aspose.email.system.IFormatProvider;

/**
 * Static helpers for 32-bit integers mirroring the double and short helpers, with explicit
 * current-culture and provider overloads.
 */
public final class IntegerHelper {

    /// <summary>
    /// Compares two values and returns an integer that indicates whether the first value is less than, equal to, or greater than the second value.
    /// </summary>
    /// <param name="x">The first value to compare.</param>
    /// <param name="y">The second value to compare.</param>
    /// <returns>A signed integer that indicates the relative values of x and y, as shown in the following table.Value Meaning Less than zero x is less than y. Zero x equals y. Greater than zero x is greater than y.</returns>
    public static int compare(int x, int y) {
        // Returns exactly -1, 0 or 1 rather than x - y, so large opposite-sign values cannot
        // overflow into the wrong sign.
        if (x < y) return -1;
        if (x > y) return 1;
        return 0;
    }

    /// <summary>
    /// Returns the 32-bit signed integer unchanged.
    /// </summary>
    /// <param name="value">32-bit signed integer.</param>
    public static int asInt32(int value) {
        // Identity conversion; it performs no range check or narrowing.
        return value;
    }

    /// <summary>
    /// Converts string to 32-bit signed integer.
    /// </summary>
    /// <param name="value">String value </param>
    public static int parseInt32(String value) {
        return Int32Parser.parse(value);
    }

    /// <summary>
    /// Converts string to 32-bit signed integer.
    /// </summary>
    /// <param name="value">String value </param>
    /// <param name="styles">The styles.</param>
    public static int parseInt32(String value, int styles) {
        return Int32Parser.parse(value, styles);
    }

    /// <summary>
    /// Converts string to 32-bit signed integer.
    /// </summary>
    /// <param name="value">String value </param>
    /// <param name="provider">The provider.</param>
    public static int parseInt32(String value, IFormatProvider provider) {
        return Int32Parser.parse(value, provider);
    }

    /// <summary>
    /// Converts string to 32-bit signed integer.
    /// </summary>
    /// <param name="value">String value </param>
    /// <param name="styles">The styles.</param>
    /// <param name="provider">The provider.</param>
    public static int parseInt32(String value, int styles, IFormatProvider provider) {
        return Int32Parser.parse(value, styles, provider);
    }

    /// <summary>
    /// Converts the string representation of a number to its 32-bit signed integer equivalent.
    /// A return value indicates whether the conversion succeeded or failed.
    /// </summary>
    /// <param name="s">A string containing a number to convert.</param>
    /// <param name="styles">A bitwise combination of enumeration values that indicates the style elements that are present in s.</param>
    /// <param name="provider">An object that supplies culture-specific parsing information about s.</param>
    /// <param name="result">When this method returns, contains the 32-bit signed integer value equivalent to the number contained in s if the conversion succeeded, or zero if the conversion failed.</param>
    /// <returns><b>true</b> if s was converted successfully; otherwise, <b>false</b>.</returns>
    public static boolean tryParseInt32(String s, int styles, IFormatProvider provider, int[] result) {
        // Every exception from the parser is caught, so null input, bad text and overflow all give
        // false with 0 in slot 0.
        try {
            // result must have at least one element; slot 0 receives the parsed value.
            result[0] = parseInt32(s, styles, provider);
            return true;
        } catch (java.lang.Exception e) {
            result[0] = 0;
            return false;
        }
    }

    /// <summary>
    /// Converts the string representation of a number to its 32-bit signed integer equivalent.
    /// A return value indicates whether the conversion succeeded or failed.
    /// </summary>
    /// <param name="s">A string containing a number to convert.</param>
    /// <param name="result">When this method returns, contains the 32-bit signed integer value equivalent to the number contained in s if the conversion succeeded, or zero if the conversion failed. </param>
    /// <returns><b>true</b> if s was converted successfully; otherwise, <b>false</b>.</returns>
    public static boolean tryParseInt32(String s, int[] result) {
        // 7: NumberStyles.Integer
        return tryParseInt32(s, 7, NumberFormatInfo.getCurrentInfo(), result);
    }

    /// <summary>
    /// Formats as 32-bit integer using current culture.
    /// </summary>
    /// <param name="value">Integer value.</param>
    public static String formatInt32(int value) {
        // Integers go through formatInteger rather than format; a null format lets the formatter
        // pick its default.
        return NumberFormatter.formatInteger(null, value, NumberFormatInfo.getCurrentInfo());
    }

    /// <summary>
    /// Formats as 32-bit integer using specified culture.
    /// </summary>
    /// <param name="value">Integer value.</param>
    /// <param name="provider">The provider.</param>
    public static String formatInt32(int value, IFormatProvider provider) {
        // The provider is passed straight through without NumberFormatInfo.getInstance, unlike the
        // double overloads.
        return NumberFormatter.formatInteger(null, value, provider);
    }

    /// <summary>
    /// Formats as 32-bit integer using current culture.
    /// </summary>
    /// <param name="value">Integer value.</param>
    /// <param name="format">The format.</param>
    public static String formatInt32(int value, String format) {
        return NumberFormatter.formatInteger(format, value, NumberFormatInfo.getCurrentInfo());
    }

    /// <summary>
    /// Formats as 32-bit integer using specified culture.
    /// </summary>
    /// <param name="value">Integer value.</param>
    /// <param name="format">The format.</param>
    /// <param name="provider">The provider.</param>
    public static String formatInt32(int value, String format, IFormatProvider provider) {
        return NumberFormatter.formatInteger(format, value, provider);
    }

    public static int parse(String value) {
        return parseInt32(value);
    }

    public static boolean tryParse(String s, int[] result) {
        return tryParseInt32(s, result);
    }

    public static boolean tryParse(String s, int styles, IFormatProvider provider, int[] result) {
        return tryParseInt32(s, styles, provider, result);
    }

    public static String format(int value) {
        return formatInt32(value);
    }

    /// <summary>
    /// The hash code of a 32-bit integer: the value itself.
    /// </summary>
    public static int getHashCode(int value) {
        return value;
    }
}
