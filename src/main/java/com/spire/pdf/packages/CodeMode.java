package com.spire.pdf.packages;

/**
 * The keywords "code" and "none" of the code-mode hint; the default is the first.
 */
public enum CodeMode {
    /**
     * Reordering these constants changes the ordinals stored in computed styles.
     */
    CODE,
    NONE;

    public static final CodeMode DEFAULT = CODE;

    /** The value with the given ordinal, as stored in computed styles. */
    public static CodeMode wrap(int value) {
        // Values other than 0 or 1 throw ArrayIndexOutOfBoundsException.
        return values()[value];
    }

    /** The ordinal, as stored in computed styles. */
    public int render() {
        return ordinal();
    }
}
