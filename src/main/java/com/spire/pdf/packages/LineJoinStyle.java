package com.spire.pdf.packages;

/**
 * How a pen joins path segments. The constants stand in the order of the XPS and GDI+ line join
 * codes (0 miter, 1 bevel, 2 round), which {@link #fromValue} reads; PDF numbers them 0 miter,
 * 1 round, 2 bevel (ISO 32000-1, 8.4.3.4).
 */
public enum LineJoinStyle {
    MITER,
    BEVEL,
    ROUND;

    /** The style of the given XPS/GDI+ code; an unknown code gives a miter join, the default. */
    public static LineJoinStyle fromValue(int value) {
        // The constant order follows the XPS/GDI+ codes, so an ordinal cannot be written to PDF as
        // it stands: BEVEL is 1 here but 2 in PDF.
        return value >= 0 && value < values().length ? values()[value] : MITER;
    }
}
