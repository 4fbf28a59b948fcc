/*
 * Copies a locked rectangle of 3-byte pixels into the image's backing byte array, one row at a
 * time, and turns a packed 24-bit colour into an opaque ARGB value.
 */
package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

/**
 * Writes locked 24-bit RGB pixels (blue, green and red bytes) back into the image.
 */
public class Type137224Painter extends ImageWriterBase {
    private static final int BYTES_PER_PIXEL = 3;

    public Type137224Painter(BitmapImage image, ImageRequest request, FlagValue data) {
        super(image, request, data);
    }

    @Override
    public void applyEntry() {
        byte[] pixels = getPixelBytes();
        byte[] imageBytes = ((DataBufferByte) getDataBuffer()).getData();
        BufferedImage target = getImage();
        int imageRowSize = target.getWidth() * BYTES_PER_PIXEL;
        int rowSize = width * BYTES_PER_PIXEL;
        // The rectangle's first byte. For example, offsetX 2 and offsetY 1 in a 10-pixel-wide
        // image give 2*3 + 1*30 = 36.
        int destPos = offsetX * BYTES_PER_PIXEL + offsetY * imageRowSize;
        int srcPos = 0;
        for (int row = 0; row < height; row++) {
            System.arraycopy(pixels, srcPos, imageBytes, destPos, rowSize);
            destPos += imageRowSize;
            // Each source row has rowPadding bytes after its pixels, which are skipped; the
            // destination moves ahead by a full image row.
            srcPos += rowSize + rowPadding;
        }
    }

    @Override
    public int mapValue(int value) {
        return 0xFF000000 | value;
    }
}
