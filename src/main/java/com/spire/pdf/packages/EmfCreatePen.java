package com.spire.pdf.packages;

import java.awt.Color;
import java.io.IOException;

/**
 * The metafile record EMR_CREATEPEN (type 38): puts a cosmetic or geometric pen, made from a
 * LOGPEN (style, width, colour), into the object table at the given index.
 */
public final class EmfCreatePen extends BinaryRecord2 {
    public int index;
    public int style;
    /** The pen width; of the LOGPEN's POINT only x is used. */
    public int width;
    /**
     * widthY is kept so the record can be written back; transferTo ignores it.
     */
    public int widthY;
    public Color color;

    @Override
    public int getKind() {
        return 38;
    }

    @Override
    public int getCapacity() {
        return 20;
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
        // The layout is index, style, width, widthY and colour: five 4-byte fields, 20 bytes in
        // all.
        this.index = BinaryCodec.readInt(buffer, offset);
        this.style = BinaryCodec.readInt(buffer, offset + 4);
        this.width = BinaryCodec.readInt(buffer, offset + 8);
        this.widthY = BinaryCodec.readInt(buffer, offset + 12);
        this.color = BinaryCodec.readColor(buffer, offset + 16);
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        BinaryCodec.writeInt(buffer, offset, this.index);
        BinaryCodec.writeInt(buffer, offset + 4, this.style);
        BinaryCodec.writeInt(buffer, offset + 8, this.width);
        BinaryCodec.writeInt(buffer, offset + 12, this.widthY);
        BinaryCodec.writeColor(buffer, offset + 16, this.color);
        return offset + 20;
    }

    @Override
    public void reset(int[] table) {
        // The object-table index is replaced by what lookup gives for it in table.
        this.index = lookup(table, this.index);
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // The stroke is built from the style and width alone; the colour travels beside it in
        // StrokeStyle.
        stream.setPendingShape(this.index, new StrokeStyle(StrokeStyle.createStroke(this.style, this.width), this.color));
        super.transferTo(stream, context, length);
    }
}
