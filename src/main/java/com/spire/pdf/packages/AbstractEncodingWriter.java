/*
 * Supplies a ValueWriter that reads four ints from a DataInput and writes them back as four
 * little-endian 16-bit values in a different order. Construction passes straight through to
 * DoubleByteEncoding.
 */
package com.spire.pdf.packages;

public abstract class AbstractEncodingWriter extends DoubleByteEncoding
{
    /** {@inheritDoc} */
    @Override
    public ValueWriter createWriter()
    {
        return new ValueWriter()
        {
            @Override
            public void write(DataInput dp, PixelSink bw)
            {
                int w = dp.readInt();
                int z = dp.readInt();
                int y = dp.readInt();
                int x = dp.readInt();

                // The output order is the third, second, first and then fourth int read. Each
                // keeps only its low 16 bits, low byte first, so y = 0x12345 writes 0x45 and then
                // 0x23.
                bw.writeByte((byte) (y & 0xff));
                bw.writeByte((byte) (y >> 8 & 0xff));

                bw.writeByte((byte) (z & 0xff));
                bw.writeByte((byte) (z >> 8 & 0xff));

                bw.writeByte((byte) (w & 0xff));
                bw.writeByte((byte) (w >> 8 & 0xff));

                bw.writeByte((byte) (x & 0xff));
                bw.writeByte((byte) (x >> 8 & 0xff));
            }
        };
    }

    public AbstractEncodingWriter(BitmapImage impl, ImageRequest e)
    {
        super(impl, e);
    }
}
