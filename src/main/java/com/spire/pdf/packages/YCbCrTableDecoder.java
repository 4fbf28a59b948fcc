/*
 * Converts tiles of three-byte YCbCr pixels into four output bytes per pixel. Fixed-point chroma
 * tables built at construction produce indexes into the shared lookup table, which yield r, g and
 * b. These are then combined with y into four channel values, each clamped to 0..255.
 */
package com.spire.pdf.packages;

public class YCbCrTableDecoder extends BaseColorConverter {
    private final LookupTable4 lookupTable = TileDecoder3.getLookupTable();

    public YCbCrTableDecoder(int width, int height, int bitDepth, DataType sourceType, Rect colorSpace, DataType targetType, int numBands) {
        super(width, height, bitDepth, sourceType, colorSpace.Clone(), targetType, numBands);
        buildTables();
    }

    private static final int FIXED_SHIFT = 16;
    private static final int HALF_RANGE = 0x8000;

    //cr to R conversion factor: 1.402 * 65536
    private int[] crToRed;

    //cb to G conversion factor: -.34414 * 65536
    private int[] cbToGreen;

    //cr to G conversion factor: -.71414 * 65536
    private int[] crToGreen;

    //cb to B conversion factor: 1.772 * 65536
    private int[] cbToBlue;

    private static int toFixedPoint(double value) {
        return (int) ((value * 65536) + 0.5);
    }

    private void buildTables() {
        crToRed = new int[256];
        cbToBlue = new int[256];
        crToGreen = new int[256];
        cbToGreen = new int[256];

        // Fills all 256 entries, with index i standing for chroma level i - 128. For example,
        // index 255 (level 127) gives red (91881*127 + 32768) >> 16 = 178. The green entries stay
        // in 16.16 form and are summed and shifted per pixel in convert.
        for (int i = 0, level = -128; i < 256; ++i, ++level) {
            crToRed[i] = IntMath.shiftRight(toFixedPoint(1.402) * level + HALF_RANGE, FIXED_SHIFT);
            cbToBlue[i] = IntMath.shiftRight(toFixedPoint(1.772) * level + HALF_RANGE, FIXED_SHIFT);
            crToGreen[i] = -toFixedPoint(.71414) * level;
            cbToGreen[i] = -toFixedPoint(.34414) * level + HALF_RANGE;
        }
    }

    @Override
    public void convert(byte[] tileData, int tx, int ty, int tw, int th, byte[] data, int dataOffset, int blockSize) {
        short y, cb, cr;
        int oy = 0;
        for (int i = 0; i < tileData.length; i += 3) {
            // Masking with 0xff reads each byte as 0..255, so it can index the 256-entry tables.
            y = (short) (tileData[i] & 0xff);
            cb = (short) (tileData[i + 1] & 0xff);
            cr = (short) (tileData[i + 2] & 0xff);

            //do conversion
            int r = lookupTable.getTable()[lookupTable.getOffset() + y + crToRed[cr]] & 0xff;
            int g = lookupTable.getTable()[lookupTable.getOffset() + y + IntMath.shiftRight(cbToGreen[cb] + crToGreen[cr], FIXED_SHIFT)] & 0xff;
            int b = lookupTable.getTable()[lookupTable.getOffset() + y + cbToBlue[cb]] & 0xff;

            double cr1, cr2, cr3, k;
            cr1 = 1d - r;
            cr2 = 1d - g;
            cr3 = 1d - b;

            // k is the smallest of 1, cr1, cr2 and y. When k is within 0.001 of 1, the first two
            // channels are zeroed; otherwise each of the three is rescaled as 1 - (c - k) / (1 -
            // k), so the division never uses a near-zero 1 - k. For example, r = g = b = 0 with y
            // = 0 gives cr values of 1, k = 0 and outputs 0, 0, 0, 0.
            k = MathExtensions.minDouble(MathExtensions.minDouble(MathExtensions.minDouble(1.0, cr1), cr2),
                    y);

            if (MathExtensions.absDouble(k - 1) < 0.001) {
                // the third channel keeps its unscaled value here
                cr1 = cr2 = 0;
            } else {
                cr1 = 1d - (cr1 - k) / (1d - k);
                cr2 = 1d - (cr2 - k) / (1d - k);
                cr3 = 1d - (cr3 - k) / (1d - k);
            }

            // Each value is clamped to 0..255 before the cast, so results above 127 are stored as
            // negative Java bytes that still carry the unsigned value.
            data[oy++] = (byte) MathExtensions.maxDouble(MathExtensions.minDouble(cr1 * 255, 255), 0);
            data[oy++] = (byte) MathExtensions.maxDouble(MathExtensions.minDouble(cr2 * 255, 255), 0);
            data[oy++] = (byte) MathExtensions.maxDouble(MathExtensions.minDouble(cr3 * 255, 255), 0);
            data[oy++] = (byte) MathExtensions.maxDouble(MathExtensions.minDouble(k * 255, 255), 0);
        }
    }
}
