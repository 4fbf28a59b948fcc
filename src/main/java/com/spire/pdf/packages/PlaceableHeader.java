package com.spire.pdf.packages;

import java.awt.Rectangle;

/**
 * The placeable header that may open a WMF file: the key 0x9AC6CDD7, the picture's bounds in
 * logical units, how many of those units make an inch, and a checksum of the words before it;
 * 22 bytes, little-endian.
 */
public class PlaceableHeader {
    /**
     * The key is stored little-endian, so the file's first bytes are D7 CD C6 9A.
     */
    public static final int KEY = 0x9AC6CDD7;
    private static final int SIZE = 22;

    /** The bounds of the picture, in logical units. */
    public Rectangle bounds = new Rectangle();
    /** Logical units per inch. */
    public int unitsPerInch;

    public int getLength() {
        return SIZE;
    }

    /** Reads the header from its key on; gives the number of bytes read. */
    public int read(byte[] data, int offset) {
        // key (4 bytes) and the handle word, which is always 0 in a file
        this.bounds = BinaryCodec.readRectangleShort(data, offset + 6);
        this.unitsPerInch = BinaryCodec.readUnsignedShort(data, offset + 14);
        // 4 reserved bytes and the checksum follow
        return SIZE;
    }

    /** Writes the header; gives the offset after it. */
    public int writeHeader(byte[] data, int offset) {
        BinaryCodec.writeInt(data, offset, KEY);
        BinaryCodec.writeShort(data, offset + 4, (short) 0);
        BinaryCodec.writeRectangleShort(data, offset + 6, this.bounds);
        BinaryCodec.writeShort(data, offset + 14, (short) this.unitsPerInch);
        // The reserved doubleword is written as zero before the checksum, because it is one of the
        // words the XOR covers.
        BinaryCodec.writeInt(data, offset + 16, 0);
        // the checksum is the XOR of the ten words before it
        int checksum = 0;
        // Ten 16-bit words, offsets 0 to 18: the key's two halves, the handle, the four bound
        // words, the units and the two reserved words. Every field must be written before this
        // loop runs.
        for (int i = 0; i < 20; i += 2) {
            checksum ^= BinaryCodec.readUnsignedShort(data, offset + i);
        }
        // The XOR of 16-bit values always fits in 16 bits, so the short cast loses nothing.
        BinaryCodec.writeShort(data, offset + 20, (short) checksum);
        return offset + SIZE;
    }
}
