package com.spire.pdf.packages;

/**
 * How a span of a line box takes up the room left on the line: kept at its own width (FIXED),
 * stretched (STRETCH), taking none (ZERO_WIDTH), or which of its parts count (ALL, LEADING_ONLY,
 * TRAILING_ONLY).
 */
public enum SpanType {
    /**
     * The first three say how width is taken; the last three say which parts count.
     */
    FIXED,
    STRETCH,
    ZERO_WIDTH,
    ALL,
    LEADING_ONLY,
    TRAILING_ONLY
}
