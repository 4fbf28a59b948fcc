package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.io.IOException;

/**
 * The metafile record EMR_FRAMERGN (type 72): draws a border around a region with the brush at the
 * given index of the object table; the border is width wide at the sides and height high at the
 * top and bottom, inside the region.
 */
public final class EmfFrameRegion extends BinaryRecord2 {
    public Rectangle bounds;
    public int brushIndex;
    public int width;
    public int height;
    public RectangleSet region;

    @Override
    public int getKind() {
        return 72;
    }

    @Override
    public int getCapacity() {
        // The fixed part is 32 bytes: bounds 16, region data size 4, then brush index, width and
        // height at 4 each. The region data follows it.
        return 32 + this.region.getRectSize();
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
        // The region data size at offset 16 is skipped on reading. On writing, it is taken from
        // the region itself, so the two cannot disagree.
        this.bounds = BinaryCodec.readRectangleInt(buffer, offset);
        this.brushIndex = BinaryCodec.readInt(buffer, offset + 20);
        this.width = BinaryCodec.readInt(buffer, offset + 24);
        this.height = BinaryCodec.readInt(buffer, offset + 28);
        this.region = new RectangleSet();
        this.region.readRects(buffer, offset + 32);
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        BinaryCodec.writeRectangleInt(buffer, offset, this.bounds);
        BinaryCodec.writeInt(buffer, offset + 16, this.region.getRectSize());
        BinaryCodec.writeInt(buffer, offset + 20, this.brushIndex);
        BinaryCodec.writeInt(buffer, offset + 24, this.width);
        BinaryCodec.writeInt(buffer, offset + 28, this.height);
        return this.region.writeRegion(buffer, offset + 32);
    }

    @Override
    public void reset(int[] table) {
        // Only the brush index refers to the object table. Width and height are distances and stay
        // as they are.
        this.brushIndex = lookup(table, this.brushIndex);
    }

    /** The border: the region less the region shrunk by the border width and height. */
    private Area frameArea() {
        // outer and inner start as separate copies, so shrinking inner never changes outer before
        // the subtraction.
        Area outer = new Area(this.region.toShape());
        Area inner = new Area(outer);
        // A point stays in inner only if shifting it by width and height in all eight directions
        // keeps it inside the region. For a 10 by 10 square at 0,0 with width 2 and height 1,
        // inner becomes x 2..8 and y 1..9.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                if (dx != 0 || dy != 0) {
                    inner.intersect(outer.createTransformedArea(
                            AffineTransform.getTranslateInstance(dx * this.width, dy * this.height)));
                }
            }
        }
        // What is left is the border alone: 2 units wide at the sides and 1 unit high at the top
        // and bottom in that example.
        outer.subtract(inner);
        return outer;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // the brush is selected for this record only
        stream.saveState();
        stream.loadObject(this.brushIndex);
        // A brush that does not fill draws nothing, but the saved state is still restored below.
        if (stream.isFilled()) {
            stream.fillShape(frameArea());
        }
        stream.restoreState(-1);
        // The superclass step runs only after the state is restored, so it sees the brush that was
        // selected before this record.
        super.transferTo(stream, context, length);
    }
}
