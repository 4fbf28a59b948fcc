package com.spire.pdf.packages;

/**
Represents the FPGM table: the font program, TrueType instructions run once when the font is
first used.
 */
public class FpgmTable extends FontTable2
{

    /**
     The font program bytes.
    */
    public byte[] programBytes;

    /**
     * Fpgm table ctor
     * @param context Font context
     * @param checkSum The table checksum
     * @param offset The table offset
     * @param length The table length
     */
    public FpgmTable(FontFileEntry context, long checkSum, long offset, long length)
    {
        super(context, checkSum, offset, length);
    }

    /**
     Fpgm table initialization code
     @param ttfTables parent font tables collection
    */
    public FpgmTable(FontTableSet ttfTables)
    {
        super(ttfTables);
    }

    /**
     Reads the program bytes: the table holds nothing else.
    */
    @Override
    public void readTable(DataReader reader)
    {
        super.readTable(reader);
        // The program bytes are read from the table's own offset, wherever super.readTable leaves
        // the reader.
        reader.seek(getOffset());
        // The whole table is read into memory; the length is narrowed to int for readBytes.
        this.programBytes = reader.readBytes((int) getLength());
    }

    /**
     Writes the program bytes, when present, and fills the table data.
    */
    @Override
    public void writeTable(byte[][] tableBytes, long[] length, long[] checksum)
    {
        // A table that was read writes its program bytes; one that was not falls back to the base
        // writer.
        if (isLoaded())
        {
            ByteBuffer2 stream = new ByteBuffer2();
            try
            {
                PdfStreamWriter3 binaryWriter = new PdfStreamWriter3(stream, true);
                try
                {
                    // With no program bytes, an empty buffer is handed on.
                    if (this.programBytes != null)
                    {
                        binaryWriter.writeBytes(this.programBytes);
                    }
                    // This runs inside the try so the writer is still open when its buffer is
                    // used.
                    writeBuffered(binaryWriter, stream, tableBytes, length, checksum);
                }
                finally
                {
                    // The writer is disposed before the stream it writes to is closed.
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
