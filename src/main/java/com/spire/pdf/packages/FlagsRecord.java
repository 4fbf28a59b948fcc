/*
 * Unpacks a 16-bit unsigned value from a ByteStreamReader into thirteen booleans for bits 0–12
 * plus a small integer for bits 13–15. writeContent packs the same fields back into one unsigned
 * short, so a value that is read and written without changes round-trips. Only bits 1, 8 and 9
 * have accessors; the other fields change only through readContent.
 */
package com.spire.pdf.packages;

public class FlagsRecord extends ContentRecord
{

    public boolean isFlagBit1()
    {
        return flagBit1;
    }

    public void setFlagBit1(boolean flagBit1)
    {
        this.flagBit1 = flagBit1;
    }

    public boolean isFlagBit9()
    {
        return flagBit9;
    }

    public void setFlagBit9(boolean flagBit9)
    {
        this.flagBit9 = flagBit9;
    }

    private boolean flagBit0;
    private boolean flagBit1;
    private boolean flagBit2;
    private boolean flagBit3;
    private boolean flagBit4;
    private boolean flagBit5;
    private boolean flagBit6;
    private boolean flagBit7;
    private boolean flagBit8;
    private boolean flagBit9;
    private boolean flagBit10;
    private boolean flagBit11;
    private boolean flagBit12;
    /**
     * Holds bits 13–15, so readContent leaves it in the range 0–7.
     */
    private short highBits5;

    @Override
    public void readContent(ByteStreamReader reader)
    {
        int flags = reader.readUnsignedShort();
        // Each line masks one bit, shifts it down to position 0 and compares it with 1; for
        // 0x2201, bits 0 and 9 come out true and the rest of bits 1–12 false.
        this.flagBit0 = ((flags & (1 << 0)) ) == (1 << 0);
        this.flagBit1 = ((flags & (1 << 1)) >> 1) == (1 << 0);
        this.flagBit2 = ((flags & (1 << 2)) >> 2) == (1 << 0);
        this.flagBit3 = ((flags & (1 << 3)) >> 3) == (1 << 0);
        this.flagBit4 = ((flags & (1 << 4)) >> 4) == (1 << 0);
        this.flagBit5 = ((flags & (1 << 5)) >> 5) == (1 << 0);
        this.flagBit6 = ((flags & (1 << 6)) >> 6) == (1 << 0);
        this.flagBit7 = ((flags & (1 << 7)) >> 7) == (1 << 0);
        this.flagBit8 = ((flags & (1 << 8)) >> 8) == (1 << 0);
        this.flagBit9 = ((flags & (1 << 9)) >> 9) == (1 << 0);
        this.flagBit10 = ((flags & (1 << 10)) >> 10) == (1 << 0);
        this.flagBit11 = ((flags & (1 << 11)) >> 11) == (1 << 0);
        this.flagBit12 = ((flags & (1 << 12)) >> 12) == (1 << 0);
        // The & 0xffff keeps only the low 16 bits before shifting; for 0x2201 this gives 1.
        this.highBits5 = (short)((flags & 0xffff) >> 13);
    }

    @Override
    public void writeContent(PdfWriter2 writer)
    {
        int flags = 0;
        flags = flags | ( this.flagBit0 ? (1 << 0) : 0 );
        flags = flags | ( this.flagBit1 ? (1 << 1) : 0 );
        flags = flags | ( this.flagBit2 ? (1 << 2) : 0 );
        flags = flags | ( this.flagBit3 ? (1 << 3) : 0 );
        flags = flags | ( this.flagBit4 ? (1 << 4) : 0 );
        flags = flags | ( this.flagBit5 ? (1 << 5) : 0 );
        flags = flags | ( this.flagBit6 ? (1 << 6) : 0 );
        flags = flags | ( this.flagBit7 ? (1 << 7) : 0 );
        flags = flags | ( this.flagBit8 ? (1 << 8) : 0 );
        flags = flags | ( this.flagBit9 ? (1 << 9) : 0 );
        flags = flags | ( this.flagBit10 ? (1 << 10) : 0 );
        flags = flags | ( this.flagBit11 ? (1 << 11) : 0 );
        flags = flags | ( this.flagBit12 ? (1 << 12) : 0 );
        // highBits5 is shifted back to bit 13 and ORed in; with the 0–7 range that readContent
        // produces, the result still fits an unsigned short.
        flags = flags | (this.highBits5 << 13);
        writer.writeUnsignedShort(flags);
    }

    public boolean isFlagBit8()
    {
        return flagBit8;
    }

    public void setFlagBit8(boolean flagBit8)
    {
        this.flagBit8 = flagBit8;
    }
}
