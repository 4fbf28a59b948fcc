package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.io.IOException;

/**
 * The metafile record EMR_FILLRGN (type 71): fills a region with the brush at the given index of
 * the object table.
 */
public final class EmfFillRegion extends BinaryRecord2 {
    public Rectangle bounds;
    public int brushIndex;
    public RectangleSet region;

    @Override
    public int getKind() {
        return 71;
    }

    @Override
    public int getCapacity() {
        return 24 + this.region.getRectSize();
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
        this.bounds = BinaryCodec.readRectangleInt(buffer, offset);
        this.brushIndex = BinaryCodec.readInt(buffer, offset + 20);
        this.region = new RectangleSet();
        this.region.readRects(buffer, offset + 24);
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        BinaryCodec.writeRectangleInt(buffer, offset, this.bounds);
        BinaryCodec.writeInt(buffer, offset + 16, this.region.getRectSize());
        BinaryCodec.writeInt(buffer, offset + 20, this.brushIndex);
        return this.region.writeRegion(buffer, offset + 24);
    }

    @Override
    public void reset(int[] table) {
        this.brushIndex = lookup(table, this.brushIndex);
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // the brush is selected for this record only
        stream.saveState();
        stream.loadObject(this.brushIndex);
        if (stream.isFilled()) {
            stream.fillShape(this.region.toShape());
        }
        stream.restoreState(-1);
        super.transferTo(stream, context, length);
    }
}
