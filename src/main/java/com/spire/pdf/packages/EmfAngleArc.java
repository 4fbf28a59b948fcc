/*
 * Reads and writes the 20-byte body of an angle-arc record: a centre point as two ints, an int
 * radius, and the start and sweep angles kept as float bit patterns. writeBytes fills the fields
 * from a buffer, and readBytes writes them back. transferTo joins the stream's current point to
 * the arc and hands the resulting path to the stream before the base handling runs.
 */
package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.io.IOException;

/**
 * The metafile record EMR_ANGLEARC (type 41): a line from the current position to the start of
 * an arc of a circle, then the arc; its end becomes the current position.
 */
public final class EmfAngleArc extends BinaryRecord2 {
    public Point center;
    public int radius;
    public float startAngle;
    public float sweepAngle;

    @Override
    public int getKind() {
        return 41;
    }

    @Override
    public int getCapacity() {
        // The centre takes 8 bytes and the radius, start angle and sweep angle take 4 each, so the
        // body is 20 bytes.
        return 20;
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
        this.center = BinaryCodec.readPointInt(buffer, offset);
        this.radius = BinaryCodec.readInt(buffer, offset + 8);
        // The angle's bits are stored in an int slot, so intBitsToFloat reinterprets them rather
        // than converting the number.
        this.startAngle = Float.intBitsToFloat(BinaryCodec.readInt(buffer, offset + 12));
        this.sweepAngle = Float.intBitsToFloat(BinaryCodec.readInt(buffer, offset + 16));
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        BinaryCodec.writePointInt(buffer, offset, this.center);
        BinaryCodec.writeInt(buffer, offset + 8, this.radius);
        BinaryCodec.writeInt(buffer, offset + 12, Float.floatToIntBits(this.startAngle));
        BinaryCodec.writeInt(buffer, offset + 16, Float.floatToIntBits(this.sweepAngle));
        return offset + 20;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // The arc's frame is the circle's bounding square. For centre (100,50) and radius 10 it is
        // x 90, y 40, side 20. OPEN adds no chord back to the start.
        Arc2D.Float arc = new Arc2D.Float(this.center.x - this.radius, this.center.y - this.radius,
                2 * this.radius, 2 * this.radius, this.startAngle, this.sweepAngle, Arc2D.OPEN);
        GeneralPath path = new GeneralPath();
        path.moveTo(stream.currentPoint.x, stream.currentPoint.y);
        // Passing true for connect draws a straight segment from the moveTo point to the arc's
        // start, which gives the leading line.
        path.append(arc, true);
        stream.appendPath(path);
        super.transferTo(stream, context, length);
    }
}
