package com.spire.pdf.packages;

import java.awt.Point;
import java.io.IOException;

/**
 * A metafile record whose body is a list of points: the number of points (16 bits), then each
 * point as its x and y in 16-bit words (the Polygon and Polyline records).
 */
public abstract class PointOperation extends AbstractDecoder {
    public Point[] points;

    public PointOperation() {
    }

    public PointOperation(Point[] points) {
        this.points = points;
    }

    @Override
    public int getCapacity() {
        return 2 + points.length * 4;
    }

    @Override
    public void writeBytes(byte[] data, int offset, int count) throws ParseException4, IOException {
        int n = BinaryCodec.readUnsignedShort(data, offset);
        offset += 2;
        this.points = new Point[n];
        for (int i = 0; i < n; i++) {
            points[i] = new Point(BinaryCodec.readShort(data, offset), BinaryCodec.readShort(data, offset + 2));
            offset += 4;
        }
    }

    @Override
    public int readBytes(byte[] data, int offset) {
        BinaryCodec.writeShort(data, offset, (short) points.length);
        offset += 2;
        for (Point point : points) {
            BinaryCodec.writePointShort(data, offset, point);
            offset += 4;
        }
        return offset;
    }
}
