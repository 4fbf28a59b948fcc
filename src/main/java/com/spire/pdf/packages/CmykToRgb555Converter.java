package com.spire.pdf.packages;

public class CmykToRgb555Converter extends ImageFilter
{
    private static final int BIT_MASK = 31;
    private static final int BYTES_PER_PIXEL = 4;

    public CmykToRgb555Converter(int width, int height, int bitDepth, DataType bitReader, Rect blockLayout, DataType bitWriter, int channelCount)
    {
        super(width, height, bitDepth, bitReader, blockLayout.Clone(), bitWriter, channelCount);
    }

    @Override
    public void convertPixels(byte[] sourceBytes, int sourceOffset, int sourceSkip, int dataCount, int rowCount, byte[] writeBytes, int writeOffset, int writeSkip)
    {
        for(int row = 0; row < rowCount; ++row)
        {
            int current = sourceOffset + (rowStride * row);
            int wic = (row * writeSkip) + writeOffset;

            for (int i = 0; i < dataCount; ++i)
            {
                int index = current + (i * 4);

                double c = 1d - (0xFF & sourceBytes[index++]) / 255d;
                double m = 1d - (0xFF & sourceBytes[index++]) / 255d;
                double y = 1d - (0xFF & sourceBytes[index++]) / 255d;
                double k = 1d - (0xFF & sourceBytes[index]) / 255d;

                byte r = (byte)(int)MathExtensions.maxDouble(0, MathExtensions.minDouble(255d, 255d * (1d - c) * (1d - k)));
                byte g = (byte)(int)MathExtensions.maxDouble(0, MathExtensions.minDouble(255d, 255d * (1d - m) * (1d - k)));
                byte b = (byte)(int)MathExtensions.maxDouble(0, MathExtensions.minDouble(255d, 255d * (1d - y) * (1d - k)));

                // Reduce bit resolution.
                r = (byte)((r & 0xFF) / (255d / BIT_MASK) + .5);
                g = (byte)((g & 0xFF) / (255d / BIT_MASK) + .5);
                b = (byte)((b & 0xFF) / (255d / BIT_MASK) + .5);

                // Store RGB bits.
                short rgb555 = (short)
                    ((b & BIT_MASK) |
                    ((g & BIT_MASK) << 5) |
                    ((r & BIT_MASK) << 10));

                writeBytes[wic++] = (byte)(rgb555 & 0xFF);
                writeBytes[wic++] = (byte)((rgb555 & 0xFF00) >> 8);
            }
        }
    }
}
