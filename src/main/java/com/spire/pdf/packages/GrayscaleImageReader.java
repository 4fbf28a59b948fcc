/*
 * Converts rows of gray-plus-alpha samples into packed ARGB ints, copying the gray value into the
 * red, green and blue bytes.
 */
package com.spire.pdf.packages;

import java.awt.image.BufferedImage;

public class GrayscaleImageReader
        extends ImageRowsWriter
{
    public GrayscaleImageReader(ImageDocument image, BufferedImage source) {
        super(image, source);
    }

    // Each pixel is a gray sample followed by an alpha sample.
    @Override
    public void fillRow (RowSource rowsWriter, int[] destRow)
    {
        for (int pixel = 0; pixel < destRow.length; pixel++) {
            // The step between pixels is the header's colorCount, and only the first two samples
            // of each pixel are read. Gray 0x80 with alpha 0xFF gives 0xFF808080.
            int sampleIndex = pixel * source.header.colorCount;
            int gray = rowsWriter.values[sampleIndex];
            int alpha = rowsWriter.values[sampleIndex + 1];

            destRow[pixel] = alpha << 24 | gray << 16 | gray << 8 | gray;
        }
    }
}
