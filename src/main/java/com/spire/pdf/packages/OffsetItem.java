package com.spire.pdf.packages;

import java.awt.Point;
import java.io.IOException;

/**
 * The metafile record that sets the viewport origin (EMR_SETVIEWPORTORGEX, type 12), in device
 * units.
 */
public final class OffsetItem extends BinaryRecord2
{
    public Point position = new Point();

    public OffsetItem() {
    }

    /** The record that maps the viewport origin to the device point. */
    public OffsetItem(int x, int y) {
        this.position = new Point(x, y);
    }

    @Override
    public int getKind() {
        return 12;
    }

    @Override
    public int getCapacity() {
        // Two 4-byte coordinates.
        return 8;
    }

    @Override
    public int readBytes(final byte[] data, int offset) {
        // Puts the position into data at offset and returns the offset just past its 8 bytes.
        BinaryCodec.writePointInt(data, offset, this.position);
        return offset + 8;
    }

    @Override
    public void writeBytes(final byte[] bytes, final int offset, final int size) throws ParseException4, IOException {
        // The size is not used; the point is always read at offset.
        this.position = BinaryCodec.readPointInt(bytes, offset);
    }
}
