/*
 * Record whose content is four unsigned 16-bit words, the first holding a 13-bit field and three
 * single-bit flags.
 */
package com.spire.pdf.packages;

public class FlagsRecord2 extends ContentRecord
{

    private int fieldBits;
    private boolean flagBit13;
    private boolean flagBit14;
    private boolean flagBit15;
    private int word1;
    private int word2;
    private int word3;

    public FlagsRecord2()
    {
    }

    @Override
    public void readContent(ByteStreamReader reader)
    {
        // Bits 0 to 12 go to fieldBits and bits 13, 14 and 15 to the three flags. For 0xA005,
        // fieldBits is 5, flagBit13 is true, flagBit14 is false and flagBit15 is true.
        int value = reader.readUnsignedShort();
        int field1 = value & 0xffff;
        fieldBits = field1 & 0x1fff;
        int field2 = value & 0xffff;
        field2 >>= 13;
        flagBit13 = (field2 & 1) == 1;
        int field3 = value & 0xffff;
        field3 >>= 14;
        flagBit14 = (field3 & 1) == 1;
        int field4 = value & 0xffff;
        field4 >>= 15;
        flagBit15 = (field4 & 1) == 1;
        int value1 = reader.readUnsignedShort();
        word1 = value1;
        int value2 = reader.readUnsignedShort();
        word2 = value2;
        int value3 = reader.readUnsignedShort();
        word3 = value3;
    }

    @Override
    public void writeContent(PdfWriter2 writer)
    {
        int value = fieldBits << 3;
        value |= flagBit13 ? 1 : 0;
        value |= flagBit14 ? 2 : 0;
        value |= flagBit15 ? 4 : 0;
        writer.writeUnsignedShort(value);
        // The three plain words follow in the same order readContent reads them.
        writer.writeUnsignedShort(word1);
        writer.writeUnsignedShort(word2);
        writer.writeUnsignedShort(word3);
    }
}
