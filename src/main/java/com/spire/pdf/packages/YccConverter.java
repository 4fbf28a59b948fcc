/*
 * Converts rows of 4-byte pixels to 3-byte output by weighting the first three bytes with the JFIF
 * RGB-to-YCbCr coefficients. The constructor fills a 2048-entry table of precomputed 16.16
 * fixed-point products in eight blocks of 256, so convert needs only three lookups and one shift
 * per output byte.
 */
package com.spire.pdf.packages;

public class YccConverter extends BaseColorConverter {
    private static final int CB_GREEN_OFFSET = 1024;
    private static final int Y_BLUE_OFFSET = 512;
    private static final int CB_RED_OFFSET = 768;
    private static final int SHIFT_BITS = 16;
    private static final int CB_BLUE_OFFSET = 1280;
    private static final int Y_GREEN_OFFSET = 256;
    private static final int Y_RED_OFFSET = 0;
    private static final int CR_RED_OFFSET = 1280;
    private static final int CR_BLUE_OFFSET = 1792;
    /**
     * 128 << 16, the chroma midpoint in 16.16 fixed point.
     */
    private static final int CHROMA_OFFSET = 8388608;
    private static final int CR_GREEN_OFFSET = 1536;
    private static final int TABLE_SIZE = 2048;
    /**
     * 0.5 in 16.16 fixed point, added once per sum so the shift rounds to nearest.
     */
    private static final int ROUND_HALF = 32768;
    private final int[] lookupTable;

    private static int toFixedPoint(double value) {
        // Rounds to the nearest 1/65536, so 0.299 becomes 19595.
        return (int) (value * (1 << 16) + 0.5);
    }

    private int pixelStride = 4;

    @Override
    public void convert(byte[] bytes, int bufferIndex, int bufferLength, int width, int height, byte[] output, int outputIndex, int outputLength) {
        for (int row = 0; row < height; row++) {
            // Input rows are rowStride bytes apart, a value taken from the base class; output rows
            // are outputLength bytes apart.
            int rowStart = (((((bufferIndex + (rowStride * row)))))),
                    outPos = (((row * outputLength) + outputIndex)),
                    inPos = rowStart;
            for (int col = 0; col < width; col++) {
                byte y = bytes[inPos++],
                        cb = bytes[inPos++],
                        cr = bytes[inPos++];
                // The fourth input byte of each pixel is skipped.
                ++inPos;
                output[outPos++] = (byte) ((lookupTable[(y & 0xFF) + Y_RED_OFFSET] +
                        lookupTable[(cb & 0xFF) + Y_GREEN_OFFSET] +
                        lookupTable[(cr & 0xFF) + Y_BLUE_OFFSET]) >> SHIFT_BITS);
                output[outPos++] = (byte) ((lookupTable[(y & 0xFF) + CB_RED_OFFSET] +
                        lookupTable[(cb & 0xFF) + CB_GREEN_OFFSET] +
                        lookupTable[(cr & 0xFF) + CB_BLUE_OFFSET]) >> SHIFT_BITS);
                // CR_RED_OFFSET equals CB_BLUE_OFFSET, so the first-byte term reuses the 0.5
                // entry, which already holds the chroma offset and rounding.
                output[outPos++] = (byte) ((lookupTable[(y & 0xFF) + CR_RED_OFFSET] +
                        lookupTable[(cb & 0xFF) + CR_GREEN_OFFSET] +
                        lookupTable[(cr & 0xFF) + CR_BLUE_OFFSET]) >> SHIFT_BITS);
            }
        }
    }

    public YccConverter(int sourceBits, int sourceCount, int sourceStride, DataType sourceType,
                        Rect colorSpace, DataType targetType, int targetCount) {
        super(sourceBits, sourceCount, sourceStride, sourceType, colorSpace.Clone(), targetType, targetCount);

        this.lookupTable = new int[TABLE_SIZE];

        for (int value = 0; value <= 255; value++) {
            this.lookupTable[value + Y_RED_OFFSET] = toFixedPoint(0.299) * value;
            this.lookupTable[value + Y_GREEN_OFFSET] = toFixedPoint(0.587) * value;
            this.lookupTable[value + Y_BLUE_OFFSET] = toFixedPoint(0.114) * value + ROUND_HALF;
            this.lookupTable[value + CB_RED_OFFSET] = -toFixedPoint(0.16874) * value;
            this.lookupTable[value + CB_GREEN_OFFSET] = -toFixedPoint(0.33126) * value;
            // The chroma offset and rounding sit in this block because both Cb and Cr read it.
            // Example: for input 255, 255, 255 the Cb weights -11059, -21709 and 32768 sum to 0,
            // so the result is (8388608 + 32767) >> 16 = 128.
            this.lookupTable[value + CB_BLUE_OFFSET] = (toFixedPoint(0.5) * value) + CHROMA_OFFSET + ROUND_HALF - 1;
            this.lookupTable[value + CR_GREEN_OFFSET] = -toFixedPoint(0.41869) * value;
            this.lookupTable[value + CR_BLUE_OFFSET] = -toFixedPoint(0.08131) * value;
        }
    }
}
