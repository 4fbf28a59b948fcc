package com.spire.pdf.packages;

/**
 * Reads records from a stream: little-endian integers, and rectangles given as their left,
 * top, right and bottom edges.
 */
public class RecordReader extends ByteStreamReader {
    public RecordReader(StreamBase stream) {
        super(stream);
    }

    public StreamBase getStream() {
        return getBaseStream();
    }

    /**
     * Returns 0 to 65535.
     */
    public int readUInt16() {
        return readUnsignedShort();
    }

    public long readUInt32() {
        return readUnsignedInt();
    }

    /** A rectangle given as left, top, right, bottom, with its edges put in order. */
    public Rectangle2 readNormalizedRectangle() {
        int left = readInt();
        int top = readInt();
        int right = readInt();
        int bottom = readInt();
        // The edges are swapped where needed: left 10 and right 2 give left 2 and right 10.
        return new Rectangle2(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom));
    }
}
