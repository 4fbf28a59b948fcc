/*
 * Converts packed 3-byte YCbCr pixels into 4-byte RGB pixels with an opaque last byte, computing
 * the JPEG/JFIF coefficients in floating point for each pixel. The constructor also builds 16.16
 * fixed-point lookup tables of the same coefficients, indexed by the chroma value plus 128.
 */
package com.spire.pdf.packages;

public class YuvToRgbConverter extends BaseColorConverter {

    private int[] cbGreen;
    private static final int FIXED_SHIFT = 16;
    private final LookupTable4 accumulator = TileDecoder3.getLookupTable();
    private int[] crGreen;
    private static final int FIXED_HALF = 32768;
    private int[] cbBlue;
    private int[] crRed;


    /**
     * Subtracts both chroma terms from Y, so G = Y − 0.34414(U − 128) − 0.71414(V − 128). The
     * result is then rounded and clamped the same way as in toRed.
     */
    public static byte toGreen(byte yValue, byte uValue, byte vValue) {
        float newValue = (uValue & 0xFF) - 128;
        newValue = (yValue & 0xFF) - 0.34414f * newValue;
        float newValue2 = (vValue & 0xFF) - 128;
        newValue -= 0.71414f * newValue2;

        return (byte) (0xFF & (newValue < 0 ? 0 : (newValue > 255 ? 255 : (int) (newValue + 0.5f))));
    }


    /**
     * Scales by 65536 and rounds. For example, 1.402 × 65536 = 91881.47, and adding 0.5 then
     * truncating gives 91881.
     */
    private static int toFixed(double number) {
        return (int) ((number * (double) (1 << FIXED_SHIFT)) + 0.5);
    }


    public static byte toBlue(byte yValue, byte uValue, byte vValue) {
        float newValue = (uValue & 0xFF) - 128;
        newValue = (yValue & 0xFF) + 1.772f * newValue;
        return (byte) (0xFF & (newValue < 0 ? 0 : (newValue > 255 ? 255 : (int) (newValue + 0.5f))));
    }

    @Override
    public void convert(byte[] sourceBuffer, int sourceOffset, int sourceStride, int sourceCount, int availableCount, byte[] targetBuffer, int targetOffset, int targetCount) {
        this.accumulator.getOffset();
        this.accumulator.getTable();
        int target = 0;
        int cursor = 0;
        // Each 3-byte YUV source pixel becomes a 4-byte RGB pixel with opaque alpha
        while (cursor < sourceBuffer.length) {
            byte yValue = sourceBuffer[cursor];
            byte uValue = sourceBuffer[cursor + 1];
            byte vValue = sourceBuffer[cursor + 2];
            targetBuffer[target++] = toRed(yValue, uValue, vValue);
            targetBuffer[target++] = toGreen(yValue, uValue, vValue);
            targetBuffer[target++] = toBlue(yValue, uValue, vValue);
            cursor += 3;
            // -1 is the byte 0xFF, which gives an opaque alpha.
            targetBuffer[target++] = -1;
        }
    }


    /**
     * Computes Y + 1.402(V − 128), then rounds and clamps it to 0..255. For example, Y = 100 and V
     * = 200 give 100 + 100.94, which rounds to 201.
     */
    public static byte toRed(byte yValue, byte uValue, byte vValue) {
        float newValue = (vValue & 0xFF) - 128;
        newValue = (yValue & 0xFF) + 1.402f * newValue;

        return (byte) (0xFF & (newValue < 0 ? 0 : (newValue > 255 ? 255 : (int) (newValue + 0.5f))));
    }

    private void initTables() {
        int x = 0;
        this.crRed = new int[256];
        this.cbBlue = new int[256];
        this.crGreen = new int[256];
        this.cbGreen = new int[256];
        int i = -128;
        // Entry x holds the term for value x − 128. crRed and cbBlue add the 32768 half and shift
        // by 16, giving rounded integers. crGreen and cbGreen stay in 16.16 form, and only cbGreen
        // carries the half, so summing one entry of each counts the half once.
        while (true) {
            int value = i;
            if (x >= 255) {
                return;
            }
            this.crRed[x] = IntMath.shiftRight((toFixed(1.402d) * value) + 32768, 16);
            this.cbBlue[x] = IntMath.shiftRight((toFixed(1.772d) * value) + 32768, 16);
            this.crGreen[x] = (-toFixed(0.71414d)) * value;
            int[] table = this.cbGreen;
            int index = x;
            int nextX = x + 1;
            table[index] = ((-toFixed(0.34414d)) * value) + 32768;
            x = nextX;
            i = value + 1;
        }
    }

    public YuvToRgbConverter(int dstRowToScroll, int dstBrightness, int dstContrast, DataType dstContainerType, Rect dstColorSpace, DataType dstContainerStyle, int dstBitDepth) {
        super(dstRowToScroll, dstBrightness, dstContrast, dstContainerType, dstColorSpace.Clone(), dstContainerStyle, dstBitDepth);
        initTables();
    }
}
