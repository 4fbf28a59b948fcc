package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfFontBase;

/**
 * The font program behind a TrueType font: measures text, keeps the used
 * glyphs and fills the font's dictionary and descriptor for embedding.
 */
public interface IPdfFontProgram {

    /**
     * Gets the total advance of the text, in unscaled font units.
     */
    int measureText(String text);

    /**
     * Creates the font's dictionaries and registers their save handlers.
     */
    void initialize();

    /**
     * Gets the width of the glyph of the character.
     */
    int getGlyphWidth(char charCode);

    /**
     * Whether the font has a glyph for the character.
     */
    boolean hasGlyph(char glyph);

    /**
     * Whether the font has glyphs for every character of the line.
     */
    boolean containsGlyphs(String line);

    /**
     * Gets the font's metrics and style information.
     */
    GlyphInfo getFontInfo();

    /**
     * Gets the font dictionary.
     */
    PdfObject2 getFontDict();

    /**
     * Gets the font descriptor metrics.
     */
    FontMetrics2 getFontDescriptor();

    /**
     * Gets the font size.
     */
    float getFontSize();

    /**
     * Gets the native font.
     */
    FontMatch getFont();

    /**
     * Releases the font's resources.
     */
    void release();

    /**
     * Whether the other font uses the same font program.
     */
    boolean isEqualTo(PdfFontBase other);
}
