/*
 * Writes pixel records of four bytes each into a byte-backed BufferedImage and turns single
 * four-component pixels into opaque RGB integers. applyEntry copies a block of source bytes into
 * the image raster at an offset. readPixel pulls four bytes from a sink and runs them through the
 * sRGB color space in colorSpace. createOutput is not supported.
 */
package com.spire.pdf.packages;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

/**
 * Copies 4-byte pixel data into the target image and converts
 * 4-component pixels to RGB through a color space.
 */
public class ArgbBufferWriter extends AbstractRecordWriter
{
    private static final int BYTES_PER_PIXEL = 4;
    private ColorSpace colorSpace = ColorSpaces.srgb();

    public ArgbBufferWriter(BitmapImage rasterImage, ImageRequest target,
            FlagValue options)
    {
        super(rasterImage, target, options);
    }

    @Override
    public void applyEntry()
    {
        byte[] bytes = getPixelBytes();
        byte[] dstBytes = ((DataBufferByte)getDataBuffer()).getData();
        BufferedImage image = getImage();

        // The whole-array copy is valid only when the region covers the entire image with no row
        // padding; it copies dstBytes.length bytes, so the source must hold at least that many.
        if (offsetX == 0 && offsetY == 0 &&
            width == image.getWidth() && height == image.getHeight() && rowPadding == 0)
        {
            // fast copy
            System.arraycopy(bytes, 0, dstBytes, 0, dstBytes.length);
        }
        else
        {
            // Otherwise rows are copied one at a time: for an image 10 pixels wide with offsetX 2
            // and offsetY 3, stride is 40 and the first row lands at byte 8 + 120 = 128; srcPos
            // skips rowPadding bytes after each row of count bytes.
            int stride = image.getWidth() * BYTES_PER_PIXEL;
            int count = width * BYTES_PER_PIXEL;
            int dstPos = offsetX * BYTES_PER_PIXEL + offsetY * stride;
            int srcPos = 0;

            for (int row = 0; row < height; ++row)
            {
                System.arraycopy(bytes, srcPos, dstBytes, dstPos, count);
                dstPos += stride;
                srcPos += count + rowPadding;
            }
        }
    }

    @Override
    public int readPixel(PixelSink sink){
        float[] rgbFloats = null;
        
        float value1 = (float)(sink.readByte() & 0xff) / 255.0F;
        float value2 = (float)(sink.readByte() & 0xff) / 255.0F;
        float value3 = (float)(sink.readByte() & 0xff) / 255.0F;
        float value4 = (float)(sink.readByte() & 0xff) / 255.0F;
        rgbFloats = colorSpace.toRGB(new float[]{value1, value2, value3, value4});
        
        // Alpha is forced opaque, and each channel is truncated, so 0.5 becomes 127, not 128.
        int rgb = 0xff000000
                | (int)(rgbFloats[0] * 255.0F) << 16
                | (int)(rgbFloats[1] * 255.0F) << 8
                | (int)(rgbFloats[2] * 255.0F);
        return rgb;
    }

    @Override
    public ValueWriter createOutput()
    {
        // Always throws; this writer offers no ValueWriter.
        throw new NotSupportedException2(MessageDecoder.decode(""));
    }
}
