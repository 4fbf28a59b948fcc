package com.spire.pdf.packages;

/**
 * How white space in text is kept: collapsed, preserved, or preserved only at line breaks.
 */
public enum WhiteSpaceMode {
    /**
     * Three modes only; no constant stands for an unset mode.
     */
    COLLAPSE, PRESERVE, PRESERVE_BREAKS
}
