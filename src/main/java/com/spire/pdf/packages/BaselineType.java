package com.spire.pdf.packages;

/**
 * The baseline an inline box aligns to (CSS/SVG alignment-baseline).
 */
public enum BaselineType {
    AUTO, BASELINE, BEFORE_EDGE, TEXT_BEFORE_EDGE, CENTRAL, MIDDLE, AFTER_EDGE, TEXT_AFTER_EDGE, IDEOGRAPHIC, ALPHABETIC, HANGING, MATHEMATICAL
}
