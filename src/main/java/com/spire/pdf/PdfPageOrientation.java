package com.spire.pdf;

/**
 * The orientation of a page: portrait (taller than wide) or landscape.
 */
public enum PdfPageOrientation {
    /**
     * Declaration order fixes the ordinals: Portrait is 0, Landscape 1.
     */
    Portrait,
    Landscape
}
