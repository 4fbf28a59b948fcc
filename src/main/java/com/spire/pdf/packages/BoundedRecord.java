/*
 * Serializes a rectangle and a RectangleSet in one flat layout: 16 bytes of rectangle at the
 * offset, a 4-byte int with the set's rect size, then the set's region bytes. readBytes fills a
 * buffer from the fields, and writeBytes rebuilds the fields from a buffer at the same offsets.
 */
package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.io.IOException;

public abstract class BoundedRecord extends BinaryRecord2 {
    public Rectangle bounds;
    public RectangleSet body;

    @Override // com.spire.pdf.packages.BinaryRecord2
    public int getCapacity() {
        // For a set whose getRectSize is 40, the capacity is 16 + 4 + 40 = 60 bytes.
        return 16 + 4 + this.body.getRectSize();
    }

    @Override // com.spire.pdf.packages.BinaryRecord2
    public int readBytes(byte[] buffer, int offset) {
        int i = offset + 16;
        BinaryCodec.writeRectangleInt(buffer, offset, this.bounds);
        BinaryCodec.writeInt(buffer, i, this.body.getRectSize());
        return this.body.writeRegion(buffer, i + 4);
    }

    @Override // com.spire.pdf.packages.BinaryRecord2
    public void writeBytes(byte[] buffer, int offset, int length) throws ParseException4, IOException {
        int i = offset + 16;
        Rectangle readRectangleInt = BinaryCodec.readRectangleInt(buffer, offset);
        this.bounds = readRectangleInt;
        int i2 = i + 4;
        this.body = new RectangleSet();
        this.body.readRects(buffer, i2);
    }
}
