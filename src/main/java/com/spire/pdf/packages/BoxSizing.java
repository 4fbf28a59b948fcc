package com.spire.pdf.packages;

/**
 * The CSS box-sizing value: which box a given width and height measure (content, padding or border box).
 */
public enum BoxSizing {
    /**
     * Ordinals are stored in computed styles, so reordering the constants changes stored meaning.
     */
    CONTENT_BOX, PADDING_BOX, BORDER_BOX;

    /** The value with the given ordinal, as stored in computed styles. */
    public static BoxSizing of(int value) {
        // Outside 0 to 2 this throws ArrayIndexOutOfBoundsException.
        return values()[value];
    }

    /** The ordinal, as stored in computed styles. */
    public int getValue() {
        return ordinal();
    }
}
