package com.spire.pdf.packages;

/**
 * The measures of a glyph font that GlyphFontInfo keeps beside the font: its descent, in tenths of
 * a unit. (GlyphFontInfo named it ExceptionMessage, the name of a hidden-string holder.)
 */
public class GlyphFontStructure {

    /**
     * In tenths of a unit: a descent of 2.5 units is kept as 25.
     */
    public int descentTenths;
}
