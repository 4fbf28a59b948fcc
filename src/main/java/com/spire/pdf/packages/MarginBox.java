package com.spire.pdf.packages;

/**
 * The margin boxes of a CSS page (the {@code @top-left-corner} to {@code @right-bottom} at-rules),
 * in the order of their names.
 */
public enum MarginBox {
    /**
     * The constants follow the order of the names; reordering them changes their ordinals.
     */
    TOP_LEFT_CORNER,
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT,
    TOP_RIGHT_CORNER,
    BOTTOM_LEFT_CORNER,
    BOTTOM_LEFT,
    BOTTOM_CENTER,
    BOTTOM_RIGHT,
    BOTTOM_RIGHT_CORNER,
    LEFT_TOP,
    LEFT_MIDDLE,
    LEFT_BOTTOM,
    RIGHT_TOP,
    RIGHT_MIDDLE,
    RIGHT_BOTTOM
}
