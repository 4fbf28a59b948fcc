package com.spire.pdf.packages;

import java.awt.Point;
import java.io.IOException;

/**
 * A metafile record whose body is a list of points: a 16-bit count, then each point as 16-bit
 * x and y (the polygon and polyline records). Subclasses give the record type and draw the
 * points.
 */
public abstract class PointFigureBase extends AbstractDecoder {
    public Point[] points;

    public PointFigureBase() {
    }

    public PointFigureBase(Point[] points) {
        this.points = points;
    }

    private int pointCount() {
        return this.points != null ? this.points.length : 0;
    }

    @Override
    public int getCapacity() {
        // 2 bytes for the count plus 4 per point, so 3 points take 14 bytes. Null points count as
        // 0.
        return 2 + 4 * pointCount();
    }

    @Override
    public void writeBytes(byte[] data, int offset, int count) throws ParseException4, IOException {
        // The count is read as unsigned 16 bits, 0 to 65535.
        int n = BinaryCodec.readShort(data, offset) & 0xFFFF;
        offset += 2;
        this.points = new Point[n];
        for (int i = 0; i < n; i++) {
            this.points[i] = BinaryCodec.readPoint(data, offset);
            offset += 4;
        }
    }

    @Override
    public int readBytes(byte[] data, int offset) {
        int n = pointCount();
        // With null points, only a zero count is written.
        BinaryCodec.writeShort(data, offset, (short) n);
        offset += 2;
        for (int i = 0; i < n; i++) {
            BinaryCodec.writePointShort(data, offset, this.points[i]);
            offset += 4;
        }
        // The offset just after the last point.
        return offset;
    }
}
