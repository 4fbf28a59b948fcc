package com.aspose.email.internal.numerics;

import com.aspose.email.internal.globalization.NumberFormatInfo;
import com.aspose.email.internal.numberformat.DoubleParser;
import com.aspose.email.internal.conversion.NumberFormatter;
import com.aspose.email.system.IFormatProvider;

/**
 * Static helpers that route double parsing and formatting through the shared parser and formatter,
 * so culture rules come from NumberFormatInfo rather than the JVM locale.
 */
public final class DoubleHelper {

    /// <summary>
    /// Determines whether the specified value is infinite.
    /// </summary>
    /// <param name="value">The value.</param>
    public static boolean isInfinity(double value) {
        // Only the two infinities match; NaN compares false to both, so NaN is not reported as
        // infinite.
        return value == Double.POSITIVE_INFINITY || value == Double.NEGATIVE_INFINITY;
    }

    /// <summary>
    /// Determines whether the specified value is not a number (NaN).
    /// </summary>
    /// <param name="value">The value.</param>
    public static boolean isNaN(double value) {
        return Double.isNaN(value);
    }

    /// <summary>
    /// Determines whether the specified value is negative infinity.
    /// </summary>
    /// <param name="value">The value.</param>
    public static boolean isNegativeInfinity(double value) {
        return value == Double.NEGATIVE_INFINITY;
    }

    /// <summary>
    /// Determines whether the specified value is positive infinity.
    /// </summary>
    /// <param name="value">The value.</param>
    public static boolean isPositiveInfinity(double value) {
        return value == Double.POSITIVE_INFINITY;
    }

    /// <summary>
    /// Parses the specified string representation.
    /// </summary>
    /// <param name="value">The value.</param>
    public static double parseDouble(String value) {
        return DoubleParser.parse(value);
    }

    /// <summary>
    /// Parses the specified string representation.
    /// </summary>
    /// <param name="value">The value.</param>
    /// <param name="provider">The provider.</param>
    public static double parseDouble(String value, IFormatProvider provider) {
        return DoubleParser.parse(value, provider);
    }

    /// <summary>
    /// Parses the specified string representation.
    /// </summary>
    /// <param name="value">The value.</param>
    /// <param name="styles">The number styles.</param>
    /// <param name="provider">The format provider.</param>
    public static double parseDouble(String value, int styles, IFormatProvider provider) {
        return DoubleParser.parse(value, styles, provider);
    }

    /// <summary>
    /// Converts the double value to string
    /// </summary>
    /// <param name="value">The value.</param>
    public static String formatGeneral(double value) {
        // Uses the current culture's NumberFormatInfo, so the decimal separator in the output can
        // vary with the thread's culture.
        return NumberFormatter.format("G", value, NumberFormatInfo.getCurrentInfo());
    }

    public static String formatDouble(double value, IFormatProvider provider) {
        // A null format is handed to the formatter, which then applies its own default format with
        // the provider's culture.
        return NumberFormatter.format(null, value, NumberFormatInfo.getInstance(provider));
    }

    public static String formatDouble(double value, String format) {
        return NumberFormatter.format(format, value, NumberFormatInfo.getCurrentInfo());
    }

    public static String formatDouble(double value, String format, IFormatProvider provider) {
        return NumberFormatter.format(format, value, NumberFormatInfo.getInstance(provider));
    }

    /// <summary>
    /// Converts the string representation of a number to its double-precision floating-point number equivalent.
    /// A return value indicates whether the conversion succeeded or failed.
    /// </summary>
    /// <param name="value">A string containing a number to convert.</param>
    /// <param name="styles">A bitwise combination of enumeration values that indicates the style elements that are present in value. A typical value to specify is <see cref="NumberStyles.Float">NumberStyles.Float</see> combined with <see cref="NumberStyles.AllowThousands">NumberStyles.AllowThousands</see>.</param>
    /// <param name="provider">An object that supplies culture-specific parsing information about value.</param>
    /// <param name="result">When this method returns, contains the double-precision floating-point number equivalent to the numeric value or symbol contained in value if the conversion succeeded, or zero if the conversion failed.</param>
    /// <returns><b>true</b> if value was converted successfully; otherwise, <b>false</b>.</returns>
    public static boolean tryParseDouble(String value, int styles, IFormatProvider provider, double[] result) {
        // Any exception from the parser, not just format errors, is turned into a false result, so
        // callers cannot tell a null string from an overflow.
        try {
            // The caller must pass an array of length at least one; index 0 acts as the out
            // parameter.
            result[0] = parseDouble(value, styles, provider);
            return true;
        } catch (java.lang.Exception e) {
            // On failure the slot is overwritten with 0.0, so any earlier value in it is lost.
            result[0] = 0.0;
            return false;
        }
    }

    /// <summary>
    /// Converts the string representation of a number to its double-precision floating-point number equivalent.
    /// A return value indicates whether the conversion succeeded or failed.
    /// </summary>
    /// <param name="value">A string containing a number to convert.</param>
    /// <param name="result">When this method returns, contains the double-precision floating-point number equivalent to the numeric value or symbol contained in value if the conversion succeeded, or zero if the conversion failed.</param>
    /// <returns><b>true</b> if value was converted successfully; otherwise, <b>false</b>.</returns>
    public static boolean tryParseDouble(String value, double[] result) {
        // 231: NumberStyles.Float | NumberStyles.AllowThousands
        return tryParseDouble(value, 231, NumberFormatInfo.getCurrentInfo(), result);
    }

    public static double parse(String value) {
        return parseDouble(value);
    }
}
