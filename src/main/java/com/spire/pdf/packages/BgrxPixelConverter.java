/*
 * Copies rows of 3-byte input pixels into 4-byte output pixels, swapping the first and third bytes
 * and appending a constant byte.
 */
package com.spire.pdf.packages;

public class BgrxPixelConverter extends BaseColorConverter {

    private static final int BYTES_PER_PIXEL = 3;

    public BgrxPixelConverter(int bmpBitsPerComponents, int bmpComponents, int rowStride, DataType bitsAllocated, Rect colorSpace, DataType aBitsAllocated, int aBch) {
        super(bmpBitsPerComponents, bmpComponents, rowStride, bitsAllocated, colorSpace.Clone(), aBitsAllocated, aBch);
    }

    @Override
    public void convert(byte[] input, int inputOffset, int inRowStride, int width, int height, byte[] output, int offset, int bmpRowStride) {
        for (int ri = 0; ri < height; ri++) {
            // The input row start uses the rowStride passed to the base constructor, and the
            // output row start uses bmpRowStride.
            int ro = inputOffset + rowStride * ri;
            int wo = ri * bmpRowStride + offset;
            for (int ci = 0; ci < width; ci++) {
                byte b = input[ro++];
                byte g = input[ro++];
                byte r = input[ro++];
                output[wo++] = r;
                output[wo++] = g;
                output[wo++] = b;
                // -1 is byte 0xFF; each output pixel is 4 bytes, so an output row needs at least
                // width * 4 bytes.
                output[wo++] = -1;
            }
        }
    }
}
