package com.spire.pdf.packages;

/**
 * The kerning of a glyph pair, kept under the first glyph: the second glyph's code and the
 * adjustment in glyph units.
 */
public class KerningEntry {

    /**
     * The code of the pair's second glyph; the first glyph is the one this entry is kept under.
     */
    public int glyphId;
    public double kerning;
}
