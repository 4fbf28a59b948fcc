package com.spire.pdf.packages;

/**
 * A glyph of a TrueType 'glyf' table as its header gives it (OpenType spec, "glyf - Glyph Data"):
 * the number of contours (negative for a composite glyph) and the bounding box. A subclass holds
 * the outline that follows.
 */
public class GlyphOutlineBase {
    public short contourCount;
    public short xMin;
    public short yMin;
    public short xMax;
    public short yMax;

    /** A glyph with no contours (such as a space), which takes no bytes in the table. */
    public boolean isEmpty() {
        return contourCount == 0;
    }

    /** Writes the glyph header: the number of contours, then xMin, yMin, xMax, yMax. */
    public void writeTo(BigEndianWriter writer) throws Exception {
        writer.writeShort(contourCount);
        writer.writeShort(xMin);
        writer.writeShort(yMin);
        writer.writeShort(xMax);
        writer.writeShort(yMax);
    }
}
