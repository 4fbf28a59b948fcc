/*
 * Converts three-byte pixels to one gray byte each, row by row.
 */
package com.spire.pdf.packages;

public class RgbToGrayFilter extends BaseColorConverter {
    public RgbToGrayFilter(int width, int height, int layout, DataType order, Rect colorSpace,
                           DataType targetType, int targetLayout) {
        super(width, height, layout, order, colorSpace.Clone(), targetType, targetLayout);
    }

    @Override
    public void convert(byte[] source, int sourceOffset, int sourceLength, int width, int rows, byte[] target,
                             int targetOffset, int targetStride) {
        for (int row = 0; row < rows; row++) {
            // Source rows start rowStride bytes apart, a value from the base class, so any bytes
            // after a row's pixels are skipped; target rows use targetStride.
            int rowStart = sourceOffset + rowStride * row;
            int targetIndex = targetOffset + row * targetStride;

            int sourceIndex = rowStart;
            for (int column = 0; column < width; column++) {
                // Example: blue 0, green 255, red 0 gives 0.7152 × 255 = 182.376, which is
                // truncated to 182 and stored as that value's low eight bits.
                byte blue = source[sourceIndex++];
                byte green = source[sourceIndex++];
                byte red = source[sourceIndex++];

                // Gray = 0.2126 * R + 0.7152 * G + 0.0722 * B, with the pixel bytes in B, G, R order
                double gray = 0.212600*(red & 0xff) + 0.715200 * (green & 0xff) + 0.072200 * (blue & 0xff);

                //Assigning the result into the target array
                target[targetIndex++] = (byte)gray;
            }
        }
    }
}
