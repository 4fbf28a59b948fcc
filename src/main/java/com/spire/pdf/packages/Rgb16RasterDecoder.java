/*
 * Unpacks pixel rows where each pixel holds three 16-bit channels, stored low byte first in six
 * bytes. applyEntry copies the raw 16-bit values into the target DataBuffer, three elements per
 * pixel. applyFallback reduces each channel to 8 bits through ColorMath and sets opaque pixels on
 * the image at offsetX and offsetY. Both methods skip rowPadding bytes after each source row.
 */
package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;

@Deprecated
public class Rgb16RasterDecoder extends ImageWriterBase
{
    public Rgb16RasterDecoder(BitmapImage renderer, ImageRequest source, FlagValue context)
    {
        super(renderer, source, context);
    }

    @Override
    public void applyEntry()
    {
        DataBuffer target = getDataBuffer();
        byte[] data = getPixelBytes();
        int sourcePos = 0;
        int offset = getPixelOffset();
        int stride = getPixelStride();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < this.width; col++) {
                // Example: bytes 0x34 then 0x12 give 0x1234, since the second byte becomes the
                // high half.
                int red = (((data[sourcePos + 1] & 0xFF) << 8) | (data[sourcePos] & 0xFF));
                int green = (((data[sourcePos + 3] & 0xFF) << 8) | (data[sourcePos + 2] & 0xFF));
                int blue = (((data[sourcePos + 5] & 0xFF) << 8) | (data[sourcePos + 4] & 0xFF));
                target.setElem(offset++, red);
                target.setElem(offset++, green);
                target.setElem(offset++, blue);
                sourcePos += 6;
            }
            sourcePos += rowPadding;
            // stride is added after the row's own elements have already advanced offset, so it
            // counts only the extra gap between rows.
            offset += stride;
        }
    }

    @Override
    public void applyFallback()
    {
        BufferedImage image = getImage();
        byte[] data = getPixelBytes();
        int pos = 0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int red = (((data[pos + 1] & 0xFF) << 8) | (data[pos] & 0xFF));
                int green = (((data[pos + 3] & 0xFF) << 8) | (data[pos + 2] & 0xFF));
                int blue = (((data[pos + 5] & 0xFF) << 8) | (data[pos + 4] & 0xFF));
                red = ColorMath.expandChannel(red) & 0xFF;
                green = ColorMath.expandChannel(green) & 0xFF;
                blue = ColorMath.expandChannel(blue) & 0xFF;
                // Alpha is forced to 0xFF, so every pixel written is opaque.
                int pixel = (0xFF000000 | red | (green << 8) | (blue << 16));
                image.setRGB(offsetX + col, offsetY + row, pixel);
                pos += 6;
            }
            pos += rowPadding;
        }
    }
}
