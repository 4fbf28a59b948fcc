/*
 * Converts pixels between Java ARGB ints and a byte layout, using the width, height and rowPadding
 * inherited from ColorConverterBase. packPixels writes blue, green and red as encodeSample
 * outputs, followed by two bytes derived from alpha. fillBuffer copies four DataBuffer elements
 * per pixel into eight bytes. Both methods skip rowPadding destination bytes after each row, so
 * that gap is left untouched.
 */
package com.spire.pdf.packages;

import java.awt.image.DataBuffer;

@Deprecated
public class ArgbRasterConverter
        extends ColorConverterBase
{
    @Override
    public void packPixels (int[] input, byte[] dstBits)
    {
        int dstOffset = 0;
        for (int y = 0, i = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++, i ++) {
                // Input pixels hold alpha in bits 24–31, red in bits 16–23, green in bits 8–15 and
                // blue in bits 0–7. They are read row by row with no gap between rows.
                int p = input[i];
                int alpha =   ((p >> 24) & 0xff);
                int blue =   p  & 0xff;
                int green =  ((p >> 8) & 0xff);
                int red =  ((p >> 16) & 0xff);


                byte redByte = (byte)(red&0xff);
                byte greenByte = (byte)(green&0xff);
                byte blueByte = (byte)(blue&0xff);


                for (byte b : super.encodeSample(blueByte)) {

                    dstBits[dstOffset++] = b;
                }

                for (byte b : super.encodeSample(greenByte)) {

                    dstBits[dstOffset++] = b;
                }

                for (byte b : super.encodeSample(redByte)) {

                    dstBits[dstOffset++] = b;
                }

                // Example for alpha 255: 255 << 5 is 8160, so the first byte is 8160 % 255 = 0 and
                // the second is 8160 / 255 = 32.
                int newAlpha = (alpha << 5) % 255;
                int oldAlpha = ((alpha << 5)/255);
                dstBits[dstOffset++] = (byte) newAlpha;
                dstBits[dstOffset++] = (byte) (oldAlpha & 255);
            }

            dstOffset += this.rowPadding;
        }
    }


    public ArgbRasterConverter (BitmapImage image, ImageRequest data) {
        super(image,data);

    }

    @Override
    public void fillBuffer (byte[] dest)
    {
        DataBuffer output = this.getDataBuffer2();
        int inputOffset = this.getPixelOffset();
        int inputStride = this.getPixelStride();


        int scanlineOffset = 0;
        for (int y = 0; y < this.height; y++)
        {
            for (int x = 0; x < this.width; x++)
            {


                // Each pixel takes four consecutive elements. They are written as little-endian
                // 16-bit pairs in the order third, second, first, fourth, so an element of 0x1234
                // becomes the bytes 0x34, 0x12.
                int c1 = output.getElem(inputOffset++);
                int c2 = output.getElem(inputOffset++);
                int c3 = output.getElem(inputOffset++);
                int c4 = output.getElem(inputOffset++);

                dest[scanlineOffset++] = (byte)(c3&0xFF);
                dest[scanlineOffset++] = (byte)((c3>>8)&0xFF);

                dest[scanlineOffset++] = (byte)(c2&0xFF);
                dest[scanlineOffset++] = (byte)((c2>>8)&0xFF);

                dest[scanlineOffset++] = (byte)(c1&0xFF);
                dest[scanlineOffset++] = (byte)((c1>>8)&0xFF);

                dest[scanlineOffset++] = (byte)(c4&0xFF);
                dest[scanlineOffset++] = (byte)((c4>>8)&0xFF);
            }
            // The pixel stride is added after each row, on top of the elements already consumed,
            // so it adds spacing between source rows.
            inputOffset += inputStride;
            scanlineOffset += this.rowPadding;
        }
    }
}
