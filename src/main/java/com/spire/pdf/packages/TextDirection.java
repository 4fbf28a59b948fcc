package com.spire.pdf.packages;

/**
 * Writing direction of text: left to right or right to left.
 */
public enum TextDirection {
    /**
     * LTR is declared first, so its ordinal is 0 and RTL's is 1.
     */
    LTR,
    RTL
}
