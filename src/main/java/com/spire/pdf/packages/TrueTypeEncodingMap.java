package com.spire.pdf.packages;

/**
 * The encoding of a TrueType font without a base encoding: the glyph names of WinAnsiEncoding, the
 * encoding a nonsymbolic TrueType font's codes are read in.
 */
public class TrueTypeEncodingMap extends GlyphEncoding {
    public TrueTypeEncodingMap() {
        super(true);
        // The code-to-name mapping is filled from WinAnsiEncoding's Unicode table.
        EncodingTables.fromUnicodeTable(this, EncodingTables.WIN_ANSI);
    }
}
