package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;

/**
 * A metafile record that holds bounds and a list of points with 32-bit coordinates (the
 * EMR_POLYLINE, EMR_POLYGON and EMR_POLYBEZIER family).
 */
public abstract class EmfIntPoints extends BinaryRecord2 {
    public Rectangle bounds;
    public Point[] points;

    @Override
    public int getCapacity() {
        return 20 + (this.points != null ? this.points.length : 0) * 8;
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
        this.bounds = BinaryCodec.readRectangleInt(buffer, offset);
        offset += 16;
        int pointCount = BinaryCodec.readInt(buffer, offset);
        offset += 4;
        if (pointCount < 0 || pointCount > (count - 20) / 8) {
            throw new IOException(FormatMessages.message(""));
        }
        this.points = new Point[pointCount];
        for (int i = 0; i < pointCount; i++) {
            this.points[i] = BinaryCodec.readPointInt(buffer, offset);
            offset += 8;
        }
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        int pointCount = this.points != null ? this.points.length : 0;
        BinaryCodec.writeRectangleInt(buffer, offset, this.bounds);
        offset += 16;
        BinaryCodec.writeInt(buffer, offset, pointCount);
        offset += 4;
        for (int i = 0; i < pointCount; i++) {
            BinaryCodec.writePointInt(buffer, offset, this.points[i]);
            offset += 8;
        }
        return offset;
    }
}
