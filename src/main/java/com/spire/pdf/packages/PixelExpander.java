/*
 * Color converter that expands one byte per source pixel into three equal bytes per target pixel,
 * row by row.
 */
package com.spire.pdf.packages;

public class PixelExpander
        extends BaseColorConverter {
    public PixelExpander(int srcOffset, int srcStride, int pixelStride, DataType entryType, Rect colorSpace, DataType targetType, int targetStride)
    {

        // The color space rectangle is cloned before it reaches the base class.
        super(srcOffset, srcStride, pixelStride, entryType, colorSpace.Clone(), targetType, targetStride);
    }

    // Writes every source byte three times into the target row.
    @Override
    public void convert(byte[] srcArray, int srcIndex, int srcLength, int srcWidth, int srcHeight, byte[] targetArray, int targetOffset, int targetStride)
    {
        for (int y = 0; y < srcHeight; y++)
        {
            // Source rows advance by the inherited rowStride and target rows by the targetStride
            // argument; for y = 2, srcIndex 0, rowStride 100 and targetStride 300, reading starts
            // at 200 and writing at 600.
            int srcLine = srcIndex + rowStride * y;
            int targetLine = targetOffset + y * targetStride;
            // Each row writes srcWidth * 3 bytes, so targetStride must be at least that to keep
            // rows from overlapping.
            for (int x = 0; x < srcWidth; x++)
            {
                byte gray = srcArray[x + srcLine];
                targetArray[targetLine++] = gray;
                targetArray[targetLine++] = gray;
                targetArray[targetLine++] = gray;
            }
        }
    }

}
