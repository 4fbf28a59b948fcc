/*
 * Decodes rows of packed samples in which each sample is a difference: it is added to a running
 * sum that wraps within the sample width, and the sum indexes the palette. startRow clears the
 * sum, and copyBytes advances it over pixels without writing them. decodeRow then continues the
 * same sum while writing palette colors, so calls within one row share state and must come in row
 * order.
 */
package com.spire.pdf.packages;

/**
 * Fills pixels from delta-encoded palette indices packed into bytes.
 */
public class IndexedBitReader extends BitBufferStream {
    private final int[] _palette;
    /**
     * The mask keeps the low bitsPerSample bits; for example, 2 bits gives 3. It both extracts
     * each sample and wraps the running sum.
     */
    private final byte _mask;
    /**
     * This is the running sum for the current row. It starts at 0 after startRow, and copyBytes
     * and decodeRow both carry it forward.
     */
    private byte _accumulator;

    public IndexedBitReader(int bitsPerSample, int colorComponents, int bitsPerComponent, int[] backingValues, Rect sourceColorSpace) {
        super(bitsPerSample, colorComponents, bitsPerComponent, sourceColorSpace.Clone());
        _mask = (byte) ((1 << bitsPerSample) - 1);
        _palette = backingValues;
    }

    @Override
    public void copyBytes(byte[] dataRow, int dataOffset, int bitOffset, int length) {
        // Passed-over pixels still update the accumulator, so a later decodeRow in the same row
        // continues from the correct sum.
        int numberOfPixels = this.getBitsPerUnit();
        int remaining = length;
        while (remaining > 0) {
            // Only whole samples left in the current byte are taken: at bitOffset 4 with 2-bit
            // samples that is 2.
            int processCount = MathExtensions.min(remaining, (8 - bitOffset) / numberOfPixels);
            byte dataByte = dataRow[dataOffset];
            for (int pixelIndex = 1; pixelIndex <= processCount; ++pixelIndex) {
                byte ondata = (byte) ((0x000000FF & ((int) dataByte)) >> (8 - bitOffset - pixelIndex * numberOfPixels) & (0x000000FF & ((int) _mask)));
                _accumulator = (byte) ((0x000000FF & ((int) _accumulator)) + (0x000000FF & ((int) ondata)));
                _accumulator &= _mask;
            }
            remaining -= processCount;
            bitOffset += processCount * numberOfPixels;
            if (bitOffset == 8) {
                ++dataOffset;
                bitOffset = 0;
            }
        }
    }

    @Override
    public void decodeRow(int[] pixels, int[] offset, byte[] buffer, int start, int count, int length) {
        int numberOfPixels = this.getBitsPerUnit();
        for (int i = length; i > 0; ) {
            int j = MathExtensions.min(i, (8 - count) / numberOfPixels);
            byte dataByte = buffer[start];
            for (int k = 1; k <= j; ++k) {
                // Example with 2-bit samples: byte 0x72 yields samples 1, 3, 0, 2, giving sums 1,
                // 0, 0, 2, so the palette is read at indices 1, 0, 0, 2.
                byte ondata = (byte) ((0x000000FF & ((int) dataByte)) >> (8 - count - k * numberOfPixels) & (0x000000FF & ((int) _mask)));
                _accumulator = (byte) ((0x000000FF & ((int) _accumulator)) + (0x000000FF & ((int) ondata)));
                _accumulator &= _mask;
                pixels[offset[0]] = _palette[0x000000FF & ((int) _accumulator)];
                offset[0]++;
            }
            i -= j;
            count += j * numberOfPixels;
            // Reaching exactly 8 bits moves to the next byte and resets the bit position to 0.
            if (count == 8) {
                ++start;
                count = 0;
            }
        }
    }

    @Override
    public void startRow() {
        _accumulator = 0;
    }

}
