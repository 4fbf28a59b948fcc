package com.spire.pdf.packages;

import java.awt.image.DataBuffer;

@Deprecated
public class PixelPacker extends RasterRowWriter {
    public PixelPacker(BitmapImage image, EncoderSettings settings) {
        super(image, settings);
    }

    @Override
    public void packPixels(int[] pixels, byte[] output) {
        int position = 0;

        for (int row = 0; row < this.height; ++row) {
            int column;
            for (column = 0; column < this.width; ++column) {
                int pixel = pixels[row * this.width + column];
                byte red = (byte) (255 & pixel >> 16);
                byte green = (byte) (255 & pixel >> 8);
                byte blue = (byte) (255 & pixel);
                output[position++] = blue;
                output[position++] = green;
                output[position++] = red;
            }

            position += this.rowPadding;
        }

    }

    @Override
    public void readPixelsInto(byte[] output) {
        DataBuffer buffer = this.getDataBuffer();
        int offset = this.getDataOffset();
        int rowSkip = this.getRowSkip();
        int position = 0;

        for (int row = 0; row < this.height; ++row) {
            int column;
            for (column = 0; column < this.width; ++column) {
                output[position++] = (byte) buffer.getElem(offset++);
                output[position++] = (byte) buffer.getElem(offset++);
                output[position++] = (byte) buffer.getElem(offset++);
            }

            offset += rowSkip;
            position += this.rowPadding;
        }

    }
}
