/*
 * Parses a run of bytes whose length is a multiple of three into a palette. Each three-byte group
 * becomes one fully opaque ARGB color, so length / 3 colors are wrapped in the returned
 * PaletteChunk.
 */
package com.spire.pdf.packages;

public class Base64Transform extends ByteRecord2
{

    public Base64Transform()
    {
    }

    @Override
    public int getSize()
    {
        return 0x504c5445;
    }

    @Override
    public BaseHeader parse(BinaryStream stream)
    {
        if(length % 3 != 0)
            throw new InvalidLengthException(FieldReader3.decodeString(""));
        int colors[] = new int[length / 3];
        byte buffer[] = new byte[length];
        int read = stream.read(buffer, 0, buffer.length);
        // A short read throws rather than padding, so a length of six gives exactly two colors or
        // an exception.
        if(read < length)
            throw new EndOfDataException(MainPart.decodeString1(""));
        int i = 0;
        for(int found = 0; found < length; found += 3)
        {
            // Alpha is forced to 0xff, and the three converted bytes fill bits 16 to 23, 8 to 15
            // and 0 to 7.
            int argb = 0xff000000 | VariantConverter.toInt(buffer[found], 6) << 16 | VariantConverter.toInt(buffer[found + 1], 6) << 8 | VariantConverter.toInt(buffer[found + 2], 6);
            colors[i++] = argb;
        }

        return new PaletteChunk(new IntColors(colors));
    }
}
