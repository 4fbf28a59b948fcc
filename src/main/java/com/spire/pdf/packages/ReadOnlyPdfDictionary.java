package com.spire.pdf.packages;

/**
 * The ZapfDingbats font's built-in encoding: its codes stand for themselves (the font's glyph
 * names a1, a2, ... are no Unicode names), so it names no glyph and the code is the character.
 */
public class ReadOnlyPdfDictionary extends GlyphEncoding {
    public ReadOnlyPdfDictionary() {
        // Passes true to the base, as the other built-in encodings here do.
        super(true);
    }
}
