package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The record that ends a metafile (EMR_EOF, type 14): an optional palette and, last, the size of
 * the record itself, so that a reader can walk the records backwards.
 */
public final class EndOfPage extends BinaryRecord2
{
    /** The palette entries, each one four bytes (red, green, blue, flags) held in an int. */
    public int[] palette = new int[0];

    @Override
    public int getKind() {
        return 14;
    }

    @Override
    public int getCapacity() {
        // count, offset of the palette, the palette and the closing record size
        return 12 + 4 * this.palette.length;
    }

    @Override
    public int readBytes(final byte[] data, int offset) {
        // Writes the body and returns the offset just past the closing size field.
        BinaryCodec.writeInt(data, offset, this.palette.length);
        // the palette follows the type, size, count and offset fields
        BinaryCodec.writeInt(data, offset + 4, this.palette.length == 0 ? 0 : 16);
        offset += 8;
        for (int i = 0; i < this.palette.length; ++i) {
            BinaryCodec.writeInt(data, offset, this.palette[i]);
            offset += 4;
        }
        BinaryCodec.writeInt(data, offset, this.getPosition());
        return offset + 4;
    }

    @Override
    public void writeBytes(final byte[] bytes, final int offset, final int size) throws ParseException4, IOException {
        final int count = BinaryCodec.readInt(bytes, offset);
        final int paletteOffset = BinaryCodec.readInt(bytes, offset + 4);
        // the palette offset counts from the start of the record, eight bytes before the body
        final int start = offset - 8 + paletteOffset;
        // A non-empty palette must start past the header fields and end 4 bytes before the body
        // does. With offset 16 and 2 entries, size 20 fits and size 16 is rejected. 4L keeps a
        // huge count from overflowing int.
        if (count < 0 || (count > 0 && (paletteOffset < 16 || start + 4L * count > offset + size - 4))) {
            throw new IOException("Bad end of file record.");
        }
        this.palette = new int[count];
        for (int i = 0; i < count; ++i) {
            this.palette[i] = BinaryCodec.readInt(bytes, start + 4 * i);
        }
    }
}
