package com.spire.pdf.packages;

/**
 * Where a laid-out element sits within its container: the default placement, against the left or
 * right side, centred, or against the top or bottom side.
 */
public enum Side {
    /**
     * The order of the constants sets their ordinals; inserting one in between shifts the values
     * after it.
     */
    DEFAULT, LEFT, CENTER, RIGHT, TOP, BOTTOM
}
