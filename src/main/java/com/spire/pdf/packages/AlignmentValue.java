package com.spire.pdf.packages;

/** The alignment a paragraph, a table row or a cell asks for. */
public enum AlignmentValue {
    /**
     * Horizontal and vertical keywords share this enum, so one value holds one direction.
     */
    INITIAL, LEFT, CENTER, RIGHT, JUSTIFY, JUSTIFY_ALL, TOP, MIDDLE, BOTTOM, BASELINE, DISTRIBUTE;
}
