package com.spire.pdf.packages;

/**
 * How a box sizes itself automatically: auto, to the font size, to the text size, or to the largest
 * size allowed.
 */
public enum Style2 {
    AUTO, FONT_SIZE, TEXT_SIZE, MAX_SIZE;

    /** The initial value. */
    public static final Style2 DEFAULT = AUTO;

    /** The value with the given ordinal, as stored in computed styles. */
    public static Style2 create(int value) {
        // Throws ArrayIndexOutOfBoundsException outside 0..3, and reordering the constants changes
        // what stored ordinals mean.
        return values()[value];
    }

    /** The ordinal, as stored in computed styles. */
    public int render() {
        return ordinal();
    }
}
