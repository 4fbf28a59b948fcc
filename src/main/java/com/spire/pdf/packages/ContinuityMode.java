package com.spire.pdf.packages;

/**
 * The two keyword values of a CSS property that is either continuous or limited to digits.
 */
public enum ContinuityMode {
    /**
     * The value for a property that is not limited to digits.
     */
    CONTINUOUS,
    DIGITS
}
