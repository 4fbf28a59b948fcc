package com.spire.pdf.packages;

/**
 * How a paragraph's line spacing is measured: automatic (a multiple of a line), at least, or exact.
 */
public enum LineSpacingMode {
    /**
     * LineSpacingProperty.getRule writes these as auto, atLeast and exact.
     */
    AUTO, AT_LEAST, EXACT
}
