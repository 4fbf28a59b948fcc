package com.spire.pdf.packages;

/**
 * The list-style-type property's values.
 */
public enum ListStyle {
    DISC, CIRCLE, SQUARE, DECIMAL, DECIMAL_LEADING_ZERO, LOWER_ROMAN, UPPER_ROMAN, LOWER_GREEK, LOWER_LATIN, UPPER_LATIN, ARMENIAN, GEORGIAN, LOWER_ALPHA, UPPER_ALPHA, NONE;

    /** The value with the given ordinal, as stored in computed styles. */
    public static ListStyle of(int value) {
        // Values are looked up by ordinal, so the constants must keep their order; a value outside
        // 0 to 14 throws.
        return values()[value];
    }

    /** The ordinal, as stored in computed styles. */
    public int getValue() {
        return ordinal();
    }
}
