package com.spire.pdf.packages;

import java.awt.image.DataBufferByte;

public class PixelBuffer2 extends LittleEndianIntWriter {
    public PixelBuffer2(BitmapImage rasterImage, PixelFormatInfo pixelFormatInfo) {
        super(rasterImage, pixelFormatInfo);
    }

    @Override
    public ValueWriter createWriter() {
        throw new ImagingException(KeyDecoder.decodeText(""));
    }

    @Override
    public void copyDataTo(byte[] bArr) {
        byte[] data = ((DataBufferByte) getDataBuffer()).getData();
        if (this.offsetX == 0 && this.offsetY == 0 && this.regionWidth == getImage().getWidth() && this.regionHeight == getImage().getHeight()) {
            System.arraycopy(data, 0, bArr, 0, data.length);
            return;
        }
        // copy the region row by row, 4 bytes per pixel
        int width = getImage().getWidth() * 4;
        int i = this.regionWidth * 4;
        int i2 = (this.offsetX * 4) + (this.offsetY * width);
        int i3 = 0;
        for (int i4 = 0; i4 < this.regionHeight; i4++) {
            System.arraycopy(data, i2, bArr, i3, i);
            i2 += width;
            i3 += this.rowPadding + i;
        }
    }
}
