package com.spire.pdf.exporting.xps.schema;

/**
 * The direction an arc is drawn.
 */
public enum SweepDirection {
    /**
     * The order fixes the ordinals: Counterclockwise is 0, Clockwise is 1.
     */
    Counterclockwise,
    Clockwise
}
