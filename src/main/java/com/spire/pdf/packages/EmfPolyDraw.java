/*
 * Parses and serialises a body of a rectangle, a point count, the points, then one type byte per
 * point. On playback it turns them into a GeneralPath that starts at the stream's current point
 * and appends that path to the stream. The points and type bytes are parallel arrays of equal
 * length.
 */
package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.geom.GeneralPath;
import java.io.IOException;

/**
 * The metafile record EMR_POLYDRAW (type 56): lines and Bezier curves through 32-bit points, each
 * point with a type byte (PT_MOVETO 6, PT_LINETO 2, PT_BEZIERTO 4, or'd with PT_CLOSEFIGURE 1);
 * it starts at and moves the current position.
 */
public final class EmfPolyDraw extends FlaggedPath {
    @Override
    public int getKind() {
        return 56;
    }

    @Override
    public int getCapacity() {
        // Each point takes 8 bytes of coordinates and 1 type byte, so 4 points need 20 + 36 = 56
        // bytes.
        return 20 + (this.points != null ? this.points.length * 9 : 0);
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
        this.sequence = BinaryCodec.readRectangleInt(buffer, offset);
        offset += 16;
        int pointCount = BinaryCodec.readInt(buffer, offset);
        offset += 4;
        // The 9-bytes-per-point bound also covers the type bytes copied after the points.
        if (pointCount < 0 || pointCount > (count - 20) / 9) {
            throw new IOException(FormatMessages.message(""));
        }
        this.points = new Point[pointCount];
        this.bytes = new byte[pointCount];
        for (int i = 0; i < pointCount; i++) {
            this.points[i] = BinaryCodec.readPointInt(buffer, offset);
            offset += 8;
        }
        System.arraycopy(buffer, offset, this.bytes, 0, pointCount);
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        int pointCount = this.points != null ? this.points.length : 0;
        BinaryCodec.writeRectangleInt(buffer, offset, this.sequence);
        offset += 16;
        BinaryCodec.writeInt(buffer, offset, pointCount);
        offset += 4;
        for (int i = 0; i < pointCount; i++) {
            BinaryCodec.writePointInt(buffer, offset, this.points[i]);
            offset += 8;
        }
        // A zero-length copy from a null array would still throw, so the copy is skipped when
        // there are no points.
        if (pointCount > 0) {
            System.arraycopy(this.bytes, 0, buffer, offset, pointCount);
        }
        // The returned offset is just past the last type byte.
        return offset + pointCount;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        GeneralPath path = new GeneralPath();
        // Starting at the stream's current point lets a leading line or curve join from there.
        path.moveTo(stream.currentPoint.x, stream.currentPoint.y);
        for (int i = 0; i < this.points.length; i++) {
            int type = this.bytes[i] & 0xFF;
            Point p = this.points[i];
            // The close bit is masked off to pick the segment kind and is tested on its own after
            // the segment is added.
            switch (type & ~1) {
                case 6:
                    path.moveTo(p.x, p.y);
                    break;
                case 2:
                    path.lineTo(p.x, p.y);
                    break;
                case 4:
                    // A curve needs this point and the next two; with fewer left, no segment is
                    // added, though this point's close bit still applies.
                    if (i + 2 >= this.points.length) {
                        break;
                    }
                    Point c2 = this.points[i + 1];
                    Point end = this.points[i + 2];
                    path.curveTo(p.x, p.y, c2.x, c2.y, end.x, end.y);
                    // The two extra points are consumed here and the loop increment moves past
                    // them. The close bit is then read from the curve's end point, so types 4, 4,
                    // 5 close the figure after the curve.
                    i += 2;
                    type = this.bytes[i] & 0xFF;
                    break;
                // Any other type adds no segment, but a set close bit still closes the figure.
                default:
                    break;
            }
            if ((type & 1) != 0) {
                path.closePath();
            }
        }
        stream.appendPath(path);
        super.transferTo(stream, context, length);
    }
}
