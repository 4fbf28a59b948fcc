package com.spire.pdf.packages;

/*
 * Converts 8-bit gray samples, taken from every second source byte, to 16-bit RGB555 pixels.
 */
public class Rgb555Filter extends BaseColorConverter {

    private static final int MASK_5BIT = 0x1f;
    private static final int BYTES_PER_PIXEL = 2;

    @Override
    public void convert(
            byte[] pixels, int offset, int skip, int width, int height, byte[] targetPixels, int targetOffset, int targetSkip) {
        for (int y = 0; y < height; y++) {
            // Source rows are spaced by rowStride from the constructor; target rows by targetSkip.
            int srcIndex = offset + y * rowStride;
            int targetIndex = targetOffset + y * targetSkip;
            for (int x = 0; x < width; x++) {
                int r16 = pixels[x * BYTES_PER_PIXEL + srcIndex];
                int g16 = pixels[x * BYTES_PER_PIXEL + srcIndex];
                int b16 = pixels[x * BYTES_PER_PIXEL + srcIndex];

                // Scales 0..255 to 0..31 with rounding: 255 / 8.2258 + 0.5 = 31.5, truncated to
                // 31; 128 gives 16.06, so 16.
                int r8 = (int) (((r16 & 0xFF) / 8.225806451612904) + 0.5);
                int g8 = (int) (((g16 & 0xFF) / 8.225806451612904) + 0.5);
                int b8 = (int) (((b16 & 0xFF) / 8.225806451612904) + 0.5);

                r8 = r8 & MASK_5BIT;
                g8 = (g8 & MASK_5BIT) << 5;
                b8 = (b8 & MASK_5BIT) << 10;

                // Red sits in bits 0-4, green in 5-9, blue in 10-14, and bit 15 stays clear; all
                // fields at 31 give 0x7FFF.
                int srcColor = b8 | g8 | r8;

                // Low byte first: 0x7FFF is stored as 0xFF then 0x7F.
                targetPixels[targetIndex++] = (byte) (srcColor & 0xFF);
                targetPixels[targetIndex++] = (byte) ((srcColor & 0xFF00) >> 8);
            }
        }
    }

    public Rgb555Filter(int rowStride, int colStride, int bandCount, DataType dataType, Rect colorSpace, DataType pixelType, int bitCount) {
        super(rowStride, colStride, bandCount, dataType, colorSpace.Clone(), pixelType, bitCount);
    }
}
