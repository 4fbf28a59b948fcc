package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * A metafile record of function 0x0142 (DibCreatePatternBrush): it creates a brush that tiles a
 * bitmap. Its body is the brush style (16 bits: 6, BS_DIBPATTERNPT, for a device-independent
 * bitmap; 3, BS_PATTERN, for a device-dependent Bitmap16), the color usage (16 bits) and the
 * bitmap.
 */
public final class ImageRefCommand extends AbstractDecoder {
    private static final int BS_PATTERN = 3;
    private static final int BS_DIBPATTERNPT = 6;

    public int style;
    public int colorUsage;
    /** The device-independent bitmap, or null for a BS_PATTERN brush. */
    public DibImage dib;
    public BufferedImage image;
    private byte[] bitmap = new byte[0];

    public ImageRefCommand() {
    }

    /** The record of a brush tiling the image's device-independent bitmap (BS_DIBPATTERNPT, RGB colours). */
    public ImageRefCommand(ImageObject2 image) {
        this.style = BS_DIBPATTERNPT;
        this.colorUsage = 0;
        this.dib = image.image;
        this.image = image.image.image;
    }

    @Override
    public int getLength() {
        // The record's function number: 322 is 0x0142, the value the class comment gives.
        return 322;
    }

    @Override
    public int getCapacity() {
        // Four bytes for the style and colour usage words, then the bitmap. A 1000-byte bitmap
        // gives 1004.
        return 4 + (dib != null ? dib.getDataLength() : bitmap.length);
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int length) throws ParseException4, IOException {
        // Taken before offset moves past the two words, so a record body of n bytes leaves a
        // bitmap of n - 4 bytes.
        int end = offset + length;
        style = BinaryCodec.readUnsignedShort(buffer, offset);
        colorUsage = BinaryCodec.readUnsignedShort(buffer, offset + 2);
        offset += 4;
        // A BS_PATTERN body is kept as raw bytes so readBytes can write it back unchanged.
        if (style == BS_PATTERN) {
            // A null dib is what makes getCapacity and readBytes use the raw bytes.
            dib = null;
            bitmap = new byte[end - offset];
            System.arraycopy(buffer, offset, bitmap, 0, bitmap.length);
            image = Bitmap16Reader.read(buffer, offset, end);
            return;
        }
        // Every style other than BS_PATTERN is read as a device-independent bitmap.
        dib = new DibImage();
        dib.loadDib(buffer, offset, end - offset, false);
        image = dib.image;
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        BinaryCodec.writeShort(buffer, offset, (short) style);
        BinaryCodec.writeShort(buffer, offset + 2, (short) colorUsage);
        offset += 4;
        if (dib != null) {
            // The offset after the bitmap, as in the raw-bytes branch.
            return dib.copyInto(buffer, offset);
        }
        System.arraycopy(bitmap, 0, buffer, offset, bitmap.length);
        return offset + bitmap.length;
    }

    /** Puts the brush, which paints with the tiled bitmap, in the first free slot of the object table. */
    @Override
    public void transferTo(EncoderStream canvas, EncodingContext context, int index) throws ParseException4 {
        // The brush paints with image, which writeBytes or the constructor set.
        canvas.addPendingEntry(new EmfPatternBrush(image));
        super.transferTo(canvas, context, index);
    }
}
