package com.spire.pdf.packages;

public class NestedLevelReader
{
    private BitReader reader;

    public NestedLevelReader(ByteBuffer2 stream) throws Exception
    {
        reader = new BitReader(stream,false);
    }

    // Counts leading set bits; a following set bit makes the count negative
    public short readSignedCount() throws Exception {
        int bias = 0;

        NestedLevelReader cursor = this;

        while (cursor.reader.readBit()) {
            bias = (short) (bias + 1);
        }

        if (bias > 0 && reader.readBit()) {
            bias = (short) (bias * -1);
        }

        return (short) bias;
    }
}
