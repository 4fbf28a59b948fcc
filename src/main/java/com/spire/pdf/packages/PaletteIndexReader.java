/*
 * Expands packed samples into pixels through a table indexed by a whole data byte, where each
 * entry lists the pixel values for every sample position in that byte. Each byte takes one lookup,
 * and the bit offset picks where in the entry copying starts.
 */
package com.spire.pdf.packages;

public class PaletteIndexReader extends BitBufferStream {
    private final int[][] _lookupTable;

    @Override
    public void decodeRow(int[] pixels, int[] offset, byte[] buffer, int dataOffset, int bitOffset, int pixelCount) {
        int remainingPixels = pixelCount;
        int pixelsInByte = 0;
        while (remainingPixels > 0) {
            pixelsInByte = MathExtensions.min(remainingPixels, (8 - bitOffset) / this.getBitsPerUnit());
            int[] lookupData = _lookupTable[buffer[dataOffset] & 0xFF];
            // Example: 2-bit samples at bitOffset 4 start at entry position 2 and copy at most 2
            // values before moving to the next byte.
            int lookupIndex = bitOffset / this.getBitsPerUnit();
            for (int i = 0; i < pixelsInByte; ++i) {
                pixels[offset[0]++] = lookupData[lookupIndex++];
            }
            remainingPixels -= pixelsInByte;
            bitOffset += pixelsInByte * this.getBitsPerUnit();
            if (bitOffset == 8) {
                ++dataOffset;
                bitOffset = 0;
            }
        }
    }

    public PaletteIndexReader(int bitsPerUnit, int componentsPerUnit, int elementsPerUnit, int[][] baseEntries, Rect colorSpace) {
        super(bitsPerUnit, componentsPerUnit, elementsPerUnit, colorSpace.Clone());
        _lookupTable = baseEntries;
    }

}
