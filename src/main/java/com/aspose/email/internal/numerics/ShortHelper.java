package com.aspose.email.internal.numerics;

import com.aspose.email.internal.globalization.NumberFormatInfo;
import com.aspose.email.internal.numberformat.Int16Parser;
import com.aspose.email.internal.conversion.NumberFormatter;
import com.aspose.email.system.IFormatProvider;

/**
 * Static helpers for 16-bit values; parsing and formatting go through the shared parser and
 * formatter.
 */
public final class ShortHelper {
    /// <summary>
    /// Widens a short value to an integer by overlaying (bit-wise OR) its unsigned 16 bits with the value shifted left by 16 bits.
    /// shortValue=0x0010 result=0x00100010
    /// </summary>
    /// <param name="shortValue">The short value to be converted.</param>
    public static int widenShort(short shortValue) {
        // The left operand keeps its sign but its low 16 bits are zero after the shift, so OR-ing
        // the masked low half fills them. Example: 0x0010 gives 0x00100010; (short)0x8000 gives
        // 0x80008000.
        return shortValue << 16 | (int) (shortValue & 0xFFFF);
    }

    /// <summary>
    /// Parses the specified string representation of an int16.
    /// </summary>
    /// <param name="value">The value.</param>
    public static short parseInt16(String value) {
        return Int16Parser.parse(value);
    }

    /// <summary>
    /// Parses the specified string representation of an int16.
    /// </summary>
    /// <param name="value">The value.</param>
    /// <param name="styles">The styles.</param>
    /// <param name="format">The format.</param>
    public static short parseInt16(String value, int styles, IFormatProvider format) {
        return Int16Parser.parse(value, styles, format);
    }

    public static String formatInt16(short value) {
        // The short is passed with a null format, leaving the choice of default format to the
        // formatter under the current culture.
        return NumberFormatter.format(null, value, NumberFormatInfo.getCurrentInfo());
    }

    public static String formatInt16(short value, IFormatProvider format) {
        return NumberFormatter.format(null, value, format);
    }

    public static String formatInt16(short value, String format) {
        return NumberFormatter.format(format, value, NumberFormatInfo.getCurrentInfo());
    }

    public static String formatInt16(short value, String format, IFormatProvider formatProvider) {
        return NumberFormatter.format(format, value, formatProvider);
    }

    /// <summary>
    /// Converts the string representation of a number to its 16-bit signed integer equivalent.
    /// A return value indicates whether the conversion succeeded or failed.
    /// </summary>
    /// <param name="s">A string containing a number to convert.</param>
    /// <param name="styles">A bitwise combination of enumeration values that indicates the style elements that are present in s.</param>
    /// <param name="provider">An object that supplies culture-specific parsing information about s.</param>
    /// <param name="result">When this method returns, contains the 16-bit signed integer value equivalent to the number contained in s if the conversion succeeded, or zero if the conversion failed.</param>
    /// <returns><b>true</b> if s was converted successfully; otherwise, <b>false</b>.</returns>
    public static boolean tryParseInt16(String s, int styles, IFormatProvider provider, short[] result) {
        // Any exception, including an out-of-range value for a short, makes this return false
        // instead of throwing.
        try {
            result[0] = parseInt16(s, styles, provider);
            return true;
        } catch (java.lang.Exception e) {
            // result must have length at least one; slot 0 is reset to 0 when parsing fails.
            result[0] = 0;
            return false;
        }
    }

    /// <summary>
    /// Converts the string representation of a number to its 16-bit signed integer equivalent.
    /// A return value indicates whether the conversion succeeded or failed.
    /// </summary>
    /// <param name="s">A string containing a number to convert.</param>
    /// <param name="result">When this method returns, contains the 16-bit signed integer value equivalent to the number contained in s if the conversion succeeded, or zero if the conversion failed. </param>
    /// <returns><b>true</b> if s was converted successfully; otherwise, <b>false</b>.</returns>
    public static boolean tryParseInt16(String s, short[] result) {
        // 7: NumberStyles.Integer
        return tryParseInt16(s, 7, NumberFormatInfo.getCurrentInfo(), result);
    }

    public static short parse(String value) {
        return parseInt16(value);
    }

    public static String format(short value) {
        return formatInt16(value);
    }
}
