package com.spire.pdf.packages;

import java.awt.Point;
import java.io.IOException;

/**
 * A metafile record of function 0x0538 (PolyPolygon): several polygons, outlined with the pen and
 * filled with the brush as one shape under the fill mode. Its body is the number of polygons, the
 * number of points of each (16-bit words), then all the points as x and y 16-bit words.
 */
public final class PathsCommand extends AbstractDecoder {
    public Point[][] polygons;

    public PathsCommand() {
    }

    public PathsCommand(Point[][] polygons) {
        this.polygons = polygons;
    }

    @Override
    public int getLength() {
        // 1336 is 0x0538, the record's function number, not a byte size.
        return 1336;
    }

    @Override
    public int getCapacity() {
        // The polygon count takes 2 bytes, plus 2 for each polygon's point count and 4 for each
        // point. Two triangles take 2 + 4 + 24 = 30.
        int size = 2 + polygons.length * 2;
        for (Point[] polygon : polygons) {
            size += polygon.length * 4;
        }
        return size;
    }

    @Override
    public void writeBytes(byte[] data, int offset, int count) throws ParseException4, IOException {
        // Counts are read unsigned and coordinates signed. All counts come before any point.
        int n = BinaryCodec.readUnsignedShort(data, offset);
        offset += 2;
        polygons = new Point[n][];
        for (int i = 0; i < n; i++) {
            polygons[i] = new Point[BinaryCodec.readUnsignedShort(data, offset)];
            offset += 2;
        }
        for (Point[] polygon : polygons) {
            for (int j = 0; j < polygon.length; j++) {
                polygon[j] = new Point(BinaryCodec.readShort(data, offset), BinaryCodec.readShort(data, offset + 2));
                offset += 4;
            }
        }
    }

    @Override
    public int readBytes(byte[] data, int offset) {
        // Counts are written as 16-bit words. Values above 65535 keep only their low 16 bits.
        BinaryCodec.writeShort(data, offset, (short) polygons.length);
        offset += 2;
        for (Point[] polygon : polygons) {
            BinaryCodec.writeShort(data, offset, (short) polygon.length);
            offset += 2;
        }
        for (Point[] polygon : polygons) {
            for (Point point : polygon) {
                BinaryCodec.writePointShort(data, offset, point);
                offset += 4;
            }
        }
        // The offset just past the last point, where the next record can start.
        return offset;
    }

    @Override
    public void transferTo(EncoderStream canvas, EncodingContext image, int index) throws ParseException4 {
        // The polygons are drawn before the base transfer runs.
        canvas.drawPaths(polygons);
        super.transferTo(canvas, image, index);
    }
}
