package com.spire.pdf.packages;

/**
 * How a pen ends open path segments: flat (PDF's butt cap), round, or projecting square
 * (ISO 32000-1, 8.4.3.3). {@link #fromValue} reads the XPS cap codes (0 flat, 1 round,
 * 2 square); XPS's triangle cap, which PDF lacks, and unknown codes give a flat cap.
 */
public enum LineCapStyle {
    FLAT,
    ROUND,
    SQUARE;

    /**
     * Any code outside 0 to 2, negative ones included, gives FLAT rather than throwing.
     */
    public static LineCapStyle fromValue(int value) {
        // The order of the constants is the code order, so reordering them changes what each code
        // reads as.
        return value >= 0 && value < values().length ? values()[value] : FLAT;
    }
}
