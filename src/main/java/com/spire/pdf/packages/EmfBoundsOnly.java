package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.io.IOException;

/**
 * A metafile record that carries only a bounding rectangle (EMR_FILLPATH, EMR_STROKEANDFILLPATH,
 * EMR_RECTANGLE, EMR_EXCLUDECLIPRECT ...).
 */
public abstract class EmfBoundsOnly extends BinaryRecord2 {
    public Rectangle bounds;

    @Override
    public int getCapacity() {
        return 16;
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
        this.bounds = BinaryCodec.readRectangleInt(buffer, offset);
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        BinaryCodec.writeRectangleInt(buffer, offset, this.bounds);
        return offset + 16;
    }
}
