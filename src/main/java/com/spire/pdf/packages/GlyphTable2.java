package com.spire.pdf.packages;

/**
 * The 'glyf' table of a TrueType font: the outline of each glyph, where the 'loca' table puts it.
 */
public class GlyphTable2 {

    private final byte[] data;

    public GlyphTable2(byte[] data) {
        this.data = data;
    }

    /**
     * A glyph's outline runs from its own 'loca' offset to the next glyph's, so glyphId + 1 must
     * have an entry too. The result is null when there is no 'loca' table, or when the offsets run
     * backwards or past the end of the 'glyf' data.
     */
    private long[] rangeOf(int glyphId, FontFile2 font) {
        IndexToLocation loca = (IndexToLocation) font.getTable(TableTag.of("loca"));
        if (loca == null) {
            return null;
        }
        long start = loca.getOffset(glyphId, font);
        long end = loca.getOffset(glyphId + 1, font);
        if (start < 0 || end < start || end > data.length) {
            return null;
        }
        return new long[] {start, end};
    }

    /**
     * Whether the glyph has no outline (its 'loca' entries are equal, as a space's are).
     */
    public boolean isEmptyGlyph(int glyphId, FontFile2 font) {
        long[] range = rangeOf(glyphId, font);
        // Fewer than 10 bytes cannot hold a glyph header (five 16-bit values: the contour count
        // and the bounding box). Such a glyph counts as empty, and so does one whose range is
        // invalid.
        return range == null || range[1] - range[0] < 10;
    }

    /**
     * The header of the glyph's outline, or null when the glyph has none.
     */
    public GlyphHeader2 getGlyphHeader(int glyphId, FontFile2 font) {
        long[] range = rangeOf(glyphId, font);
        if (range == null || range[1] - range[0] < 10) {
            return null;
        }
        return new GlyphHeader2(data, (int) range[0], (int) range[1]);
    }
}
