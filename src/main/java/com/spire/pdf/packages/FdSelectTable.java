package com.spire.pdf.packages;

/**
 * The FDSelect of a CID-keyed CFF font (CFF spec, 19 FDSelect), as CffFdSelectReader reads it: its
 * format byte, and the bytes that follow it (for format 0 one font-dict index per glyph, for format
 * 3 the ranges and the sentinel).
 */
public class FdSelectTable {
    private byte format;
    private byte[] data;

    public byte getFormat() {
        return format;
    }

    public void setFormat(byte value) {
        this.format = value;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] value) {
        this.data = value;
    }

    /** Whether the FDSelect assigns the glyph a font dict. */
    public boolean hasGlyph(int glyphId) {
        if (data == null || glyphId < 0) {
            return false;
        }
        if (format == 0) {
            // Format 0 has one byte per glyph, so the data length is the glyph count.
            return glyphId < data.length;
        }
        // At least one 3-byte range plus the 2-byte sentinel is needed, so 5 bytes minimum. The
        // data starts at the first range, with no range count before it.
        if (format == 3 && data.length >= 5) {
            // ranges of (first Card16, fd Card8), then the sentinel Card16
            int sentinel = ((data[data.length - 2] & 0xff) << 8) | (data[data.length - 1] & 0xff);
            int first = ((data[0] & 0xff) << 8) | (data[1] & 0xff);
            // A glyph below the first range's start, or at or above the sentinel, has no font
            // dict.
            return glyphId >= first && glyphId < sentinel;
        }
        return false;
    }

    /** The index in the FDArray of the glyph's font dict; 0 where the FDSelect gives none. */
    public int getGlyphIndex(int glyphId) {
        if (!hasGlyph(glyphId)) {
            // Returns 0 both for a glyph with no font dict and for font dict 0. hasGlyph tells the
            // two apart.
            return 0;
        }
        if (format == 0) {
            // The font-dict index is read unsigned, giving 0 to 255.
            return data[glyphId] & 0xff;
        }
        // For example, 8 bytes hold (8 - 2) / 3 = 2 ranges.
        int ranges = (data.length - 2) / 3;
        for (int i = 0; i < ranges; i++) {
            // The start of the next range, or the sentinel after the last range, is where range i
            // ends. Ranges are checked in order, so they must be ascending.
            int next = ((data[i * 3 + 3] & 0xff) << 8) | (data[i * 3 + 4] & 0xff);
            if (glyphId < next) {
                return data[i * 3 + 2] & 0xff;
            }
        }
        return 0;
    }
}
