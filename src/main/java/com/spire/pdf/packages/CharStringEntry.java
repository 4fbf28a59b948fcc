package com.spire.pdf.packages;

/**
 * One glyph program of a Type 1 font's CharStrings dictionary: its decrypted charstring bytes and
 * the glyph outline built from them, kept once built.
 */
public class CharStringEntry {
    private final byte[] data;
    /**
     * Null until a glyph is set; the outline built once is stored here for reuse.
     */
    private PdfPath2 cachedGlyph;

    public CharStringEntry(byte[] data) {
        this.data = data;
    }

    public static CharStringEntry of(byte[] data) {
        return new CharStringEntry(data);
    }

    public byte[] getData() {
        return data;
    }

    public PdfPath2 getCachedGlyph() {
        return cachedGlyph;
    }

    public void setCachedGlyph(PdfPath2 glyph) {
        this.cachedGlyph = glyph;
    }
}
