/*
 * Serializes a point and a color as one fixed 12-byte binary record. readBytes writes the point's
 * two ints (8 bytes) and then the 4-byte color into a buffer and returns the next offset.
 * writeBytes parses the same layout back into the two fields, and getCapacity reports the 12 bytes
 * that both use.
 */
package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.Point;
import java.io.IOException;

public final class ColorPointRecord extends BinaryRecord2 {
    public Point location;
    public Color color;

    @Override
    public int readBytes(byte[] buf, int offset) {
        BinaryCodec.writePointInt(buf, offset, this.location);
        offset += 8;
        BinaryCodec.writeColor(buf, offset, this.color);
        return offset + 4;
    }

    @Override
    public void writeBytes(byte[] buffer, int startIndex, int count) throws EncodingException,IOException {
        this.location = BinaryCodec.readPointInt(buffer, startIndex);
        startIndex += 8;
        this.color = BinaryCodec.readColor(buffer, startIndex);
    }

    @Override
    public int getCapacity() {
        return 3 * Integer.BYTES;
    }

    @Override
    public int getKind() {
        return 15;
    }
}
