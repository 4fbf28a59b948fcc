/*
 * Converts rows of 3-byte RGB pixels into 2-byte pixels with 5 bits per channel, red in the low
 * bits, then green, then blue.
 */
package com.spire.pdf.packages;

public class Rgb555Converter extends BaseColorConverter {

    private static final int MASK = 0x1f;
    private static final int CHANNELS = 3;
    
    public Rgb555Converter(int width, int height, int bytesPerPixel, DataType dataType, Rect interest, DataType destDataType, int destBytesPerPixel) {
        super(width, height, bytesPerPixel, dataType, interest.Clone(), destDataType, destBytesPerPixel);
    }

    @Override
    public void convert(byte[] sourceBuffer, int sourceOffset, int sourceRowStep, int width, int height, byte[] buffer, int offset, int rowStep) {
        for (int y = 0 ; y < height; y++) {
            // source rows advance by the filter's own stride
            int readerOffset = sourceOffset + rowStride * y;
            int writerOffset = y * rowStep + offset;

            for (int x = 0; x < width; x++) {
                // Source pixels lie three bytes apart, so pixel x starts x * 3 bytes after the
                // row's start.
                int pixelOffset = x * CHANNELS + readerOffset;
                // 8.2258... is 255 / 31: scales an 8-bit channel down to 5 bits
                int red = MASK & (int) ((sourceBuffer[pixelOffset++] & 0xff) / 8.225806451612904 + 0.5);
                int green = MASK & (int) ((sourceBuffer[pixelOffset++] & 0xff) / 8.225806451612904 + 0.5);
                int blue = MASK & (int) ((sourceBuffer[pixelOffset] & 0xff) / 8.225806451612904 + 0.5);

                // Adding 0.5 rounds to nearest: 255 / 8.2258 gives 31.0, so 31; 128 gives 15.56,
                // plus 0.5 is 16.06, so 16. The packed value fits in 15 bits.
                int pixel = red;
                pixel |= (green << 5);
                pixel |= (blue << 10);

                // Stored low byte first: red 31, green 0, blue 0 packs to 0x001F, written as 0x1F
                // then 0x00.
                buffer[writerOffset++] = (byte)(pixel & 0xff);
                buffer[writerOffset++] = (byte)((pixel & 0xff00) >> 8);
            }
        }
    }
}
