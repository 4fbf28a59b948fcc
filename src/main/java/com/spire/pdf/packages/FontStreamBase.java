package com.spire.pdf.packages;

/**
 * The glyph access of a font of the font engine (what {@link PdfContext#getMetadata()} gives):
 * made over its font, it tells how many glyphs the font has. The count is the number of the
 * font's glyph ids; a font that gives no glyph ids (a metric font, {@link FontFileStream})
 * counts them another way.
 */
public class FontStreamBase {

    protected final PdfContext font;

    public FontStreamBase(PdfContext font) {
        this.font = font;
    }

    /**
     * The number of glyphs of the font.
     */
    public long getLength() {
        CharMapping[] glyphIds = font.getFilters();
        // A font that gives no glyph ids (null) counts 0 glyphs here, as does an empty array.
        return glyphIds == null ? 0L : glyphIds.length;
    }
}
