/*
 * Reads, writes and draws the 24-byte body of a rounded-rectangle record. writeBytes fills the
 * bounds and the corner size from the buffer, and readBytes stores them back at the same offsets.
 * transferTo turns both into one Java2D round rectangle, then adds it to the open path or paints
 * it with the current brush and pen.
 */
package com.spire.pdf.packages;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.geom.RoundRectangle2D;
import java.io.IOException;

/**
 * The metafile record EMR_ROUNDRECT (type 44): a rectangle with rounded corners, filled with the
 * brush and outlined with the pen.
 */
public final class EmfRoundRect extends BinaryRecord2 {
    public Rectangle bounds;
    /** The width and height of the ellipse that rounds the corners. */
    public Dimension corner;

    @Override
    public int getKind() {
        return 44;
    }

    @Override
    public int getCapacity() {
        // 16 bytes of bounds plus 8 bytes of corner size; writeBytes and readBytes use these same
        // offsets.
        return 24;
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
        this.bounds = BinaryCodec.readRectangleInt(buffer, offset);
        this.corner = BinaryCodec.readDimensionInt(buffer, offset + 16);
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        BinaryCodec.writeRectangleInt(buffer, offset, this.bounds);
        BinaryCodec.writeDimensionInt(buffer, offset + 16, this.corner);
        // Returns the position just past the body, so a body written at offset 8 ends at 32.
        return offset + 24;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // RoundRectangle2D takes the full width and height of the corner arc, which is what corner
        // holds.
        RoundRectangle2D.Float shape = new RoundRectangle2D.Float(this.bounds.x, this.bounds.y,
                this.bounds.width, this.bounds.height, this.corner.width, this.corner.height);
        // While a path is open, the shape only joins that path, and nothing is painted.
        if (stream.inPath) {
            stream.appendShape(shape);
        } else {
            // The fill comes before the stroke, so the outline lies on top of the filled area.
            if (stream.isFilled()) {
                stream.fillShape(shape);
            }
            if (stream.isStroked()) {
                stream.strokeShape(shape);
            }
        }
        super.transferTo(stream, context, length);
    }
}
