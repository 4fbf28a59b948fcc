/*
 * Shrinks a square short matrix to half its side length by replacing each 2x2 block with the
 * average of its four values.
 */
package com.spire.pdf.packages;

/**
 * Halves a square matrix in both dimensions by averaging each 2x2 block.
*/
public class ShortMatrixDownsampler implements Transform2
{
    @Override
    public short[][] transform(short[][] src)
    {
        short[][] dst = new short[src.length/2][];

        int j = 0;
        int xyStart = 0;

        for (int y = 0; y < src.length/2; y++) {
            dst[j] = new short[src.length/2];
            int k = 0;
            int xStart = 0;
            for (int x = 0; x < src.length/2; x++) {
                // Adding the four shorts happens in int, so the sum cannot overflow, and >> 2
                // divides by 4 rounding down; for example, 1+2+3+4=10 gives 2. With an odd side
                // length, the last row and column are dropped.
                dst[j][k++] = (short)((src[xyStart][xStart] +
                        src[xyStart][xStart + 1] +
                        src[xyStart + 1][xStart] +
                        src[xyStart + 1][xStart + 1]) >> 2);
                xStart += 2;
            }
            xyStart += 2;
            j++;
        }

        return dst;
    }
}
