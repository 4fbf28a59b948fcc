/*
 * Encodes a point array as a 2-byte count followed by 4 bytes per point, and decodes that layout
 * back. readBytes writes into the buffer and returns the offset after the last point. writeBytes
 * parses the buffer into a new points array.
 */
package com.spire.pdf.packages;

import java.awt.Point;
import java.io.IOException;

public abstract class PointArrayValue extends AbstractDecoder
{
    public Point[] points;
    
    public PointArrayValue(final Point[] points) {
        this.points = points;
    }
    
    @Override
    public int readBytes(final byte[] bytes, int offset) {
        BinaryCodec.writeShort(bytes, offset, (short)this.points.length);
        offset += 2;
        for (int i = 0; i < this.points.length; ++i) {
            BinaryCodec.writePointShort(bytes, offset, this.points[i]);
            offset += 4;
        }
        return offset;
    }
    
    @Override
    public int getCapacity() {
        // Matches the layout readBytes writes: three points need 2 + 12 = 14 bytes.
        return 2 + 4 * this.points.length;
    }

    public PointArrayValue() {
    }
    
    @Override
    public void writeBytes(final byte[] bytes, int offset, final int length) throws ParseException4, IOException {
        final int n = BinaryCodec.readUnsignedShort(bytes, offset);
        offset += 2;
        this.points = new Point[n];
		Point[] points2 = this.points;
		int l2 = 0;
        for (int n2 = 0; n2 < n; ++n2) {
			points2[l2++] = BinaryCodec.readPoint(bytes, offset);
            offset += 4;
        }
    }
}
