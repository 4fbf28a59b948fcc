package com.spire.pdf.packages;

/**
 * The glyph encodings of the four simple-font base encodings of PDF, from their tables in
 * EncodingTables: StandardEncoding, MacRomanEncoding, WinAnsiEncoding and the Symbol font's
 * built-in encoding.
 */
public final class BuiltInEncodingMap {

    private BuiltInEncodingMap() {
    }

    /** The base encoding of a built-in codec type (BUILT_IN_A to BUILT_IN_D), or null for another type. */
    public static GlyphEncoding forType(CodecType type) {
        switch (type) {
            case BUILT_IN_A:
                return EncodingTables.fromUnicodeTable(new GlyphEncoding(true), EncodingTables.STANDARD);
            case BUILT_IN_B:
                return EncodingTables.fromUnicodeTable(new GlyphEncoding(true), EncodingTables.MAC_ROMAN);
            case BUILT_IN_C:
                return EncodingTables.fromUnicodeTable(new GlyphEncoding(true), EncodingTables.WIN_ANSI);
            case BUILT_IN_D:
                return EncodingTables.fromUnicodeTable(new GlyphEncoding(true), EncodingTables.SYMBOL);
            default:
                return null;
        }
    }
}
