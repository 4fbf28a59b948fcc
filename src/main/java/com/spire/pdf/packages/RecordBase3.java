package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A metafile record whose body is one 16-bit little-endian word: the index, in the object table,
 * of the object the record selects.
 */
public abstract class RecordBase3 extends AbstractDecoder {
    public int index;

    public RecordBase3() {
        super();
    }

    public RecordBase3(int index) {
        super();
        this.index = index;
    }

    @Override
    public void writeBytes(byte[] data, int offset, int count) throws ParseException4, IOException {
        // The mask gives 0 to 65535, so a word above 32767 does not become a negative index.
        this.index = BinaryCodec.readShort(data, offset) & 0xFFFF;
    }

    @Override
    public int readBytes(byte[] data, int offset) {
        // Only the low 16 bits are written; an index above 65535 wraps.
        BinaryCodec.writeShort(data, offset, (short) this.index);
        return offset + 2;
    }

    @Override
    public int getCapacity() {
        return 2;
    }
}
