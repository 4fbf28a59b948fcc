package com.spire.pdf.packages;

import java.awt.image.DataBuffer;

/**
 * Writes locked 32-bit pixels (four bytes, low byte first) back into an image whose pixels are
 * stored as one int each.
 */
public class ImageRasterPainter extends ImageWriterBase {

    public ImageRasterPainter(BitmapImage image, ImageRequest request, FlagValue data) {
        super(image, request, data);
    }

    @Override
    public void applyEntry() {
        DataBuffer target = getDataBuffer();
        byte[] pixels = getPixelBytes();
        int offset = getPixelOffset();
        int stride = getPixelStride();
        int pos = 0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Bytes are assembled low byte first: 0x11, 0x22, 0x33, 0x44 become 0x44332211.
                int value = (pixels[pos] & 0xFF) | (pixels[pos + 1] & 0xFF) << 8
                        | (pixels[pos + 2] & 0xFF) << 16 | (pixels[pos + 3] & 0xFF) << 24;
                target.setElem(offset++, value);
                pos += 4;
            }
            // The source skips its row padding; the target skips stride more elements beyond the
            // width already written.
            pos += rowPadding;
            offset += stride;
        }
    }
}
