package com.spire.pdf.packages;

/**
 * The alignment of rendered content: horizontal (left, center, right), vertical (top, middle,
 * bottom), or the default.
 */
public enum AlignmentKind {
    /**
     * Horizontal and vertical values share one enum, so a value holds only one axis.
     */
    DEFAULT,
    LEFT,
    CENTER,
    RIGHT,
    TOP,
    MIDDLE,
    BOTTOM
}
