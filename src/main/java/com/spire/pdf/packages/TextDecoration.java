package com.spire.pdf.packages;

/**
 * The CSS text-decoration of text.
 */
public enum TextDecoration {
    NONE, UNDERLINE, OVERLINE, LINE_THROUGH, BLINK;

    /** The value a style holds, boxed as the value itself or as its number. */
    public static TextDecoration of(Object value) {
        if (value instanceof Number) {
            // A number outside 0 to 4 throws ArrayIndexOutOfBoundsException; 2 gives OVERLINE.
            return values()[((Number) value).intValue()];
        }
        // Null comes back as null; any other type throws ClassCastException.
        return (TextDecoration) value;
    }

    /** The ordinal, as stored in computed styles. */
    public int getData() {
        return ordinal();
    }
}
