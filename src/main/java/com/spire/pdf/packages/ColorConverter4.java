/*
 * Converts a row-major block of one-byte input pixels into four output bytes per pixel. Each
 * output byte is a component scaled by 255 and clamped to 0..255.
 */
package com.spire.pdf.packages;

public class ColorConverter4 extends BaseColorConverter {
    public ColorConverter4(int width, int height, int numOfComps,
                           DataType inDataType, Rect colorSpace, DataType outDataType, int outBitsPerComp)
    {
        super(width, height, numOfComps, inDataType, colorSpace.Clone(), outDataType, outBitsPerComp);
    }

    @Override
    public void convert(byte[] inPixels, int inOffset, int inStride, int outWidth, int outHeight, byte[] outPix, int outOffset, int outStride)
    {
        int i, j;
        int inOffs, outOffs;
        double r, g, b, min, k, cyan, magenta, yellow;

        for(i = 0; i < outHeight; i ++)
        {
            // Input rows advance by the inherited rowStride, while output rows advance by
            // outStride. Each pixel writes four bytes, so outStride must be at least 4 * outWidth
            // or rows overwrite each other.
            inOffs = inOffset + rowStride * i;
            outOffs = outOffset + outStride * i;

            for(j = 0; j < outWidth; j++)
            {
                r = (inPixels[inOffs + j] & 0xFF) / 255.0;
                g = (inPixels[inOffs + j] & 0xFF) / 255.0;
                b = (inPixels[inOffs + j] & 0xFF) / 255.0;
                min = MathExtensions.min(r, g);
                min = MathExtensions.min(min, b);
                // k is the smallest channel, capped at 1. For example, byte 128 gives r = g = b ≈
                // 0.502, so k ≈ 0.502, the other three components are 0, and the output is 0, 0,
                // 0, 128.
                k = MathExtensions.min(1.0, min);

                // When k is within 0.001 of 1, dividing by 1 - k would explode, so the three
                // components are forced to 0. Byte 255 therefore yields 0, 0, 0, 255.
                if(MathExtensions.abs(k - 1.0) < 0.001)
                {
                    cyan = 0.0;
                    magenta = 0.0;
                    yellow = 0.0;
                }
                else
                {
                    cyan = (g - k) / (1.0 - k);
                    magenta = (b - k) / (1.0 - k);
                    yellow = (r - k) / (1.0 - k);
                }
                outPix[outOffs ++] = (byte)(MathExtensions.max(0, MathExtensions.min(255, 255 * cyan)));
                outPix[outOffs ++] = (byte)(MathExtensions.max(0, MathExtensions.min(255, 255 * magenta)));
                outPix[outOffs ++] = (byte)(MathExtensions.max(0, MathExtensions.min(255, 255 * yellow)));
                outPix[outOffs ++] = (byte)(MathExtensions.max(0, MathExtensions.min(255, 255 * k)));
            }
        }
    }
}
