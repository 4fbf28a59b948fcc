package com.spire.pdf.packages;

/**
 * The header of a glyph in a TrueType font's 'glyf' table: its number of contours (negative for a
 * composite glyph) and its bounds, followed by the simple glyph's points or the composite glyph's
 * components.
 */
public class GlyphHeader2 {

    private final byte[] data;
    private final int offset;
    private final int end;

    /**
     * The array is kept as given, so later changes to it show in every getter.
     */
    public GlyphHeader2(byte[] data, int offset, int end) {
        this.data = data;
        this.offset = offset;
        this.end = end;
    }

    public short getContourCount() {
        // Each getter reads the array anew at offsets 0, 2, 4, 6 and 8, as signed 16-bit values.
        return (short) IntUnicodeTable.u16(data, offset);
    }

    public short getXMin() {
        return (short) IntUnicodeTable.u16(data, offset + 2);
    }

    public short getYMin() {
        return (short) IntUnicodeTable.u16(data, offset + 4);
    }

    public short getXMax() {
        return (short) IntUnicodeTable.u16(data, offset + 6);
    }

    public short getYMax() {
        return (short) IntUnicodeTable.u16(data, offset + 8);
    }

    /**
     * The contours of a simple glyph (null for a composite one).
     */
    public GlyphData2 getGlyphData() {
        // The outline starts after the 10-byte header. A count of 0 gives a simple glyph with no
        // points.
        return getContourCount() >= 0 ? new GlyphData2(data, offset + 10, end, getContourCount()) : null;
    }

    /**
     * The first component of a composite glyph (null for a simple one); the others follow it.
     */
    public GlyphComponent getFirstComponent() {
        // Components are read only up to end.
        return getContourCount() < 0 ? GlyphComponent.read(data, offset + 10, end) : null;
    }
}
