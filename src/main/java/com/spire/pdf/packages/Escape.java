package com.spire.pdf.packages;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Writes the measurements of a converted Word document as attribute values: the number, with a
 * point as decimal separator and at most two decimals, followed by its unit. Callers scale the
 * stored values first (half-points halved, twips divided by 20 into points or by 1440 into
 * inches), so each method names the unit of its argument.
 */
public final class Escape {

    private Escape() {
    }

    /**
     * The tab stop kind that marks where a list label's text starts: the list tab (jc 6, which a
     * tab stop reads as no level).
     */
    public static final LevelKind PRIMARY_KIND = LevelKind.LEVEL_NONE;

    /** The tab stop kind taken when a paragraph has no list tab: the first left tab (jc 0). */
    public static final LevelKind FALLBACK_KIND = LevelKind.LEVEL_ZERO;

    /** A length in points, such as a border distance or an indent. */
    public static String formatLength(float points) {
        return format(points, "pt");
    }

    /** A size in points. */
    public static String formatSize(float points) {
        return format(points, "pt");
    }

    /** A font size in points. */
    public static String formatFontSize(float points) {
        return format(points, "pt");
    }

    /** An indent in points. */
    public static String formatIndent(float points) {
        return format(points, "pt");
    }

    /** A border or line width in points. */
    public static String formatWidth(float points) {
        return format(points, "pt");
    }

    /** A length in inches, such as a page margin. */
    public static String convert(float inches) {
        return format(inches, "in");
    }

    /** A measurement in points. */
    public static String escape(float points) {
        return format(points, "pt");
    }

    private static String format(float value, String unit) {
        // NaN and the infinities come out as 0; BigDecimal cannot hold them.
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            value = 0f;
        }
        // Going through Float.toString keeps the float's short decimal form. 1.005f becomes
        // "1.005" and rounds to 1.01, where the exact binary value (1.00499...) would round to
        // 1.00.
        BigDecimal number = new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros();
        // A value that rounds to zero, such as -0.004, is written "0pt", whatever scale
        // stripTrailingZeros leaves on it.
        if (number.signum() == 0) {
            number = BigDecimal.ZERO;
        }
        // toPlainString avoids exponent form: 100 becomes 1E+2 after stripping but is written
        // "100".
        return number.toPlainString() + unit;
    }
}
