package com.spire.pdf.packages;

/**
 * The CSS font-variant-east-asian values: normal, the four JIS glyph sets, simplified and traditional
 * forms, full and proportional widths, ruby.
 */
public enum GlyphVariant {
    NORMAL, EMPTY_1, EMPTY_2, EMPTY_3, EMPTY_4, SIMPLIFIED, TRADITIONAL, FULL_WIDTH, PROPORTIONAL_WIDTH, RUBY;

    /** The value a style holds, boxed as the value itself or as its number. */
    public static GlyphVariant of(Object value) {
        if (value instanceof Number) {
            // A number is taken as the constant's ordinal, so the order of the constants must not
            // change. A number outside 0 to 9 throws ArrayIndexOutOfBoundsException, and null
            // stays null.
            return values()[((Number) value).intValue()];
        }
        return (GlyphVariant) value;
    }
}
