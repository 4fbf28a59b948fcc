package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Area;
import java.io.IOException;

/**
 * The region data of a metafile record (RGNDATA): a header (its size 32, the type 1 for
 * rectangles, the rectangle count, the size of the rectangles and their bounds) followed by the
 * rectangles the region is the union of.
 */
public class RectangleSet {
    /** The size of the RGNDATAHEADER. */
    public static final int HEADER_SIZE = 32;
    /** RDH_RECTANGLES, the only region type. */
    public static final int TYPE_RECTANGLES = 1;

    public Rectangle bounds = new Rectangle();
    public Rectangle[] rects = new Rectangle[0];

    public RectangleSet() {
    }

    public RectangleSet(Rectangle bounds, Rectangle[] rects) {
        this.bounds = bounds;
        this.rects = rects;
    }

    /** The size in bytes of the region data: the header and the rectangles. */
    public int getRectSize() {
        return HEADER_SIZE + this.rects.length * 16;
    }

    /** Reads the region data that starts at offset. */
    public void readRects(byte[] buffer, int offset) throws IOException {
        int headerSize = BinaryCodec.readInt(buffer, offset);
        int count = BinaryCodec.readInt(buffer, offset + 8);
        this.bounds = BinaryCodec.readRectangleInt(buffer, offset + 16);
        offset += Math.max(headerSize, HEADER_SIZE);
        if (count < 0 || count > (buffer.length - offset) / 16) {
            throw new IOException(FormatMessages.message(""));
        }
        this.rects = new Rectangle[count];
        for (int i = 0; i < count; i++) {
            this.rects[i] = BinaryCodec.readRectangleInt(buffer, offset);
            offset += 16;
        }
    }

    /** Writes the region data at offset and returns the offset after it. */
    public int writeRegion(byte[] buffer, int offset) {
        BinaryCodec.writeInt(buffer, offset, HEADER_SIZE);
        BinaryCodec.writeInt(buffer, offset + 4, TYPE_RECTANGLES);
        BinaryCodec.writeInt(buffer, offset + 8, this.rects.length);
        BinaryCodec.writeInt(buffer, offset + 12, this.rects.length * 16);
        BinaryCodec.writeRectangleInt(buffer, offset + 16, this.bounds);
        offset += HEADER_SIZE;
        for (int i = 0; i < this.rects.length; i++) {
            BinaryCodec.writeRectangleInt(buffer, offset, this.rects[i]);
            offset += 16;
        }
        return offset;
    }

    /** The region as one shape, the union of its rectangles. */
    public Shape toShape() {
        Area area = new Area();
        for (int i = 0; i < this.rects.length; i++) {
            area.add(new Area(this.rects[i]));
        }
        return area;
    }
}
