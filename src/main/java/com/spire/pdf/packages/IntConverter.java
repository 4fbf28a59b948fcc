package com.spire.pdf.packages;

/**
 * Formats integers in a radix, as the font writers print character and glyph codes.
 */
public final class IntConverter {

    private IntConverter() {
    }

    /**
     * The digits of the value in the radix (2 to 36; lower-case letters), with a minus sign when
     * it is negative.
     */
    public static String toRadixString(int value, int radix) {
        // Integer.toString uses radix 10 when the radix is outside 2 to 36, so a bad radix never
        // throws.
        return Integer.toString(value, radix);
    }
}
