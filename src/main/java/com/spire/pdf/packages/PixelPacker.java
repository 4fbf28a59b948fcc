/*
 * Turns image pixels into rows of three bytes per pixel followed by rowPadding bytes; packPixels
 * reads packed ints and writes blue, green, red, while fillBuffer copies three consecutive
 * DataBuffer elements per pixel in their stored order.
 */
package com.spire.pdf.packages;

import java.awt.image.DataBuffer;

@Deprecated
public class PixelPacker extends ColorConverterBase {
    public PixelPacker(BitmapImage image, ImageRequest settings) {
        super(image, settings);
    }

    @Override
    public void packPixels(int[] pixels, byte[] output) {
        int position = 0;

        for (int row = 0; row < this.height; ++row) {
            int column;
            for (column = 0; column < this.width; ++column) {
                int pixel = pixels[row * this.width + column];
                // For pixel 0x00123456 this gives red 0x12, green 0x34 and blue 0x56, written as
                // 0x56 0x34 0x12; the top byte is dropped.
                byte red = (byte) (255 & pixel >> 16);
                byte green = (byte) (255 & pixel >> 8);
                byte blue = (byte) (255 & pixel);
                output[position++] = blue;
                output[position++] = green;
                output[position++] = red;
            }

            // Padding bytes are skipped, not written, so they keep whatever the output array
            // already held.
            position += this.rowPadding;
        }

    }

    @Override
    public void fillBuffer(byte[] output) {
        DataBuffer buffer = this.getDataBuffer2();
        int offset = this.getPixelOffset();
        int rowSkip = this.getPixelStride();
        int position = 0;

        for (int row = 0; row < this.height; ++row) {
            int column;
            for (column = 0; column < this.width; ++column) {
                output[position++] = (byte) buffer.getElem(offset++);
                output[position++] = (byte) buffer.getElem(offset++);
                output[position++] = (byte) buffer.getElem(offset++);
            }

            // Besides three elements per pixel, the source offset also skips rowSkip elements at
            // each row end.
            offset += rowSkip;
            position += this.rowPadding;
        }

    }
}
