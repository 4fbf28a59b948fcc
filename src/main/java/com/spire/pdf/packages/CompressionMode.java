package com.spire.pdf.packages;

/**
 * How text is compressed when written: left to the writer, always, through glyph ids, or never.
 */
public enum CompressionMode {
    /**
     * AUTO leaves the choice to the writer instead of fixing it either way.
     */
    AUTO,
    COMPRESS,
    USE_GLYPHS,
    NO_COMPRESS
}
