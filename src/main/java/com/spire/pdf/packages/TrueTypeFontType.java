package com.spire.pdf.packages;

/**
 * How a TrueType font is embedded: as a simple TrueType font, or as a composite (Type0) font
 * with Identity-H encoding over a subset of the font.
 */
public enum TrueTypeFontType {
    /**
     * A simple font uses one-byte codes, so it has at most 256 of them. COMPOSITE uses two-byte
     * Identity-H codes.
     */
    TRUE_TYPE, COMPOSITE
}
