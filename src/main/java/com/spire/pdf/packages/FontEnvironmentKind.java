package com.spire.pdf.packages;

/**
 * How font reading treats a font file that ends early: the state ConfigHolder keeps for the font
 * parsers (FontNameParser reads it when the name table runs past the end of the data).
 */
public enum FontEnvironmentKind {
    /**
     * These are the only two kinds, so code reading the state meets no other value.
     */
    DEFAULT,
    STRICT
}
