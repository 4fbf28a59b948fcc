/*
 * Reads and writes byte data on streams in three forms: fixed-length reads, data split into
 * length-prefixed sub-blocks ended by a zero-length block, and palettes of three-byte RGB colors.
 * The OffsetStream overloads take its inner StreamBase and pass it to the block routines, so data
 * written by writeBytes is laid out the way readAllBytes expects. It also holds a character XOR
 * transform and two string helpers.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode, getFormat are stand-ins that return the empty string.

import com.spire.pdf.exporting.xps.schema.Choice;

public class ByteUtils2
{
    private static final int BYTES_PER_COLOR = 3;

    /**
     * Reads the sub-block layout from the wrapped StreamBase, not simply every remaining byte.
     */
    public static byte[] readAllBytes(OffsetStream stream) {
        return readStreamFully(stream.getStream());
    }

    public static byte[] readBytes(OffsetStream stream, int count)
    {
        if (stream == null) throw new NullArgumentException(ResourceDecoder.decode(""));
        byte[] data = new byte[count];
        // One read call must return exactly count bytes; a short read throws rather than retrying.
        if (count != stream.read(data)) throw new EndOfDataException(Choice.decode(""));
        return data;
    }

    // Reads length-prefixed sub-blocks up to a zero-length block and returns their joined content.
    public static byte[] readStreamFully(StreamBase stream)
    {
        int length = 0;
        // Saved so the second pass can go back to the first length byte.
        long position = stream.getPosition();

        int chunk = stream.readByte();
        while (chunk != 0)
        {
            length += chunk;
            // Skips the block's data so the next readByte lands on the next length byte.
            stream.seek(chunk, 1);
            chunk = stream.readByte();

            // Reaching end of stream during the scan returns a single zero byte instead of
            // throwing.
            if (chunk == -1) return new byte[] { 0 };
        }

        // Example: blocks of 3 and 2 bytes, then 0, give length 5.
        byte[] data = new byte[length];

        stream.seek(position, 0);

        for (int i = 0; i < data.length; )
        {
            int count = stream.readByte();
            int bytesRead = stream.read(data, i, count);
            if (bytesRead != count) throw new EndOfDataException(ResourceDecoder.decode(""));
            i += bytesRead;
        }
        // Consumes the terminating zero so the stream ends up just past the block data.
        stream.readByte();

        return data;
    }

    public static void writeBytes(byte[] data, OffsetStream stream) {
        writeChunked(data, stream.getStream());
    }

    // Writes the bytes as sub-blocks of at most 255 bytes, each prefixed by its length, followed by a zero-length block.
    public static void writeChunked(byte[] bytes, StreamBase stream)
    {
        if (bytes != null)
        {
            int i = 0;
            while (i < bytes.length)
            {
                // Example: 600 bytes are written as blocks of 255, 255 and 90.
                int length = MathExtensions.min(255, bytes.length - i);
                stream.writeByte((byte)length);
                stream.write(bytes, i, length);
                i += length;
            }
        }
        // Always written, so null or empty input yields just this one zero byte.
        stream.writeByte((byte)0);
    }

    // XORs the characters from the end with two alternating masks.
    public static String transformString(String input)
    {
        int unusedMask = 5 << 4 ^ (3 << 2 ^ 1);
        char[] result = new char[input.length()];
        int num1 = 2 << 3;
        int num2 = 2 << 3 ^ 1;
        // Masks alternate from the end: for length 3, index 2 gets 17, index 1 gets 16 and index 0
        // gets 17.
        for (int index = result.length - 1; index >= 0; index--)
        {
            result[index] = (char)(input.charAt(index--) ^ num2);
            if (index < 0) break;
            result[index] = (char)(input.charAt(index) ^ num1);
        }
        return new String(result);
    }

    public static Palette readColors(OffsetStream stream, int numberOfColors)
    {
        if (stream == null) throw new NullArgumentException("");
        if (numberOfColors <= 0) {
            throw new UnsupportedFeatureException(Choice.decode(""));
        }
        // Example: 4 colors need 12 bytes in R, G, B order.
        int byteLength = numberOfColors * 3;
        int[] colors = ArrayUtils.newIntArray(numberOfColors);
        byte[] data = new byte[byteLength];
        if (byteLength != stream.read(data)) throw new EndOfDataException(ResourceDecoder.decode(""));
        for (int i = 0; i < numberOfColors; i++)
        {
            // Each byte is masked with 0xFF so that 0xC8 reads as 200, not -56.
            colors[i] = ColorConverter.toArgb(ColorConverter.fromRgb(data[(3 * i)] & 0xFF, data[(3 * i + 1)] & 0xFF, data[(3 * i + 2)] & 0xFF));
        }
        return new IntColors(colors);
    }

    public static void writeColors(OffsetStream stream, Palette colors)
    {
        if (stream == null) throw new NullArgumentException("");
        if (colors == null) throw new NullArgumentException(Choice.decode(""));
        int[] m = colors.getColors();

        byte[] buffer = new byte[m.length * 3];
        for (int i = 0; ; i++) 
        { if (i >= m.length) break;
            int color = m[i];
            // Example: 0xFF336699 is written as 0x33, 0x66, 0x99; the alpha byte is dropped.
            int r = color >> 16 & 0xFF;
            int g = color >> 8 & 0xFF;
            int b = color & 0xFF;
            buffer[(i * 3 + 0)] = (byte)r;
            buffer[(i * 3 + 1)] = (byte)g;
            buffer[(i * 3 + 2)] = (byte)b;
        }
        stream.write(buffer);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getFormat(String s) {
        return "";
    }
}
