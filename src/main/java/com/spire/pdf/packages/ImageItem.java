package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Record holding a sub table, two offsets, an int table and optional
 * {@link DibImage} data.
 */
public final class ImageItem extends BinaryRecord2 {
    public ColorPaint subTable;
    public int baseOffset;
    public int format;
    public int unitCount;
    public int[] values;
    /**
     * The image data.
     */
    public DibImage extra;


    /**
     * Maps the format through the given table.
     *
     * @param table The mapping table.
     */
    @Override
    public void reset(int[] table) {
        format = lookup(table, format);
    }


    @Override
    public void transferTo(EncoderStream stream, EncodingContext attr, int distance)
            throws EncodingException {
        StrokeStyle oattr = new StrokeStyle(baseOffset,
                unitCount,
                subTable,
                values,
                extra);
        stream.setPendingShape(format, oattr);
        super.transferTo(stream, attr, distance);
    }


    /**
     * Builds a new object filled with the data of the given font reference.
     *
     * @param ref    The font reference.
     * @param format The format value.
     */
    public ImageItem(FontRef ref, int format) {
        this.format = format;
        subTable = ref.paint;
        extra = null;
        baseOffset = ref.flags;
        unitCount = ref.width;
        values = ref.values;
    }


    @Override
    public int getKind() {
        return 95;
    }


    /**
     * Returns the capacity in bytes needed to write this object to an array.
     *
     * @return The capacity in bytes needed to write this object to an array.
     * @see #readBytes(byte[], int)
     * @see #writeBytes(byte[], int, int)
     */
    @Override
    public int getCapacity() {
        int imgSize = (32 +
                (subTable != null ? subTable.getCapacity() : 0) +
                ((values != null ? values.length : 0)) * 4 +
                (extra != null ? extra.getByteCount() : 0));
        return imgSize;
    }


    /**
     * Reads the object from a byte array.
     *
     * @param data   The byte array to read from.
     * @param pos    The offset to read from.
     * @param length Not used.
     * @throws EncodingException
     * @throws IOException
     */
    @Override
    public void writeBytes(byte[] data, int pos, int length) throws EncodingException, IOException {
        int objBeg = pos - 8; // the stored offsets are relative to this

        format = BinaryCodec.readInt(data, pos);
        pos += 4;

        int base = BinaryCodec.readInt(data, pos);
        pos += 4;

        int size = BinaryCodec.readInt(data, pos);
        pos += 4;

        int bmp = BinaryCodec.readInt(data, pos);
        pos += 4;

        int cmp = BinaryCodec.readInt(data, pos);
        pos += 4;

        baseOffset = BinaryCodec.readInt(data, pos);
        pos += 4;

        unitCount = BinaryCodec.readInt(data, pos);
        pos += 4;

        subTable = new ColorPaint();
        pos += subTable.readFrom(data, pos);

        int count = BinaryCodec.readInt(data, pos);
        pos += 4;
        if (count < 0 || count > (data.length - pos) / 4) {
            throw new IOException("Invalid value count: " + count);
        }
        values = new int[count];

        for (int i = 0; i < count; ) {
            values[i++] = BinaryCodec.readInt(data, pos);
            pos += 4;
        }

        if (base > 0) {
            extra = new DibImage();
            pos = objBeg + base;
            extra.readWithPalette(data, pos, size, objBeg + bmp, cmp);
        }
    }


    /**
     * Writes this object to a byte array.
     *
     * @param data The byte array to write to.
     * @param pos  The offset to write at.
     * @return The offset following the written data.
     */
    @Override
    public int readBytes(byte[] data, int pos) {
        int objBeg = pos - 8; // relative offset

        BinaryCodec.writeInt(data, pos, format);
        pos += 4;

        int base = 0;
        int size = 0;
        int bmp = 0;
        int cmp = 0;

        if (extra != null) {
            base = ((32 +
                    (subTable != null ? subTable.getCapacity() : 0) +
                    ((values != null ? values.length : 0)) * 4 +
                    8));
            size = extra.getHeaderSize();
            bmp = base + size;
            cmp = extra.getImageDataSize();
        }

        BinaryCodec.writeInt(data, pos, base);
        pos += 4;

        BinaryCodec.writeInt(data, pos, size);
        pos += 4;

        BinaryCodec.writeInt(data, pos, bmp);
        pos += 4;

        BinaryCodec.writeInt(data, pos, cmp);
        pos += 4;

        BinaryCodec.writeInt(data, pos, baseOffset);
        pos += 4;

        BinaryCodec.writeInt(data, pos, unitCount);
        pos += 4;

        pos = subTable.writeTo(data, pos);

        if (values != null) {
            BinaryCodec.writeInt(data, pos, values.length);
            pos += 4;

            for (int i = 0; i < values.length; ) {
                BinaryCodec.writeInt(data, pos, values[i++]);
                pos += 4;
            }

            if (base > 0) {
                return extra.copyTo(data, bmp);
            }
        } else {
            BinaryCodec.writeInt(data, pos, 0);
            pos += 4;
        }

        return pos;
    }


    /**
     * Default constructor.
     */
    public ImageItem() {
    }
}
