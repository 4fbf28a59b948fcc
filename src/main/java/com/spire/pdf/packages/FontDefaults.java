package com.spire.pdf.packages;

/**
 * Which font a run of text was set in: the primary font, the secondary one, a fallback font that
 * covers characters the others lack, or the default font.
 */
public enum FontDefaults {
    PRIMARY,
    SECONDARY,
    FALLBACK,
    DEFAULT_FONT
}
