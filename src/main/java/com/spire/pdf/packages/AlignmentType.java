package com.spire.pdf.packages;

/** The keywords of the vertical-align property; a table cell's value is one of them or a length. */
public enum AlignmentType {
    BASELINE, SUB, SUPER, TEXT_TOP, TEXT_BOTTOM, MIDDLE, TOP, BOTTOM;

    /** The initial value of vertical-align. */
    public static final AlignmentType DEFAULT = BASELINE;
}
