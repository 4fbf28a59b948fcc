package com.spire.pdf.packages;

/**
 * Filter functions for JPEG images with YCC colors space (YCBCR).
 * 
 */
public class YccColorConverter extends BaseColorConverter
{
    public YccColorConverter(int width, int height, int pixelSize, DataType destColorModel,
                             final Rect destColorSpace, DataType sampleModel, int choices)
    {
        super(width, height, pixelSize, destColorModel, destColorSpace.Clone(), sampleModel,
                choices);
    }

    @Override
    public void convert(byte[] src, int offset, int rowSize, int width, int height, byte[] dest,
                          int inc, int pitch)
    {
        state.validate();

        for (int y = 0; y < height; y++)
        {
            int i = offset + rowStride * y;           // src offset
            int j = inc + pitch * y;           // dest offset

            for (int x = 0; x < width; x++)
            {
                byte y2 = src[i++];
                byte cb = src[i++];
                byte cr = src[i++];
                byte a = src[i++];

                double r = (y2 & 0xFF) + 1.4020 * (cr & 0xFF) - 179.4560;
                double g = (y2 & 0xFF) - 0.34414 * (cb & 0xFF) - 0.71414 * (cr & 0xFF) + 135.45984;
                double b = (y2 & 0xFF) + 1.7718 * (cb & 0xFF) - 226.8160;

                r = 255 - (r);
                g = 255 - (g);
                b = 255 - (b);

                dest[j++] = (byte)MathExtensions.max(0, MathExtensions.min(255, r)); // red
                dest[j++] = (byte)MathExtensions.max(0, MathExtensions.min(255, g)); // green
                dest[j++] = (byte)MathExtensions.max(0, MathExtensions.min(255, b)); // blue
                dest[j++] = a; // alpha
            }
        }
    }

    private static final int SHIFT = 16;

    private static final int HALF_ONE = 1 << (SHIFT - 1);

    private static final int ROUNDING_BIAS = 128 << SHIFT;

    private static final int R_Y_OFFSET = 0 << 8;

    private static final int G_Y_OFFSET = 1 << 8;

    private static final int B_Y_OFFSET = 2 << 8;

    private static final int R_CB_OFFSET = 3 << 8;

    private static final int B_CB_OFFSET = 5 << 8;

    private static final int G_CB_OFFSET = 4 << 8;

    private static final int R_CR_OFFSET = 5 << 8;

    private static final int G_CR_OFFSET = 6 << 8;

    private static final int B_CR_OFFSET = 7 << 8;

    private static final int TABLE_SIZE = 8 << 8;

    private final int[] lookupTable;

    public YccColorConverter(int width, int height, int rowPadding, SampleFormat elementType, Rect colorSpace, SampleFormat samplesPerPixel, int format) {
        super(width, height, rowPadding, elementType, colorSpace.Clone(), samplesPerPixel, format);
        this.lookupTable = new int[TABLE_SIZE];
        int x = 0;
        while (x <= 0xFF) {
            lookupTable[x + R_Y_OFFSET] = toFixedPoint(0.29900) * x;
            lookupTable[x + G_Y_OFFSET] = toFixedPoint(0.58700) * x;
            lookupTable[x + B_Y_OFFSET] = toFixedPoint(0.11400) * x + HALF_ONE;
            lookupTable[x + R_CB_OFFSET] = -toFixedPoint(0.16874) * x;
            lookupTable[x + G_CB_OFFSET] = -toFixedPoint(0.33126) * x;
            // We use a rounding fudge-factor of 0.5-epsilon for Cb and Cr.
            // This ensures that the maximum output will round to 255
            // rather than 256 when the floating-point version would round to 256.
            lookupTable[x + B_CB_OFFSET] = toFixedPoint(0.50000) * x + ROUNDING_BIAS + HALF_ONE - 1;
            lookupTable[x + G_CR_OFFSET] = -toFixedPoint(0.41869) * x;
            lookupTable[x + B_CR_OFFSET] = -toFixedPoint(0.08131) * x;
            x++;
        }
    }

    public void convertColors(byte[] sourceData, int currentIndex, int bytesPerPixel, int width, int height, byte[] targetData, int targetIndex, int targetRowStride) {
        for (int y = 0; y < height; y++) {
            int index = currentIndex + this.rowStride * y;
            int target = targetIndex + y * targetRowStride;
            for (int x = 0; x < width; x++) {
                byte r = sourceData[index++];
                byte g = sourceData[index++];
                byte b = sourceData[index++];
                index++;
                targetData[target++] = (byte)((lookupTable[(r & 0xFF) + R_Y_OFFSET] + lookupTable[(g & 0xFF) + G_Y_OFFSET] + lookupTable[(b & 0xFF) + B_Y_OFFSET]) >> SHIFT);
                targetData[target++] = (byte)((lookupTable[(r & 0xFF) + R_CB_OFFSET] + lookupTable[(g & 0xFF) + G_CB_OFFSET] + lookupTable[(b & 0xFF) + B_CB_OFFSET]) >> SHIFT);
                targetData[target++] = (byte)((lookupTable[(r & 0xFF) + R_CR_OFFSET] + lookupTable[(g & 0xFF) + G_CR_OFFSET] + lookupTable[(b & 0xFF) + B_CR_OFFSET]) >> SHIFT);
            }
        }
    }

    private static int toFixedPoint(double real) {
        return (int) (real * (1 << SHIFT) + 0.5D);
    }
}
