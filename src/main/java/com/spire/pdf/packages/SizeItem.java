package com.spire.pdf.packages;

import java.awt.Dimension;
import java.io.IOException;

/**
 * The metafile record that sets the viewport extent (EMR_SETVIEWPORTEXTEX, type 11): the size,
 * in device units, the window maps to.
 */
public final class SizeItem extends BinaryRecord2
{
    public Dimension size = new Dimension();

    public SizeItem() {
    }

    public SizeItem(int width, int height) {
        this.size = new Dimension(width, height);
    }

    @Override
    public int getKind() {
        return 11;
    }

    @Override
    public int getCapacity() {
        // Two 4-byte ints: width, then height.
        return 8;
    }

    @Override
    public int readBytes(final byte[] data, int offset) {
        BinaryCodec.writeDimensionInt(data, offset, this.size);
        return offset + 8;
    }

    @Override
    public void writeBytes(final byte[] bytes, final int offset, final int size) throws ParseException4, IOException {
        this.size = BinaryCodec.readDimensionInt(bytes, offset);
    }
}
