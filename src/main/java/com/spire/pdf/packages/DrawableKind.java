package com.spire.pdf.packages;

/**
 * What a drawable element (a list marker, for one) draws: text, an image or a template, or one of the
 * bullet glyphs that an unordered list's marker draws in the symbol (Zapf Dingbats) font.
 */
public enum DrawableKind {
    TEXT,
    IMAGE,
    TEMPLATE,
    /** A filled disc, the default bullet. */
    DISC,
    /**
     * These, like DISC, are bullet glyphs drawn in the symbol font.
     */
    BRACKET,
    TERMINATOR,
    SEPARATOR,
    PLAIN
}
