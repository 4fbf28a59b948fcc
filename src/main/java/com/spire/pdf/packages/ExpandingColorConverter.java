/*
 * Expands single-channel input into four bytes per pixel. The input byte is copied into the first
 * three output bytes and the fourth is set to 0xFF. Each row's input position starts at
 * inputRowStep plus rowStride times the row, and its output position starts at outputBitDepth plus
 * outputRowStep times the row. So those two parameters act as start offsets here, not as depths.
 */
package com.spire.pdf.packages;

public class ExpandingColorConverter extends BaseColorConverter
{
    public ExpandingColorConverter(int width, int height, int inputFormat, DataType inputType, Rect colorSpace, DataType outputType, int outputFormat)
    {
        super(width, height, inputFormat, inputType, colorSpace.Clone(), outputType, outputFormat);
    }

    @Override
    public void convert(byte[] inputData, int inputRowStep, int inputBitDepth, int width, int height, byte[] outputData, int outputBitDepth, int outputRowStep)
    {
        for (int row = 0; row < height; row++) {
            int index = inputRowStep + rowStride * row;
            int outputIndex = row * outputRowStep + outputBitDepth;

            for (int col = 0; col < width; col++) {
                // Each pixel consumes two input bytes: the first is copied and the second is
                // skipped by the later index++.
                byte color = inputData[(index++)];

                outputData[(outputIndex++)] = color;
                outputData[(outputIndex++)] = color;
                outputData[(outputIndex++)] = color;
                index++;
                // -1 as a byte is 0xFF.
                outputData[(outputIndex++)] = -1;
            }
        }
    }
}
