package com.spire.pdf.packages;

public class ColorToGrayFilter extends BaseColorConverter
{
    private int bytesPerPixel = 4;
    @Override
    public void convert(byte[] input, int inputOffset, int inputStride, int width, int height, byte[] output, int outputOffset, int outputStride)
    {
        for (int y = 0; y < height; y++)
        {
            int inOffset = inputOffset + stride * y;
            int ox = y * outputStride + outputOffset;
            for (int x = 0; x < width; x++)
            {
                int b = input[inOffset++];
                int g = input[inOffset++];
                int r = input[inOffset++];
                inOffset++;	// skip the fourth byte of the pixel
                // luminance from Rec. 709 weights
                output[ox++] = (byte) ((0.2126 * (r & 0xFF)) + (0.7152 * (g & 0xFF)) + (0.0722 * (b & 0xFF)));
            }
        }
    }
    public ColorToGrayFilter(int width, int height, int depth, DataType storage, Rect inLayout, DataType outStorage, int inputformat)
    {
        super(width, height, depth, storage, inLayout.Clone(), outStorage, inputformat);
    }
}
