/*
 * Copies the byte data behind a buffered image into a caller's array, 4 bytes per pixel, either as
 * a whole or as the sub-rectangle set by originX, originY, width and height. Creating a value
 * writer is not supported and throws ImagingException.
 */
package com.spire.pdf.packages;

import java.awt.image.DataBufferByte;

public class PixelBuffer2 extends LittleEndianIntWriter {
    public PixelBuffer2(BitmapImage rasterImage, ImageRequest pixelFormatInfo) {
        super(rasterImage, pixelFormatInfo);
    }

    @Override
    public ValueWriter createWriter() {
        throw new ImagingException(KeyDecoder.decodeText(""));
    }

    @Override
    public void copyDataTo(byte[] bArr) {
        byte[] data = ((DataBufferByte) getDataBuffer2()).getData();
        // When the region covers the whole image, a single bulk copy replaces the row loop.
        if (this.originX == 0 && this.originY == 0 && this.width == getBufferedImage().getWidth() && this.height == getBufferedImage().getHeight()) {
            System.arraycopy(data, 0, bArr, 0, data.length);
            return;
        }
        // copy the region row by row, 4 bytes per pixel
        int width = getBufferedImage().getWidth() * 4;
        int i = this.width * 4;
        // For an image 10 pixels wide with origin (2, 3), the row stride is 40 and the start is 8
        // + 120 = 128. Each destination row then advances by width * 4 plus rowPadding.
        int i2 = (this.originX * 4) + (this.originY * width);
        int i3 = 0;
        for (int i4 = 0; i4 < this.height; i4++) {
            System.arraycopy(data, i2, bArr, i3, i);
            i2 += width;
            i3 += this.rowPadding + i;
        }
    }
}
