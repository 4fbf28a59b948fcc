package com.spire.pdf.packages;

/**
 * A glyph of a TrueType font as a character maps to it: its id, its advance (in 1/1000 em) and
 * the character. An empty entry (glyph id -1) stands for a character the font has no glyph for.
 * Entries sort by glyph id.
 */
public final class GlyphEntry2 implements Comparable<GlyphEntry2> {

    public int glyphId;
    public int advance;
    public int charCode;

    /**
     * An empty entry.
     */
    public GlyphEntry2() {
        // A glyph id of -1 marks the entry empty. Its advance stays 0.
        this.glyphId = -1;
        this.charCode = -1;
    }

    public GlyphEntry2(int glyphId, int advance, int charCode) {
        this.glyphId = glyphId;
        this.advance = advance;
        this.charCode = charCode;
    }

    public int getGlyphId() {
        return glyphId;
    }

    public int getCharCode() {
        return charCode;
    }

    public boolean isEmpty() {
        return glyphId < 0;
    }

    @Override
    public int compareTo(GlyphEntry2 other) {
        // Orders by glyph id alone: entries that differ only in character compare equal, and empty
        // entries (-1) come first.
        return Integer.compare(glyphId, other.glyphId);
    }
}
