/*
 * Converts tiles of three-byte pixels into three output bytes per pixel through YuvToRgbConverter,
 * writing from the start of data. The constructor also fills four fixed-point tables that scale
 * centred chroma levels by the factors named in the field comments. The shared lookup table is
 * fetched once when an instance is created.
 */
package com.spire.pdf.packages;

public class YCbCrByteDecoder extends BaseColorConverter {
    private final LookupTable4 lookupTable = TileDecoder3.getLookupTable();

    public YCbCrByteDecoder(int width, int height, int bitDepth, DataType sourceType, Rect colorSpace, DataType targetType, int numBands) {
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

    /**
     * Multiplies by 65536 and adds 0.5 before truncating, which rounds non-negative inputs to the
     * nearest integer. For example, 1.402 gives 91881.472 + 0.5, truncated to 91881.
     */
    private static int toFixedPoint(double value) {
        return (int)((value * 65536) + 0.5);
    }

    private void buildTables() {
        crToRed = new int[256];
        cbToBlue = new int[256];
        crToGreen = new int[256];
        cbToGreen = new int[256];

        // Index i stands for chroma level i - 128. Adding HALF_RANGE, half of 65536, before the
        // 16-bit shift rounds the red and blue entries: at index 0, 91881*-128 + 32768 =
        // -11728000, which shifts to -179. The green entries stay unshifted in 16.16 form.
        for(int i = 0, level = -128; i<255; ++i, ++level) {
            crToRed[i] = IntMath.shiftRight(toFixedPoint(1.402) * level + HALF_RANGE, FIXED_SHIFT);
            cbToBlue[i] = IntMath.shiftRight(toFixedPoint(1.772) * level + HALF_RANGE, FIXED_SHIFT);
            crToGreen[i] = -toFixedPoint(.71414) * level;
            cbToGreen[i] = -toFixedPoint(.34414) * level + HALF_RANGE;
        }
    }

    @Override
    public void convert(byte[] tileData, int tx, int ty, int tw, int th, byte[] data, int dataOffset, int blockSize) {
        byte y, cb, cr;
        lookupTable.getOffset();
        lookupTable.getTable();
        for(int i = 0, oy = 0; i<tileData.length; i+=3) {
            y = tileData[i];
            cb = tileData[i + 1];
            cr = tileData[i + 2];

            //do conversion
            data[oy++] = YuvToRgbConverter.toRed(y,cb,cr);
            data[oy++] = YuvToRgbConverter.toGreen(y,cb,cr);
            data[oy++] = YuvToRgbConverter.toBlue(y,cb,cr);
        }
    }
}
