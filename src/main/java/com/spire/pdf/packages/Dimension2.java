package com.spire.pdf.packages;

/**
 * The direction page elements are ordered or grouped along when text is extracted: the default
 * (reading) order, horizontal or vertical (either way, or one way: left, right, up, down), or all
 * directions.
 */
public enum Dimension2 {
    DEFAULT,
    HORIZONTAL,
    VERTICAL,
    /**
     * One-way forms of the axes above: only left or right, only up or down.
     */
    HORIZONTAL_LEFT,
    HORIZONTAL_RIGHT,
    VERTICAL_UP,
    VERTICAL_DOWN,
    ALL
}
