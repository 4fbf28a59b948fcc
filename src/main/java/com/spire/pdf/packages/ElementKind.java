package com.spire.pdf.packages;

/**
 * The kind of an element: of an SVG document (circle, rect, text, use and the rest), or the
 * default kind; each has a distinct value.
 */
public enum ElementKind {
    DEFAULT,
    ALT_GLYPH,
    CIRCLE,
    ELLIPSE,
    FOREIGN_OBJECT,
    IMAGE,
    LINE,
    PATH,
    POLYGON,
    POLYLINE,
    RAW_TEXT,
    RECT,
    SYMBOL,
    TEXT,
    USE;

    /**
     * The value is the declaration position, so inserting or reordering constants changes every
     * later value.
     */
    public int getValue() {
        return ordinal();
    }
}
