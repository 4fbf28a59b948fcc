package com.spire.pdf.packages;

/**
 * A predefined CFF charset: the SID of the glyph name of each glyph index.
 */
public class CffCharsetTable {
    private final int[] sids;

    public CffCharsetTable(int[] sids) {
        this.sids = sids;
    }

    /** The ISOAdobe charset: glyph i has the name of SID i, for SIDs 0 to 228. */
    public static CffCharsetTable isoAdobe() {
        // 229 entries, SIDs 0 to 228, the standard strings of the ISOAdobe set.
        int[] sids = new int[229];
        for (int i = 0; i < sids.length; i++) {
            sids[i] = i;
        }
        return new CffCharsetTable(sids);
    }

    /** The SID of the name of a glyph (0, .notdef, past the charset's glyphs). */
    public int readGlyphId(byte glyph) {
        // The byte is read unsigned, so glyphs 128-255 index the table rather than going negative.
        int index = glyph & 0xFF;
        return index < this.sids.length ? this.sids[index] : 0;
    }
}
