package com.spire.pdf.packages;

/**
 * The character-to-glyph mapping of a font program: the glyph for a character code, for a
 * Unicode character, or for a code under given encoding parameters (a cmap subtable), the
 * character a glyph stands for, and mappings added to it.
 */
public interface Catalog
{
    /**
     * Looks up by Unicode character; getGlyph looks up by the font's own character code.
     */
    CharMapping findGlyph(char unicode);

    char getCharCode(CharMapping glyph);

    CharMapping getGlyph(char charCode);

    CharMapping getGlyphVariant(GlyphParameters parameters, char charCode);

    void setGlyphMapping(int gid, char charCode);
}
