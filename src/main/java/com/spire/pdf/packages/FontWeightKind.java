package com.spire.pdf.packages;

/**
 * The font-weight keywords: normal (400), bold (700), and bolder and lighter, which are relative to
 * the parent's weight.
 */
public enum FontWeightKind {
    NORMAL,
    BOLD,
    BOLDER,
    LIGHTER;

    /** The initial weight, normal. */
    public static final FontWeightKind DEFAULT = NORMAL;

    /** The keyword with the given number (its place in this enumeration). */
    public static FontWeightKind fromValue(int value) {
        // E.g. 1 gives BOLD. A value outside 0 to 3 throws ArrayIndexOutOfBoundsException, so the
        // order above matters.
        return values()[value];
    }
}
