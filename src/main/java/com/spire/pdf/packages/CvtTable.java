package com.spire.pdf.packages;

/**
Represents the CVT table: the control values (FWORDs) that the font's instructions read.
 */
public class CvtTable extends FontTable2
{

    /**
     The control values.
    */
    public short[] values;

    /**
     * Cvt table ctor
     * @param context Font context
     * @param checkSum The table checksum
     * @param offset The table offset
     * @param length The table length
     */
    public CvtTable(FontFileEntry context, long checkSum, long offset, long length)
    {
        super(context, checkSum, offset, length);
    }

    /**
     Cvt table initialization code
     @param ttfTables parent font tables collection
    */
    public CvtTable(FontTableSet ttfTables)
    {
        super(ttfTables);
    }

    /**
     Reads the control values: one signed 16-bit value for every two bytes of the table.
    */
    @Override
    public void readTable(DataReader reader)
    {
        super.readTable(reader);
        // Reads from the table's own offset, wherever the base read left the reader.
        reader.seek(getOffset());
        // Each value takes two bytes, and an odd trailing byte is ignored, so a length of 7 gives
        // 3 values.
        int count = (int) (getLength() / 2);
        this.values = new short[count];
        for (int i = 0; i < count; i++)
        {
            this.values[i] = reader.readShort();
        }
    }

    /**
     Writes the control values, when present, and fills the table data.
    */
    @Override
    public void writeTable(byte[][] tableBytes, long[] length, long[] checksum)
    {
        // Only a loaded table is rewritten from its values; otherwise the base class writes it.
        if (isLoaded())
        {
            ByteBuffer2 stream = new ByteBuffer2();
            try
            {
                PdfStreamWriter3 binaryWriter = new PdfStreamWriter3(stream, true);
                try
                {
                    // A loaded table with no values writes an empty body.
                    if (this.values != null)
                    {
                        for (short value : this.values)
                        {
                            binaryWriter.writeShort(value);
                        }
                    }
                    writeBuffered(binaryWriter, stream, tableBytes, length, checksum);
                }
                finally
                {
                    // The writer is disposed before the stream is closed, and both happen even
                    // when writing fails.
                    binaryWriter.dispose();
                }
            }
            finally
            {
                stream.close();
            }
        }
        else
        {
            super.writeTable(tableBytes, length, checksum);
        }
    }
}
