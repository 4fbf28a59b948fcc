/*
 * Holds the four 32-bit terms of an extent-scaling record and moves them between a byte buffer and
 * these fields in the fixed order xNum, xDenom, yNum, yDenom.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A metafile record that scales an extent by two ratios, xNum/xDenom and yNum/yDenom
 * (EMR_SCALEVIEWPORTEXTEX and EMR_SCALEWINDOWEXTEX).
 */
public abstract class EmfExtentScale extends BinaryRecord2 {
    public int xNum;
    public int xDenom;
    public int yNum;
    public int yDenom;

    @Override
    public int getCapacity() {
        // Four 4-byte integers, so the body is always 16 bytes, whatever the field values.
        return 16;
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
        // Parses the fields from the buffer at the fixed offsets 0, 4, 8 and 12; count is not
        // consulted because the layout never varies.
        this.xNum = BinaryCodec.readInt(buffer, offset);
        this.xDenom = BinaryCodec.readInt(buffer, offset + 4);
        this.yNum = BinaryCodec.readInt(buffer, offset + 8);
        this.yDenom = BinaryCodec.readInt(buffer, offset + 12);
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        // Serialises the same fields at the same offsets and returns offset + 16, the position
        // just past them.
        BinaryCodec.writeInt(buffer, offset, this.xNum);
        BinaryCodec.writeInt(buffer, offset + 4, this.xDenom);
        BinaryCodec.writeInt(buffer, offset + 8, this.yNum);
        BinaryCodec.writeInt(buffer, offset + 12, this.yDenom);
        return offset + 16;
    }
}
