package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * Reads the glyph positions of a run glyph by glyph: the flag byte of each glyph says which of the
 * sparse lists of its {@link GlyphPositioning} hold a value for it.
 */
public class IndicesDelegate {
    private final GlyphPositioning indices;

    public IndicesDelegate(GlyphPositioning indices) {
        this.indices = indices;
    }

    /** The number of glyphs. */
    public int size() {
        return indices.getFlags().size();
    }

    /** The advance width of the glyph, or -1 when it gives none. */
    public float getFirstWidth(int index) {
        // -1 keeps a missing advance apart from a real advance of 0.
        return valueAt(index, 1, indices.getAdvances(), -1);
    }

    /** The u offset of the glyph, 0 when it gives none. */
    public float getSecondWidth(int index) {
        return valueAt(index, 2, indices.getUOffsets(), 0);
    }

    /** The v offset of the glyph, 0 when it gives none. */
    public float getThirdWidth(int index) {
        return valueAt(index, 4, indices.getVOffsets(), 0);
    }

    // The value of the glyph in the list the flag bit marks: the list holds one value for each
    // glyph before it whose flag has that bit.
    private float valueAt(int index, int bit, ArrayList values, float absent) {
        // Bit 1 marks an advance, bit 2 a u offset and bit 4 a v offset.
        if ((flagOf(index) & bit) == 0) {
            return absent;
        }
        // For example, with flags [1, 0, 1, 1], glyph 3's advance is at position 2, since glyphs 0
        // and 2 also have bit 1. The count is linear in index.
        int position = 0;
        for (int i = 0; i < index; i++) {
            if ((flagOf(i) & bit) != 0) {
                position++;
            }
        }
        return ((Number) values.get(position)).floatValue();
    }

    private int flagOf(int index) {
        return ((Number) indices.getFlags().get(index)).intValue();
    }
}
