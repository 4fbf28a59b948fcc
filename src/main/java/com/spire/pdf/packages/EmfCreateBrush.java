package com.spire.pdf.packages;

import java.awt.Color;
import java.io.IOException;

/**
 * The metafile record EMR_CREATEBRUSHINDIRECT (type 39): puts a brush, made from a LOGBRUSH32
 * (style, colour, hatch), into the object table at the given index.
 */
public final class EmfCreateBrush extends BinaryRecord2 {
    public static final int BS_SOLID = 0;
    public static final int BS_NULL = 1;
    public static final int BS_HATCHED = 2;

    public int index;
    public int style;
    public Color color;
    public int hatch;

    @Override
    public int getKind() {
        return 39;
    }

    @Override
    public int getCapacity() {
        return 16;
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
        this.index = BinaryCodec.readInt(buffer, offset);
        this.style = BinaryCodec.readInt(buffer, offset + 4);
        this.color = BinaryCodec.readColor(buffer, offset + 8);
        this.hatch = BinaryCodec.readInt(buffer, offset + 12);
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        BinaryCodec.writeInt(buffer, offset, this.index);
        BinaryCodec.writeInt(buffer, offset + 4, this.style);
        BinaryCodec.writeColor(buffer, offset + 8, this.color);
        BinaryCodec.writeInt(buffer, offset + 12, this.hatch);
        return offset + 16;
    }

    @Override
    public void reset(int[] table) {
        this.index = lookup(table, this.index);
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // the null brush is a colour item without colour; a hatched brush fills with its hatch colour
        stream.setPendingShape(this.index, new ColorItem(this.style == BS_NULL ? null : this.color));
        super.transferTo(stream, context, length);
    }
}
