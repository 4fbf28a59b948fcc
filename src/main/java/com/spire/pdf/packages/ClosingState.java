package com.spire.pdf.packages;

/**
 * The fill rule of a path as GraphicsPath2 keeps it in its PdfPath2's fill mode: OPEN for fill
 * mode 0 (alternate, even-odd), CLOSED for fill mode 1 (winding, nonzero).
 */
public enum ClosingState {
    /**
     * Declaration order gives OPEN ordinal 0 and CLOSED ordinal 1, the fill modes they stand for.
     */
    OPEN,
    CLOSED
}
