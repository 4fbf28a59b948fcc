package com.spire.pdf.packages;

/**
 * Reads a CFF INDEX (Adobe TN 5176: a Card16 count, an OffSize, count + 1 offsets of that size
 * counted from 1, then the data) from where the font data reader stands into a RunLengthInfo.
 * This is the role TableWriter has where FontIndexLoader reads a sub font's local subroutines,
 * not the sfnt table writer that holds the name TableWriter.
 */
public class TableWriterIndex
{
    private ByteReader3 reader;

    public TableWriterIndex(ByteReader3 reader)
    {
        this.reader = reader;
    }

    public void writeTable(RunLengthInfo index)
    {
        int count = reader.readUnsignedShort();
        index.setCount(count);
        // An empty INDEX has no OffSize and no offsets after its count; offsets of {1} keep the
        // data length, last offset minus 1, at 0.
        if (count == 0)
        {
            // an empty INDEX is its count alone
            index.setOffsets(new int[] { 1 });
            index.setData(new byte[0]);
            return;
        }
        int offSize = reader.readUnsignedByte();
        // The OffSize (1 to 4 bytes per offset) is kept as the flags.
        index.setFlags((byte) offSize);
        int[] offsets = new int[count + 1];
        for (int i = 0; i <= count; i++)
        {
            int value = 0;
            for (int j = 0; j < offSize; j++)
            {
                // Each offset is read big-endian, offSize bytes wide.
                value = (value << 8) | reader.readUnsignedByte();
            }
            offsets[i] = value;
        }
        index.setOffsets(offsets);
        // Offsets count from 1, so the last one minus 1 is the data length: offsets 1, 4, 9 give 8
        // bytes.
        index.setData(reader.readBlock(offsets[count] - 1));
    }
}
