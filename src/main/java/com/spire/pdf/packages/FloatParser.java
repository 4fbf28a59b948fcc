package com.spire.pdf.packages;

/**
 * Parses single-precision numbers the way {@link NumberParser} parses doubles (number styles as
 * flags, 231 by default: white space, sign, decimal point, thousands, exponent), narrowing the
 * result to float.
 */
public final class FloatParser {
    private static final int DEFAULT_STYLE = 231;

    private FloatParser() {
    }

    public static float parse(String text) {
        // Narrowing to float rounds the double, and values beyond float range become infinite.
        return (float) NumberParser.parse(text, DEFAULT_STYLE, null);
    }

    public static float parse(String text, FormatProvider provider) {
        return (float) NumberParser.parse(text, DEFAULT_STYLE, provider);
    }

    public static float parse(String text, int style) {
        return (float) NumberParser.parse(text, style, null);
    }

    public static float parse(String text, int style, FormatProvider provider) {
        return (float) NumberParser.parse(text, style, provider);
    }

    /**
     * Same as the four-argument parse.
     */
    public static float parseStyled(String text, int style, FormatProvider provider) {
        return parse(text, style, provider);
    }

    /**
     * Parses the text into result[0]; false, with result[0] 0, when it is not a number.
     */
    public static boolean tryParseFloat(String text, int style, FormatProvider provider, float[] result) {
        double[] value = new double[1];
        if (!NumberParser.tryParse(text, style, provider, value)) {
            // The out slot is written on failure too, so callers need not clear it first.
            result[0] = 0f;
            return false;
        }
        result[0] = (float) value[0];
        return true;
    }

    public static boolean tryParse(String text, float[] result) {
        // Uses style 511, not the 231 that parse defaults to; result needs at least one element.
        return tryParseFloat(text, 511, null, result);
    }
}
