package com.spire.pdf.packages;

/**
 * The keywords a glyph orientation takes: left, center and right (turned -90, 0 and 90
 * degrees), and the two that make the result a warning or an error.
 */
public enum ObjectKind {
    LEFT,
    CENTER,
    RIGHT,
    /**
     * WARNING and ERROR name no angle; only the first three turn a glyph.
     */
    WARNING,
    ERROR;

    /** The orientation a glyph has when none is given: upright, not turned. */
    public static final ObjectKind DEFAULT = CENTER;
}
