package com.spire.pdf.packages;

/**
 * The side a box is placed against: left, right, or none (its initial value).
 */
public enum TextAlign {
    LEFT, NONE, RIGHT;

    /**
     * NONE, the initial value, for where no side is set.
     */
    public static final TextAlign Default = NONE;
}
