/*
 * Moves pixel data between an AWT DataBuffer or packed RGB ints and a raw byte array, row by row.
 * It uses the width, height, rowPadding and buffer layout supplied by ColorConverterBase.
 * fillBuffer copies three 16-bit elements per pixel as six bytes, and packPixels writes the
 * encoded blue, green and red samples of each pixel. Both methods skip rowPadding output bytes
 * after each row.
 */
package com.spire.pdf.packages;

import java.awt.image.DataBuffer;

@Deprecated
public class RasterWriter extends ColorConverterBase {
    @Override
    public void fillBuffer(byte[] rawData) {
        DataBuffer buffer = this.getDataBuffer2();
        int elementIndex = this.getPixelOffset();
        int scanlineStride = this.getPixelStride();
        int rawDataIndex = 0;

        for(int row = 0; row < this.height; ++row) {
            for(int column = 0; column < this.width; ++column) {
                int firstElement = buffer.getElem(elementIndex++);
                int secondElement = buffer.getElem(elementIndex++);
                int thirdElement = buffer.getElem(elementIndex++);
                // Each element is split low byte first, so 0x1234 becomes 0x34 then 0x12; bits
                // above the sixteenth are dropped.
                rawData[rawDataIndex++] = (byte)(firstElement & 255);
                rawData[rawDataIndex++] = (byte)(firstElement >> 8 & 255);
                rawData[rawDataIndex++] = (byte)(secondElement & 255);
                rawData[rawDataIndex++] = (byte)(secondElement >> 8 & 255);
                rawData[rawDataIndex++] = (byte)(thirdElement & 255);
                rawData[rawDataIndex++] = (byte)(thirdElement >> 8 & 255);
            }

            // After each row, the pixel stride value is added on top of the 3 * width elements
            // already read for that row.
            elementIndex += scanlineStride;
            rawDataIndex += this.rowPadding;
        }

    }

    @Override
    public void packPixels(int[] rgbSource, byte[] rgbaOut) {
        int rawDataIndex = 0;

        for(int row = 0; row < this.height; ++row) {
            for(int column = 0; column < this.width; ++column) {
                // rgbSource is dense, with width entries per row, so it must hold width * height
                // values.
                int pixelValue = rgbSource[row * this.width + column];
                int r = pixelValue >> 16 & 255;
                int g = pixelValue >> 8 & 255;
                int b = pixelValue & 255;
                byte[] encoded;
                // Samples go out blue first, then green, then red. encodeSample may return any
                // number of bytes, and each one is copied in turn.
                byte[] samples = encoded = this.encodeSample((byte)b);
                int sampleCount = encoded.length;

                int sampleIndex;
                byte component;
                for(sampleIndex = 0; sampleIndex < sampleCount; ++sampleIndex) {
                    component = samples[sampleIndex];
                    rgbaOut[rawDataIndex++] = component;
                }

                samples = encoded = this.encodeSample((byte)g);
                sampleCount = encoded.length;

                for(sampleIndex = 0; sampleIndex < sampleCount; ++sampleIndex) {
                    component = samples[sampleIndex];
                    rgbaOut[rawDataIndex++] = component;
                }

                samples = encoded = this.encodeSample((byte)r);
                sampleCount = encoded.length;

                for(sampleIndex = 0; sampleIndex < sampleCount; ++sampleIndex) {
                    component = samples[sampleIndex];
                    rgbaOut[rawDataIndex++] = component;
                }
            }

            rawDataIndex += this.rowPadding;
        }

    }

    public RasterWriter(BitmapImage bitmap, ImageRequest options) {
        super(bitmap, options);
    }
}
