/*
 * Turns 64-bit pixels, each four 16-bit samples stored low byte first, into image data. applyEntry
 * copies the raw samples into the data buffer, reordered per pixel. applyFallback reduces each
 * pixel to 8-bit ARGB through SampleConverter and writes it with setRGB at the offset position.
 * Both walk the pixel bytes eight at a time and skip rowPadding bytes after each row.
 */
package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;

/**
 * 16 bits per channel, 64 total bpp
 *
 */
public class Rgb64ImageDecoder extends ImageWriterBase {

    /**
     * Folds the fourth sample (bytes 7 and 6) into 8 bits as high*255 + low, shifted down five
     * bits. Bytes 4 and 10 give 1030 >> 5 = 32. A high byte of 64 gives 16320 >> 5 = 510, too big
     * for a byte, so SampleConverter.convert handles it instead.
     */
    private int readScaledSample(byte[] src, int i)
    {
        // get upper bits
        int result = 0xFF & src[i+7];
        result *= 255;

        // add lower bits
        result += 0xFF & src[i+6];

        if ((result>>5) > 0xFF)
        {
            return 0xFF & SampleConverter.convert(result);
        }

        // shift the value down by five bits
        result = (result >> 5);
        return 0xFF & result;
    }

    public Rgb64ImageDecoder(BitmapImage pdfImage, ImageRequest imageStream, FlagValue imageColorSpace) {
        super(pdfImage, imageStream, imageColorSpace);
    }

    @Override
    public void applyFallback() {

        BufferedImage img = getImage();
        byte[] data = getPixelBytes();

        int i = 0;
        for (int y=0; y<height; y++)
        {
            for (int x=0; x<width; x++)
            {
                int alpha = 0;

                int scaledSample = readScaledSample (data, i);

                // on a conversion failure the alpha falls back to the scaled sample
                int red = 0;
                try
                {
                    // Packs the fourth sample's bytes above the third sample's. The converted
                    // result carries alpha in bits 8-15 and red in its low byte.
                    long l = data[i + 7] << 24 | data[i + 6] << 16 | data[i + 5] << 8 | data[i + 4] & 0xFF;

                    int sample = SampleConverter.convertPacked(l);
                    alpha = 0xFF & (sample >> 8);
                    red = 0xFF & sample;
                }
                catch (IllegalStateException e)
                {
                    alpha = scaledSample;
                    // With no packed result, red comes from its own 16-bit sample and is divided
                    // by the scaled alpha. Red 100 with alpha 200 gives 255*100/200 = 127. A zero
                    // alpha skips the division.
                    red = SampleConverter.convert(0xFFFF & ((0xFF & (int)data[i + 5]) << 8) | (0xFF & (int)data[i + 4]));
                    red = 0xFF & (red);

                    if (scaledSample != 0)
                    {
                        red = 255*red/scaledSample;
                    }
                }

                int green = 0;
                try
                {
                    long l = data[i + 7] << 24 | data[i + 6] << 16 | data[i + 3] << 8 | data[i + 2] & 0xFF;

                    green = 0xFF & SampleConverter.convertPacked(l);
                }
                catch (IllegalStateException e)
                {
                    // Alpha is shared by all three channels, so a failure here resets it to the
                    // scaled sample even when the red conversion succeeded.
                    alpha = scaledSample;
                    green = SampleConverter.convert(0xFFFF & ((0xFF & (int)data[i + 3]) << 8) | (0xFF & (int)data[i + 2]));
                    green = 0xFF & (green);

                    if (scaledSample != 0)
                    {
                        green = 255*green/scaledSample;
                    }
                }

                int blue = 0;
                try
                {
                    long l = data[i + 7] << 24 | data[i + 6] << 16 | data[i + 1] << 8 | data[i + 0] & 0xFF;

                    blue = 0xFF & SampleConverter.convertPacked(l);
                }
                catch (IllegalStateException e)
                {
                    alpha = scaledSample;
                    blue = SampleConverter.convert(0xFFFF & ((0xFF & (int)data[i + 1]) << 8) | (0xFF & (int)data[i + 0]));
                    blue = 0xFF & (blue);

                    if (scaledSample != 0)
                    {
                        blue = 255*blue/scaledSample;
                    }
                }


                // Each channel is masked to one byte, so the four pack into an ARGB int from the
                // top byte down.
                int rgb = (alpha << 24) | (red << 16) | (green << 8) |  blue;

                img.setRGB(x + offsetX, y + this.offsetY, rgb);
                i += 8;

            }
            // The source has rowPadding bytes after each row, and they must be passed over before
            // the next row starts.
            i +=  rowPadding;
        }
    }

    @Override
    public void applyEntry() {
        DataBuffer temp = getDataBuffer();

        byte[] data = getPixelBytes();

        int i = 0;
        // offset starts at getPixelOffset and advances four elements per pixel, plus
        // scanlineStride extra elements after each row.
        int offset = getPixelOffset();

        int scanlineStride = getPixelStride();

        for (int y=0; y<height; y++)
        {
            for (int x=0; x<this.width; x++)
            {
                // the four 16-bit samples of a pixel are stored in the order 2, 1, 0, 3
                int A =  0xFFFF & ((0xFF & (int)data[i + 1]) << 8) | (0xFF & (int)data[i]);
                int B =  0xFFFF & ((0xFF & (int)data[i + 3]) << 8) | (0xFF & (int)data[i + 2]);
                int C =  0xFFFF & ((0xFF & (int)data[i + 5]) << 8) | (0xFF & (int)data[i + 4]);
                int D =  0xFFFF & ((0xFF & (int)data[i + 7]) << 8) | (0xFF & (int)data[i + 6]);

                temp.setElem(offset++, C);
                temp.setElem(offset++, B);
                temp.setElem(offset++, A);
                temp.setElem(offset++, D);

                i += 8;

            }
            i +=  rowPadding;
            offset += scanlineStride;
        }
    }
}
