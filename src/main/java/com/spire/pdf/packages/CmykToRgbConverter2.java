/*
 * Converts rows of four-byte CMYK pixels into three-byte pixels, one row for each pass of the
 * outer loop. Each source row starts rowStride bytes after the previous one. Each destination row
 * starts at rgbOffset plus the row index times srcStride.
 */
package com.spire.pdf.packages;

public class CmykToRgbConverter2 extends BaseColorConverter
{
    @Override
    public void convert(byte[] buffer, int offset, int length, int pixelCount, int padding, byte[] result, int rgbOffset, int srcStride)
    {
        int sourceOffset = offset;

        // Iterating each pixel in row, then move to next row.
        for (int y = 0; y < padding; y++)
        {
            // Move to next row.
            int resultOffset = y * srcStride + rgbOffset;
            int srcPosition = sourceOffset;

            for (int x = 0; x < pixelCount; x++)
            {
                // CMYK
                int c = buffer[srcPosition++] & 0xff;
                // Each component is inverted here and inverted again in the formulas below, so a
                // byte passes through scaled by black: a C byte of 255 with a K byte of 255 gives
                // cyan 0, black 0 and red 255, while a K byte of 128 brings red down to about 128.
                double cyan = 1.0 - c / 255.0;

                c = buffer[srcPosition++] & 0xff;
                double magenta = 1.0 - c / 255.0;

                c = buffer[srcPosition++] & 0xff;
                double yellow = 1.0 - c / 255.0;

                c = buffer[srcPosition++] & 0xff;
                double black = 1.0 - c / 255.0;

                // Clamping to 0..255 keeps the int-then-byte cast from wrapping; values above 127
                // become negative Java bytes but keep their unsigned bit pattern.
                double red = MathExtensions.max(0, MathExtensions.min(255.0, 255 * (1 - cyan)
                        * (1 - black)));
                double green = MathExtensions.max(0, MathExtensions.min(255.0, 255 * (1 - magenta)
                        * (1 - black)));
                double blue = MathExtensions.max(0, MathExtensions.min(255.0, 255 * (1 - yellow)
                        * (1 - black)));

                // Output is written in blue, green, red order.
                result[resultOffset++] = (byte)(int)blue;
                result[resultOffset++] = (byte)(int)green;
                result[resultOffset++] = (byte)(int)red;
            }
            sourceOffset += rowStride;
        }

    }

    public CmykToRgbConverter2(int paramDataWidth, int paramDataHeight, int paramDataRowLength, DataType paramDataType, Rect paramColorSpace, DataType paramDestdpt, int paramDestcn)
    {
        super(paramDataWidth, paramDataHeight, paramDataRowLength, paramDataType, paramColorSpace.Clone(), paramDestdpt, paramDestcn);
    }
}
