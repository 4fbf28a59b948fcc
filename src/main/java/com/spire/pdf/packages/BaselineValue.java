package com.spire.pdf.packages;

/**
 * A baseline that text is aligned on (the CSS dominant-baseline and alignment-baseline values).
 */
public enum BaselineValue {
    /**
     * Unlike BaselineType, this has no AUTO, BASELINE or before-edge values.
     */
    ALPHABETIC,
    IDEOGRAPHIC,
    HANGING,
    MATHEMATICAL,
    CENTRAL,
    MIDDLE,
    AFTER_EDGE,
    TEXT_AFTER_EDGE
}
