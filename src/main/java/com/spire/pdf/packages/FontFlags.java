package com.spire.pdf.packages;

/**
 * The font flags a glyph run is made with and hands out whole (GlyphTextRun.getFontFlags); no
 * caller reads a flag of it.
 */
public class FontFlags {
}
