package com.spire.pdf.packages;

/**
 * The keys of a layout element's format table: position, size, edges and margins, and the
 * paragraph settings (alignment, left indent, font size, list) kept beside them.
 */
public enum AttributeKey {
    /**
     * Reordering the constants changes ordinal() and the order of values() for any code that
     * relies on them.
     */
    X,
    Y,
    WIDTH,
    HEIGHT,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    LEFT_MARGIN,
    TOP_MARGIN,
    RIGHT_MARGIN,
    BOTTOM_MARGIN,
    ALIGNMENT,
    LEFT_INDENT,
    FONT_SIZE,
    LIST_ID,
    // The keys that text layout sets on blocks and parts of lines.
    MARGIN,
    OFFSET,
    MIN_SIZE,
    POSITION,
    LINE_GAP,
    BASELINE,
    FONT,
    SHIFT,
    ADVANCE,
    SPACING
}
