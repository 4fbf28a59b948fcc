package com.spire.pdf.packages;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * Numbers as text by a .NET numeric format string (standard formats such as "D4", "X2", "F2",
 * "N0", "E", "P" and custom patterns such as "0.00"), with the invariant culture's symbols; a
 * null or empty format gives the shortest text that reads back as the value. Also reads floating
 * point numbers in the invariant form.
 */
public final class DecimalFormatter {
    // sign, digits with an optional fraction, optional exponent (NumberStyles.Float)
    private static final Pattern FLOAT = Pattern.compile("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");

    private DecimalFormatter() {
    }

    /** The value by the format; the provider's culture is taken to be the invariant one. */
    public static String format(String format, Object value, FormatProvider provider) {
        if (value instanceof FixedDecimal) {
            value = FixedDecimal.toBigDecimal((FixedDecimal) value);
        }
        if (format == null || format.length() == 0) {
            if (value instanceof BigDecimal) {
                // toPlainString keeps the result out of exponent form: 1200.00 strips to 1.2E+3,
                // which is written "1200".
                return ((BigDecimal) value).stripTrailingZeros().toPlainString();
            }
            return StringFormatter.format("{0}", value);
        }
        return StringFormatter.format("{0:" + format + "}", value);
    }

    /**
     * culture is not read.
     */
    public static String format(Object value, Object culture) {
        return format(null, value, null);
    }

    /** An integer by the format. */
    public static String formatNumber(String format, Object value, FormatProvider provider) {
        return format(format, value, provider);
    }

    /**
     * Reads a floating point number with optional surrounding white space, sign, fraction and
     * exponent into result[0]; false, with 0 there, when the text is not one.
     */
    public static boolean parseInto(String text, int styles, Object culture, double[] result) {
        // A null text is read as empty and so fails. trim also removes control characters below
        // the space. result needs at least one element; styles and culture are not read.
        String trimmed = text == null ? "" : text.trim();
        // Accepts "12", "-1.", ".5" and "2.5e-3". Rejects "NaN", "Infinity", hex and a trailing d
        // or f, all of which Double.parseDouble would read.
        if (!FLOAT.matcher(trimmed).matches()) {
            result[0] = 0;
            return false;
        }
        double value = Double.parseDouble(trimmed);
        // An exponent too large, as in "1e400", gives infinity and counts as a failure; one too
        // small, as in "1e-400", gives 0 and succeeds.
        if (Double.isInfinite(value)) {
            result[0] = 0;
            return false;
        }
        result[0] = value;
        return true;
    }
}
