package com.aspose.email.internal.numerics;

import com.aspose.email.internal.conversion.FloatParser;
import com.aspose.email.internal.conversion.NumberFormatter;
import com.aspose.email.internal.globalization.CultureInfoHelper;
import com.aspose.email.system.IFormatProvider;

public final class NumberParser {

    // # Statics -----------------------------------------------------------------------------------------------------

    /**
     * Return a hash code for this float.
     *
     * @param value The value to compute the hash code of.
     *
     * @return hash code for this float.
     */
    public static int hashOf(float value) {
        // Float.hashCode works on the bit pattern. Every NaN therefore hashes alike, while 0.0f
        // and -0.0f hash differently, which matches Float.equals.
        return ((Float) value).hashCode();
    }

    /**
     * Checks if specified float value is infinity.
     *
     * @param value The float value to be checked.
     *
     * @return A bool value signalling the result of check.
     */
    public static boolean isInfinite(float value) {
        // NaN compares unequal to both infinities, so it yields false here.
        return value == Float.POSITIVE_INFINITY || value == Float.NEGATIVE_INFINITY;
    }



    /**
     * Checks if specified float value is NaN.
     *
     * @param value The float value to be checked.
     *
     * @return A bool value signalling the result of check.
     */
    public static boolean isNaN(float value) {
        // A NaN compares unequal even to itself, so an == test could never detect it.
        return java.lang.Float.isNaN(value);
    }

    /**
     * Checks if specified float value is negative infinity.
     *
     * @param value The float value to be checked.
     *
     * @return True if value is negative infinity; false otherwise.
     */
    public static boolean isNegativeInfinity(float value) {
        return value == Float.NEGATIVE_INFINITY;
    }

    /**
     * Checks if specified float value is positive infinity.
     *
     * @param value The float value to be checked.
     *
     * @return True if value is positive infinity; false otherwise.
     */
    public static boolean isPositiveInfinity(float value) {
        return value == Float.POSITIVE_INFINITY;
    }

    /**
     * Converts the string representation of a number to float.
     *
     * @param value An string that represents float to parse.
     *
     * @return A float number equivalent to the specified string.
     */
    public static float parse(String value) {
        return FloatParser.parse(value);
    }

    /**
     * Converts the string representation of a number in a specified culture-specific format to its float
     * value.
     *
     * @param value    An string that represents float to parse.
     * @param provider The culture-specific parsing information.
     *
     * @return A float number equivalent to the specified string.
     */
    public static float parse(String value, IFormatProvider provider) {
        return FloatParser.parse(value, provider);
    }

    /**
     * Converts the string representation of a number in a specified culture-specific format to its float
     * value.
     *
     * @param value    An string that represents float to parse.
     * @param style    An integer that specifies the permitted format of value.
     * @param provider The culture-specific parsing information.
     *
     * @return A float number equivalent to the specified string.
     */
    public static float parse(String value, int style, IFormatProvider provider) {
        return FloatParser.parse(value, style, provider);
    }

    /**
     * Converts the numeric value of this instance to its equivalent string representation. Uses the general
     * format, G.
     *
     * @param value The value to convert.
     *
     * @return The string representation of the value.
     */
    public static String format(float value) {
        return NumberFormatter.format("G", value, CultureInfoHelper.getCurrentCulture());
    }

    /**
     * Converts the numeric value of this instance to its equivalent string representation, using the
     * specified format provider.
     *
     * @param value    The value to convert.
     * @param provider An implementation of the IFormatProvider interface that supplies format information
     *                 about this instance.
     *
     * @return The string representation of the value.
     */
    public static String format(float value, IFormatProvider provider) {
        // The provider is first turned into a culture through CultureInfoHelper.getCulture rather
        // than handed to the formatter as it is.
        return NumberFormatter.format(null, value, CultureInfoHelper.getCulture(provider));
    }

    /**
     * Converts the numeric value of this instance to its equivalent string representation, using the
     * specified format.
     *
     * @param value    The value to convert.
     * @param format   A numeric format string.
     * @param provider An implementation of the IFormatProvider interface that supplies format information
     *                 about this instance.
     *
     * @return The string representation of the value.
     */
    public static String format(float value, String format, IFormatProvider provider) {
        return NumberFormatter.format(format, value, CultureInfoHelper.getCulture(provider));
    }

    // # Public Members ---------------------------------------------------------------------------------------------

    /**
     * Converts the string representation of a number in a specified culture-specific format to its float
     * equivalent. A return value indicates whether the conversion succeeded or failed.
     *
     * @param value    An string that represents float to parse.
     * @param style    An integer that specifies the permitted format of value.
     * @param provider The culture-specific parsing information.
     * @param result   A parameter which contain a float if value valid; otherwise contains 0.0.
     *
     * @return True if value was converted successfully; otherwise, false.
     */
    public static boolean tryParse(String value, int style, IFormatProvider provider, float[] result) {
        // Every exception is caught, not only parse failures. On failure result[0] is reset to
        // 0.0f. A null or empty result array makes that reset itself throw from the catch block.
        try {
            result[0] = parse(value, style, provider);
            return true;
        } catch (Exception exc) {
            result[0] = 0.0f;
            return false;
        }
    }

    /// <summary>Parses a 64-bit integer; false and 0 when the text is no such number.</summary>
    public static boolean tryParseLong(String value, long[] result) {
        return LongHelper.tryParse(value, result);
    }

    public static float parseFloat(String value, IFormatProvider provider) {
        return parse(value, provider);
    }
}
