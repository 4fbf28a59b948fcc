/*
 * Reads and writes a fixed 22-byte header: a 4-byte key, a 2-byte handle, four short corner
 * coordinates, a units-per-inch short, a 4-byte reserved int and a 2-byte checksum. read checks
 * the key and an XOR checksum and fills the public fields, turning negative extents into flip
 * flags. write serializes those fields back with a newly computed checksum.
 */
package com.spire.pdf.packages;

import java.awt.Rectangle;

public final class PlacementHeader
{
    /**
     * read sets these flags when the stored extent is negative, so after read the bounds have
     * non-negative width and height.
     */
    public boolean flipHorizontally = false, flipVertically = false;
    public Rectangle bounds;
    public short unitsPerInch;

    public int read(byte[] data, int offset) throws ParseException4
    {
        // check the header key
        if (BinaryCodec.readInt(data, offset) != -1698247209) {
            throw new ParseException4(XPathNames.decryptText(""));
        }
        offset += 4;

        // XOR of the two halves of the header key
        short checkSum = (short)0x5711;
        checkSum = (short)(checkSum ^ BinaryCodec.readShort(data, offset)); // hMF
        offset += Short.SIZE / 8;

        bounds = BinaryCodec.readRectangleShort(data, offset);
        checkSum = (short)(checkSum ^ BinaryCodec.readShort(data, offset));
        offset += Short.SIZE / 8;
        checkSum = (short)(checkSum ^ BinaryCodec.readShort(data, offset));
        offset += Short.SIZE / 8;
        checkSum = (short)(checkSum ^ BinaryCodec.readShort(data, offset));
        offset += Short.SIZE / 8;
        checkSum = (short)(checkSum ^ BinaryCodec.readShort(data, offset));
        offset += Short.SIZE / 8;
        // A negative width moves the origin to the other edge: x=100, width=-40 becomes x=60,
        // width=40, with flipHorizontally set. Height is handled the same way.
        if (bounds.width < 0) {
            bounds.x += bounds.width;
            bounds.width = -bounds.width;
            flipHorizontally = true;
        }
        if (bounds.height < 0) {
            bounds.y += bounds.height;
            bounds.height = -bounds.height;
            flipVertically = true;
        }

        unitsPerInch = BinaryCodec.readShort(data, offset);
        checkSum = (short)(checkSum ^ unitsPerInch);
        offset += Short.SIZE / 8;
        // The XOR above used the stored value, so a zero or negative unit count still passes the
        // checksum before it is replaced by the 1440 default.
        if (unitsPerInch < 1)
        {
            unitsPerInch = (short)1440;
        }

        BinaryCodec.readInt(data, offset); // reserved

        checkSum = (short)(checkSum ^ BinaryCodec.readShort(data, offset));
        offset += Short.SIZE / 8;

        checkSum = (short)(checkSum ^ BinaryCodec.readShort(data, offset));
        offset += Short.SIZE / 8;

        checkSum = (short)(checkSum ^ BinaryCodec.readShort(data, offset));

        if (checkSum != 0) {
            throw new ParseException4(IdentityKeyA.decryptText(""));
        }
        BinaryCodec.readShort(data, offset);
        return 22;
    }

    /**
     * Starting from 0x5711, XORs the four corners and unitsPerInch into the checksum; the zero
     * handle adds nothing. With all corners 0 and unitsPerInch 1440 (0x05A0), the checksum is
     * 0x52B1. Corners are cast to short, so values outside the short range wrap around.
     */
    public int write(byte[] rawData, int offset) {
        BinaryCodec.writeInt(rawData, offset, -1698247209); // header key
        offset += 4;
        short checkSum = (short)0x5711;
        BinaryCodec.writeShort(rawData, offset, (short)0); // hMF = 0
        offset += 2;
        short mLeft = (short)bounds.x;
        short mTop = (short)bounds.y;
        short mRight = (short)(bounds.x + bounds.width);
        short mBottom = (short)(bounds.y + bounds.height);
        BinaryCodec.writeShort(rawData, offset, mLeft);
        offset += 2;
        checkSum = (short)(checkSum ^ mLeft);
        BinaryCodec.writeShort(rawData, offset, mTop);
        offset += 2;
        checkSum = (short)(checkSum ^ mTop);
        BinaryCodec.writeShort(rawData, offset, mRight);
        offset += 2;
        checkSum = (short)(checkSum ^ mRight);
        BinaryCodec.writeShort(rawData, offset, mBottom);
        offset += 2;
        checkSum = (short)(checkSum ^ mBottom);
        BinaryCodec.writeShort(rawData, offset, unitsPerInch);
        offset += 2;
        checkSum = (short)(checkSum ^ unitsPerInch);
        BinaryCodec.writeInt(rawData, offset, 0); // reserved
        offset += 4;
        BinaryCodec.writeShort(rawData, offset, checkSum);
        // Returns the offset just past the header, for example 22 when writing from offset 0.
        return offset + 2;
    }

    public int getSize() {
        return 22;
    }
}
