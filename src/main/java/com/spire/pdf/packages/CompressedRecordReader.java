package com.spire.pdf.packages;

/**
 * A reader of the 16-bit records of a Windows metafile, as RectRegion.readRectsCompressed reads a
 * region object with it: its fields are 16-bit values (readCompressedInt), the object count
 * is the one 32-bit field of the region's header (readHeader), and rectangles are four 16-bit
 * values, left, top, right and bottom.
 */
public class CompressedRecordReader extends BinaryDataReader {

    public CompressedRecordReader(StreamBase input) {
        super(input);
    }

    /** A 16-bit signed field, widened to an int. */
    public int readCompressedInt() {
        // The value is read as a signed 16-bit number, so a stored 0xFFFF comes back as -1, not
        // 65535.
        return readShort();
    }

    /** The 32-bit field of a region object's header (its object count). */
    public int readHeader() {
        return readInt();
    }

    /** A rectangle of four 16-bit values: left, top, right, bottom. */
    @Override
    public FloatRect readRectangle() {
        // The record stores the four edges in this order, and fromLTRB takes edges, not a width
        // and height: 10, 20, 30, 60 gives a 20 by 40 rectangle.
        int left = readShort();
        int top = readShort();
        int right = readShort();
        int bottom = readShort();
        return FloatRect.fromLTRB(left, top, right, bottom);
    }
}
