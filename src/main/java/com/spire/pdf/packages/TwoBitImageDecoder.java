/*
 * Unpacks 2-bit samples, four per byte with the high bits first, into one output byte per pixel,
 * row by row. Each row starts on a fresh byte. Indexed images keep the raw 0 to 3 values; others
 * are scaled to 0 to 255.
 */
package com.spire.pdf.packages;

/**
 * 2-bit image decoder
 */
public class TwoBitImageDecoder extends BitImageDecoder
{
    public TwoBitImageDecoder(int width, int height, boolean indexedColor)
    {
        super(width, height, indexedColor);
    }


    @Override
    public byte[] decode(byte[] data)
    {
        int i, j;
        int pos = 0;
        int bitCache = 0;
        int bitCacheSize = 0;
        ByteBuffer2 buffer = new ByteBuffer2();
        try
        {
            int value;
            for (i = 0; i < height; i++)
            {
                // Reset per row, so leftover bits are skipped: width 5 reads two bytes per row and
                // ignores the second byte's last three samples.
                bitCache = 0;
                bitCacheSize = 0;

                for (j = 0; j < width; j++)
                {
                    // A size of 7 gives shifts of 6, 4, 2 and 0; after the fourth sample it
                    // reaches -1 and the next byte is loaded. Example: 0xB4 yields 2, 3, 1, 0.
                    if (bitCacheSize <= 0)
                    {
                        bitCache = ((int) data[pos++]) & 0xff;
                        bitCacheSize = 8 - 1;
                    }

                    value = (bitCache >> (bitCacheSize - 1)) & 3;
                    bitCacheSize -= 2;
                    // The scaling below maps 0, 1, 2 and 3 to 0, 85, 170 and 255.
                    if (indexed)
                    {
                        buffer.writeByte((byte)(value));
                    }
                    else
                    {
                        // scale the 2-bit sample to the 0..255 range
                        value = (int) MathExtensions.floor(value * 0xff / 3.0 + 0.5);
                        buffer.writeByte((byte)(value));
                    }
                }
            }

            return buffer.toByteArray();
        }
        finally
        {
            if (buffer != null)
            {
                buffer.dispose();
            }
        }
    }

}
