package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metafile record EMR_RESIZEPALETTE (type 51): changes the number of entries of a logical
 * palette. Colours are drawn as RGB, so it has no effect on the picture.
 */
public final class EmfResizePalette extends BinaryRecord2 {
    public int index;
    public int entryCount;

    @Override
    public int getKind() {
        return 51;
    }

    @Override
    public int getCapacity() {
        // The record holds two 4-byte values: the palette index and the new entry count.
        return 8;
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
        this.index = BinaryCodec.readInt(buffer, offset);
        this.entryCount = BinaryCodec.readInt(buffer, offset + 4);
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        BinaryCodec.writeInt(buffer, offset, this.index);
        BinaryCodec.writeInt(buffer, offset + 4, this.entryCount);
        return offset + 8;
    }

    @Override
    public void reset(int[] table) {
        // Only the palette index refers to the object table. The entry count is a size and stays
        // as it is.
        this.index = lookup(table, this.index);
    }
}
