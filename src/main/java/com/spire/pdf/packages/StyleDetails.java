package com.spire.pdf.packages;

/**
 * The style variants that render options map their font styles and alignments to (see
 * RenderOptions): plain, emphasized, slanted, raised, lowered, or the default.
 */
public enum StyleDetails {
    PLAIN,
    EMPHASIZED,
    SLANTED,
    RAISED,
    LOWERED,
    /**
     * DEFAULT is a variant of its own, distinct from PLAIN.
     */
    DEFAULT
}
