package com.spire.pdf.packages;

/**
Represents the PREP table.
 */
public class PrepTable extends FontTable2
{

    public static final String PREP_TAG = "prep";
    
    /**
     Defines the tag for the PREP table.
     */
    public static final String PREP_TAG_COPY = "prep";

    /**
     The prep program bytes.
    */
    public byte[] programBytes;
    
    /**
     * Prep table ctor
     * @param context Font context
     * @param checkSum The table checksum
     * @param offset The table offset
     * @param length The table length
     */
    public PrepTable(FontFileEntry context, long checkSum, long offset, long length) 
    {
        super(context, checkSum, offset, length);
    }

    /**
     Writes the program bytes, when present, and fills the table data.
     @param tableBytes
     @param length
     @param checksum
    */
    @Override
    public void writeTable(byte[][] tableBytes, long[] length, long[] checksum)
    {
        if (isLoaded())
        {
            ByteBuffer2 stream = null;
            try
            {
                stream = new ByteBuffer2();
                PdfStreamWriter3 binaryWriter = null;
                try
                {
                    binaryWriter = new PdfStreamWriter3(stream, true);                    
                    if (this.programBytes != null)
                    {
                        binaryWriter.writeBytes(this.programBytes);
                    }

                    writeBuffered(binaryWriter, stream, tableBytes, length, checksum);
                }
                finally
                {
                    if (binaryWriter != null)
                    {
                        binaryWriter.dispose();
                    }
                }
            }
            finally
            {
                if (stream != null)
                {
                    stream.close();
                }
            }
        }
        else
        {
            super.writeTable(tableBytes, length, checksum);
        }
    }


    /**
     Prep table initialization code
     @param ttfTables parent font tables collection
    */
    public PrepTable(FontTableSet ttfTables)
    {
        super(ttfTables);
    }
}
