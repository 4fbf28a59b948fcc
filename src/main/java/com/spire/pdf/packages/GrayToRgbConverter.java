/*
 * Expands single-byte gray samples into three-byte RGB output, row by row, by writing each gray
 * value into all three output bytes.
 */
package com.spire.pdf.packages;

public class GrayToRgbConverter extends BaseColorConverter
{
    public GrayToRgbConverter(int w, int h, int bo, DataType src, Rect cs, DataType output, int bpp)
    {
        super(w, h, bo, src, cs.Clone(), output, bpp);
    }

    @Override
    public void convert(byte[] src, int start, int length, int w2, int h, byte[] res, int resultStart, int resultLinearSize)
    {
        for(int i = 0; i < h; ++i)
        {
            // Source rows are spaced by the inherited rowStride and output rows by
            // resultLinearSize from resultStart, so either side may carry row padding.
            int jSrc = start + rowStride * i;
            int jRes = resultStart + resultLinearSize * i;
            for(int j = 0; j < w2; ++j)
            {
                byte value;
                value = src[jSrc];
                res[jRes++] = value;
                res[jRes++] = value;
                // only the first byte of each two-byte source sample is copied
                jSrc += 2;
                res[jRes++] = value;
            }
        }

    }
}
