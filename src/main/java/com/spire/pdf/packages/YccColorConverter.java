/*
 * Converts rows of four-byte Y, Cb, Cr, alpha pixels into four-byte inverted red, green, blue,
 * alpha pixels, clamping each colour to 0–255. The constructor passes its settings to
 * BaseColorConverter along with destColorSpace.Clone().
 */
package com.spire.pdf.packages;

/**
 * Filter functions for JPEG images with YCC colors space (YCBCR).
 * 
 */
public class YccColorConverter extends BaseColorConverter
{
    public YccColorConverter(int width, int height, int pixelSize, DataType destColorModel,
                             final Rect destColorSpace, DataType sampleModel, int choices)
    {
        super(width, height, pixelSize, destColorModel, destColorSpace.Clone(), sampleModel,
                choices);
    }

    @Override
    public void convert(byte[] src, int offset, int rowSize, int width, int height, byte[] dest,
                          int inc, int pitch)
    {

        for (int y = 0; y < height; y++)
        {
            // Source rows advance by rowStride and destination rows by pitch, starting at offset
            // and inc; each pixel takes four bytes on both sides.
            int i = offset + rowStride * y;           // src offset
            int j = inc + pitch * y;           // dest offset

            for (int x = 0; x < width; x++)
            {
                byte y2 = src[i++];
                byte cb = src[i++];
                byte cr = src[i++];
                byte a = src[i++];

                // The constants absorb the 128 centre of Cb and Cr, e.g. 1.4020 × 128 = 179.456,
                // and 0.34414 × 128 + 0.71414 × 128 = 135.45984.
                double r = (y2 & 0xFF) + 1.4020 * (cr & 0xFF) - 179.4560;
                double g = (y2 & 0xFF) - 0.34414 * (cb & 0xFF) - 0.71414 * (cr & 0xFF) + 135.45984;
                double b = (y2 & 0xFF) + 1.7718 * (cb & 0xFF) - 226.8160;

                // Each channel is inverted before clamping: Y = 255 with Cb = Cr = 128 gives red
                // 255, which becomes 0, so full luma with neutral chroma comes out near black.
                r = 255 - (r);
                g = 255 - (g);
                b = 255 - (b);

                // Clamping runs after inversion, so out-of-range results saturate at 0 or 255;
                // alpha is copied through unchanged.
                dest[j++] = (byte)MathExtensions.max(0, MathExtensions.min(255, r)); // red
                dest[j++] = (byte)MathExtensions.max(0, MathExtensions.min(255, g)); // green
                dest[j++] = (byte)MathExtensions.max(0, MathExtensions.min(255, b)); // blue
                dest[j++] = a; // alpha
            }
        }
    }
}
