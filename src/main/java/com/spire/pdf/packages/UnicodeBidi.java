package com.spire.pdf.packages;

/**
 * The unicode-bidi property's values.
 */
public enum UnicodeBidi {
    NORMAL, EMBED, BIDI_OVERRIDE;

    /** The value with the given ordinal, as stored in computed styles. */
    public static UnicodeBidi of(int value) {
        // An ordinal outside 0 to 2 throws ArrayIndexOutOfBoundsException. Reordering the
        // constants changes the meaning of stored values.
        return values()[value];
    }

    /** The ordinal, as stored in computed styles. */
    public int getData() {
        return ordinal();
    }
}
