package com.spire.pdf.packages;

/**
 * The orientation of a page's drawing state: portrait when it is taller than wide.
 */
public enum ModeFlag {
    /**
     * Declared first, so its ordinal is 0 and LANDSCAPE's is 1.
     */
    PORTRAIT,
    LANDSCAPE
}
