package com.spire.pdf.packages;

public class CmapTable
{

    private int format;
    
    public int getFormat()
    {
        return format;
    }
    
    private TagTableReader subtable;
    private TagTableReader cachedTable;
    private int subtableCount;
    private int language;
    
    /**
     An encoding subtable.
     @return the encoding subtable
     */
    public TagTableReader getSubtable()
    {
        return subtable;
    }

    /**
     Reads this object from a stream.
     @param table The table info regarding the CMAP table.
     @param stream The stream to read from and position of the stream is based on the table's offset of the stream.
    */
    public void read(TableInfo table, StreamDataReader stream)
    {
        stream.seek(table.offset);

        this.format = stream.readInt();

        this.subtableCount = stream.readUnsignedShort();
        this.language = stream.readUnsignedShort();

        if ((this.subtableCount & 0xffff) > 0)
        {
            // read the encoding subtables
            this.subtable = new TagTableReader();
            this.subtable.read(table.offset, this.subtableCount, stream);
        }
    }
}
