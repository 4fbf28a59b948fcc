package com.spire.pdf.packages;

public class OffsetTable
{
    private static final int OTTO_TAG = 0x4F54544F;

    public int sfntVersion;
    public int numTables;

    public static final int TRUE_TYPE_VERSION = 0x00010000;

    public void writeSearchParams(BigEndianWriter writer)
    {
        writer.writeInt(sfntVersion);
        writer.writeUInt16(numTables & 0xFFFF);
        int search = 1, entry = 0;
        while ((search & 0xFFFF) < ((numTables & 0xFFFF) >> 1)) {
            search <<= 1;
            entry += 1;
        }
        search <<= 4;
        int range = ((numTables & 0xFFFF) * 16) - (search & 0xFFFF);
        writer.writeUInt16(search & 0xFFFF);
        writer.writeUInt16(entry & 0xFFFF);
        writer.writeUInt16(range & 0xFFFF);
    }

    public static OffsetTable read(BigEndianReader reader)
    {
        OffsetTable table = new OffsetTable();
        table.sfntVersion = reader.readInt();
        table.numTables = reader.readUInt16();
        reader.readUInt16();
        reader.readUInt16();
        reader.readUInt16();
        return table;
    }

    public boolean isValid()
    {
        if (sfntVersion != TRUE_TYPE_VERSION && sfntVersion != OTTO_TAG) {
            return false;
        }
        if ((numTables & 0xFFFF) <= 0) {
            return false;
        }
        return true;
    }
}
