package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.io.IOException;

/**
 * A metafile record of function 0x061D (PatBlt): it paints a rectangle of the page with the brush
 * under a raster operation. Its body is the raster operation (32 bits) and the rectangle's height,
 * width, top and left in 16-bit words.
 */
public final class RecordDibStretchBlt extends AbstractDecoder {
    public int rasterOperation;
    public Rectangle bounds;

    public RecordDibStretchBlt() {
    }

    public RecordDibStretchBlt(int rasterOperation, Rectangle bounds) {
        this.rasterOperation = rasterOperation;
        this.bounds = bounds;
    }

    @Override
    public int getLength() {
        // 1565 is function 0x061D in decimal, not a length.
        return 1565;
    }

    @Override
    public int getCapacity() {
        // 4 bytes of raster operation, then four 16-bit words.
        return 12;
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int length) throws ParseException4, IOException {
        rasterOperation = BinaryCodec.readInt(buffer, offset);
        // After the operation the words run height, width, y, x, so x is read from the last word.
        bounds = new Rectangle(BinaryCodec.readShort(buffer, offset + 10), BinaryCodec.readShort(buffer, offset + 8),
                BinaryCodec.readShort(buffer, offset + 6), BinaryCodec.readShort(buffer, offset + 4));
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        BinaryCodec.writeInt(buffer, offset, rasterOperation);
        // Each field is narrowed to 16 bits; values outside -32768 to 32767 wrap.
        BinaryCodec.writeShort(buffer, offset + 4, (short) bounds.height);
        BinaryCodec.writeShort(buffer, offset + 6, (short) bounds.width);
        BinaryCodec.writeShort(buffer, offset + 8, (short) bounds.y);
        BinaryCodec.writeShort(buffer, offset + 10, (short) bounds.x);
        return offset + 12;
    }

    @Override
    public void transferTo(EncoderStream canvas, EncodingContext image, int index) throws ParseException4 {
        // There is no bitmap and no source rectangle, so the operation combines only the brush and
        // the page.
        canvas.drawRasterOp(rasterOperation, null, bounds, null);
        super.transferTo(canvas, image, index);
    }
}
