package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.io.IOException;

/**
 * A metafile record whose body is a rectangle of four 16-bit words, written as the bottom, right,
 * top and left edges (the Rectangle and Ellipse records).
 */
public abstract class ShapeBase extends AbstractDecoder {
    public Rectangle bounds;

    public ShapeBase() {
    }

    public ShapeBase(Rectangle bounds) {
        this.bounds = bounds;
    }

    @Override
    public int getCapacity() {
        return 8;
    }

    @Override
    public void writeBytes(byte[] data, int offset, int count) throws ParseException4, IOException {
        int bottom = BinaryCodec.readShort(data, offset);
        int right = BinaryCodec.readShort(data, offset + 2);
        int top = BinaryCodec.readShort(data, offset + 4);
        int left = BinaryCodec.readShort(data, offset + 6);
        this.bounds = new Rectangle(left, top, right - left, bottom - top);
    }

    @Override
    public int readBytes(byte[] data, int offset) {
        BinaryCodec.writeShort(data, offset, (short) (bounds.y + bounds.height));
        BinaryCodec.writeShort(data, offset + 2, (short) (bounds.x + bounds.width));
        BinaryCodec.writeShort(data, offset + 4, (short) bounds.y);
        BinaryCodec.writeShort(data, offset + 6, (short) bounds.x);
        return offset + 8;
    }
}
