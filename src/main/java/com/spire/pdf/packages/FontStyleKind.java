package com.spire.pdf.packages;

/**
 * The style of the font of rendered text: the default, normal, bold or italic.
 */
public enum FontStyleKind {
    DEFAULT,
    NORMAL,
    BOLD,
    ITALIC;

    /** The style's number, in the order above (0 the default). */
    public int getValue() {
        // Reordering the constants changes these numbers, so new styles go at the end.
        return ordinal();
    }
}
