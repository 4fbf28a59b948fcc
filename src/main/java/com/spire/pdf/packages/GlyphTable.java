package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * A font's glyphs by glyph index: GlyphRenderer fills one with the outlines its character mapper
 * gives for the characters of a text fragment and draws each from it; Type1FontInfo keeps one.
 */
public class GlyphTable extends Hashtable<Integer, Object> {
}
