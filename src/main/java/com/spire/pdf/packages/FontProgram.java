package com.spire.pdf.packages;

/**
 * A font program read from a font file, sized for drawing: its metrics at the
 * current size and its glyph outlines.
 */
public interface FontProgram {

    /**
     * Sets the em size the metrics are given for.
     */
    void setSize(float size);

    /**
     * Gets the font's name as the font file gives it.
     */
    String getFontName();

    /**
     * Gets the em size the metrics are given for.
     */
    float getSize();

    /**
     * Sets the size the glyph outlines are scaled to (0: the em size).
     */
    void setScaledSize(float value);

    /**
     * Gets the size the glyph outlines are scaled to.
     */
    float getScaledSize();

    /**
     * Gets the glyph of the character.
     */
    int getAdvanceWidth(char c);

    /**
     * Gets the ascent at the current size.
     */
    float getAscent();

    /**
     * Gets the descent at the current size.
     */
    float getDescent();

    /**
     * Gets the line gap at the current size.
     */
    float getLineGap();

    /**
     * Gets the outline of the glyph, advanced by the given width.
     */
    GlyphOutline getGlyphOutline(int glyphId, float aw);

    /**
     * Gets the outline of the glyph given by its index or its name; null when the font has no
     * such glyph.
     */
    GlyphOutline getGlyphById(CharMapping glyph);

    /**
     * Gets the units per em, ascender and descender, in glyph units.
     */
    FontProgramTables.Header getHeader();

    /**
     * Gets the font's table of the tag, read by the class of its tag; null when it has none.
     */
    Object getTable(TableTag tag);

    /**
     * Gets the table directory entry of the tag; null when the font has no such table.
     */
    TableRecord getRecord(TableTag tag);

    /**
     * Gets the character-to-glyph mapping.
     */
    Catalog getCharset();

    /**
     * Gets the font file the program was read from.
     */
    FontFile2 getFile();
}
