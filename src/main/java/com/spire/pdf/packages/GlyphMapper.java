package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfTrueTypeFont;

/**
 * Maps the characters of a line to the glyph ids of an embedded TrueType font, as the font's
 * parser finds them in its 'cmap' table.
 */
public final class GlyphMapper {

    private GlyphMapper() {
    }

    /**
     * Puts the glyph id of each character of the line into glyphs[0], in logical order, or in
     * reverse (visual) order for a right-to-left line. A character the font has no glyph for takes
     * the missing glyph (0).
     *
     * @return false when the font's program is not an embedded TrueType font (glyphs[0] stays as it
     *         is), else true
     */
    public static boolean mapText(String line, PdfTrueTypeFont font, boolean rightToLeft, int[][] glyphs) {
        // A null line throws even before the font is looked at.
        if (line == null) {
            throw new NullPointerException("line");
        }
        EmbeddedFontWriter program = VariantConverter.castTo(font.getFontProgram(), EmbeddedFontWriter.class);
        if (program == null || program.getParser() == null) {
            return false;
        }
        TrueTypeFontParser parser = program.getParser();
        int[] ids = new int[line.length()];
        for (int i = 0; i < ids.length; i++) {
            GlyphEntry2 glyph = parser.getGlyph(line.charAt(i));
            // An empty cmap entry maps to glyph 0, the missing glyph.
            int id = glyph.isEmpty() ? 0 : glyph.glyphId;
            // Right to left, character i goes to slot length-1-i: "abc" is stored as the ids of c,
            // b, a.
            ids[rightToLeft ? ids.length - 1 - i : i] = id;
        }
        // glyphs[0] is replaced with a new array rather than filled in, so glyphs needs at least
        // one slot.
        glyphs[0] = ids;
        return true;
    }
}
