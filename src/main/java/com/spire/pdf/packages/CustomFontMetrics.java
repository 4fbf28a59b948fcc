package com.spire.pdf.packages;

/**
 * The metrics of a TrueType font source ({@link CustomFontSource}), as {@link FontGlyphTable}
 * gives a CFF program's: the units per em, ascender and descender of its program's header, and
 * the advance width of each glyph its cmap maps, from its face.
 */
public class CustomFontMetrics extends GlyphMetrics2 {

    public CustomFontMetrics(CustomFontSource font) {
        setFontProgram(font);
        FontProgramTables.Header header = font.getHeader();
        // These setters take the units per em, the ascender and the descender, in the order
        // FontGlyphTable uses them.
        setTimestamp(header.getUnitsPerEm());
        setScale(header.getAscender());
        setAlpha(header.getDescender());
        if (font.getFace() != null) {
            for (GlyphMetric metric : font.getFace().getGlyphInfos().getList()) {
                // Widths are keyed by each glyph's old index; a font with no face gets no widths.
                addGlyph(new CharCode(metric.getOldGlyphIndex()), metric.getAdvanceWidth(), null);
            }
        }
    }

    /**
     * The glyph code of a {@link CharCode} id, otherwise the id's hash code (as FontGlyphTable).
     */
    @Override
    public int toGlyphCode(CharMapping glyphID) {
        CharCode code = VariantConverter.castTo(glyphID, CharCode.class);
        // Ids that are not CharCode fall back to their hash code.
        return code != null ? code.getCode() : glyphID.hashCode();
    }
}
