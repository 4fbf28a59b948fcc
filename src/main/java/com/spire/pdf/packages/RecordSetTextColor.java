package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * A metafile record of function 0x01F9 (CreatePatternBrush): it creates a brush that tiles a
 * device-dependent bitmap. Its body is the bitmap's 14-byte Bitmap16 header (type, width, height,
 * bytes per row, planes, bits per pixel and an unused bits pointer), 18 reserved bytes, then the
 * bitmap's rows.
 */
public final class RecordSetTextColor extends AbstractDecoder {
    private static final int HEADER_SIZE = 14;
    private static final int RESERVED_SIZE = 18;

    public BufferedImage image;
    private byte[] body = new byte[0];

    public RecordSetTextColor() {
    }

    @Override
    public int getLength() {
        // 505 is 0x01F9, the function number this record is identified by.
        return 505;
    }

    @Override
    public int getCapacity() {
        // Zero until writeBytes has run, since body starts empty.
        return body.length;
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int length) throws ParseException4, IOException {
        // One past the body; for example, offset 6 and length 96 give 102.
        int end = offset + length;
        // body is replaced before the bitmap is read, so if the read throws, body holds the new
        // bytes and image still holds the old one.
        body = new byte[length];
        System.arraycopy(buffer, offset, body, 0, length);
        // With 32 bytes or fewer there are no rows after the header and reserved bytes, so image
        // is null; otherwise the rows run from offset + 32 to end.
        image = length > HEADER_SIZE + RESERVED_SIZE
                ? Bitmap16Reader.read(buffer, offset, offset + HEADER_SIZE + RESERVED_SIZE, end)
                : null;
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        // buffer needs getCapacity() free bytes at offset; the result is the offset just past
        // them.
        System.arraycopy(body, 0, buffer, offset, body.length);
        return offset + body.length;
    }

    /** Puts the brush, which paints with the tiled bitmap, in the first free slot of the object table. */
    @Override
    public void transferTo(EncoderStream canvas, EncodingContext context, int index) throws ParseException4 {
        // image is null here when no rows were read.
        canvas.addPendingEntry(new EmfPatternBrush(image));
        super.transferTo(canvas, context, index);
    }
}
