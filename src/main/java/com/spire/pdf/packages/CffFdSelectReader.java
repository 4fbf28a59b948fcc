/*
 * Reads an FD select table: seeks, reads the format byte, sizes the remaining raw bytes by format,
 * and copies them into the table's data.
 */
package com.spire.pdf.packages;

public class CffFdSelectReader
{
    private FontProgram2 cffData;

    private ByteReader3 reader;

    public void readFdSelect(FdSelectTable fdSelect) throws Exception
    {
        reader.seek(cffData.getDefaultStyle().getHeader().charStringsOffset);
        fdSelect.setFormat(reader.readByte());

        int length = 0;

        switch (fdSelect.getFormat())
        {
            case 0:
                length = (int)cffData.getMetrics().getLookup().getCount();
                break;
            case 3:
                int nRanges = reader.readUnsignedShort() & 0xffff;
                // Format 3 holds 3-byte ranges plus a 2-byte sentinel after the count already
                // read; for example 4 ranges give 2 + 12 = 14 bytes.
                length = 2 + (nRanges * 3);
                break;
            default:
                break;
        }

        fdSelect.setData(new byte[length]);

        for (int i = 0; i < fdSelect.getData().length; i++)
        {
            fdSelect.getData()[i] = reader.readByte();
        }
    }

    public CffFdSelectReader(FontProgram2 cffData, ByteReader3 reader)
    {
        this.reader = reader;
        this.cffData = cffData;
    }
}
