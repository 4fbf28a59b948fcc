/*
 * Reads and writes an unsigned 16-bit count followed by a nested TimestampRecord. writeContent
 * emits them in the same order readContent consumes them, so a record read in can be written back
 * out.
 */
package com.spire.pdf.packages;

public class CountedRecord extends StreamContent
{
    private TimestampRecord entryList = new TimestampRecord();
    
    private int itemCount;
    
    @Override
    public void readContent(ByteStreamReader inStreamPar) {
        itemCount = inStreamPar.readUnsignedShort();
        entryList.readWith(inStreamPar);
    }

    @Override
    public void writeContent(PdfWriter2 outStreamPar) {
        outStreamPar.writeUnsignedShort(itemCount);
        entryList.writeWith(outStreamPar);
    }

}
