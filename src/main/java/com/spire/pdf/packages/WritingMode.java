package com.spire.pdf.packages;

/**
 * How lines of text run and glyphs stand in them.
 */
public enum WritingMode {
    /**
     * Ordinals follow declaration order; code that indexes values() by number depends on it.
     */
    SIDEWAYS, SIDEWAYS_LEFT, SIDEWAYS_RIGHT, UPRIGHT, MIXED_RIGHT, USE_GLYPH_ORIENTATION
}
