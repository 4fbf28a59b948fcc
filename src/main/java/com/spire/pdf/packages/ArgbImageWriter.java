/*
 * Copies a rectangle of 4-byte pixels from the getPixelBytes array into the image's DataBufferByte
 * array, moving each pixel's last byte to the front.
 */
package com.spire.pdf.packages;

import java.awt.image.DataBufferByte;

public class ArgbImageWriter extends AbstractRecordWriter {

    public ArgbImageWriter(BitmapImage image, ImageRequest scope, FlagValue options) {
        super(image, scope, options);
    }

    @Override
    public ValueWriter createOutput() {
        // Output goes through applyEntry; createOutput always throws.
        throw new ImageFormatException(CommonAttributes.decryptText(""));
    }
    @Override
    public void applyEntry() {
        byte[] dst = getPixelBytes();
        byte[] src = ((DataBufferByte) getDataBuffer()).getData();
        if ((offsetX == 0) && (offsetY == 0) &&
                (width == getImage().getWidth()) &&
                (height == getImage().getHeight())) {
            copyPixels(dst, src, 0, 0, width * height);
        } else {
            int dstStride = getImage().getWidth() * 4;
            int srcStride = width * 4;
            // For an image 100 pixels wide, offsetX=10 and offsetY=2 give a target stride of 400
            // and a start of 10*4+2*400=840 bytes.
            int dstOffset = offsetX * 4 + offsetY * dstStride;
            int srcOffset = 0;
            for (int row = 0; row < height; row++) {
                copyPixels(dst, src, srcOffset, dstOffset, width);
                dstOffset += dstStride;
                // Source rows are width*4 bytes plus rowPadding apart, while target rows step by
                // the full image stride.
                srcOffset += srcStride + rowPadding;
            }
        }
    }

    // Moves the fourth byte of each 4-byte pixel to the front.
    private void copyPixels(byte[] src, byte[] dst, int srcOffset, int dstOffset, int pixels) {
        for (int i = 0; i < pixels; i++) {
            dst[dstOffset++] = src[srcOffset + 3];
            dst[dstOffset++] = src[srcOffset++];
            dst[dstOffset++] = src[srcOffset++];
            dst[dstOffset++] = src[srcOffset++];
            // Skips the fourth byte, already written first, so [b0,b1,b2,b3] becomes
            // [b3,b0,b1,b2].
            srcOffset++;
        }
    }
}
