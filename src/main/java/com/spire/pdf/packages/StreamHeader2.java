/*
 * Reads and writes a small header: the nested ColorRefRecord, a short length, a short count, and
 * one byte that packs the flags with two booleans. writeContent and readContent handle these parts
 * in the same order, so a change to one must be mirrored in the other. A failure on one field is
 * printed, and the remaining fields are still processed.
 */
package com.spire.pdf.packages;

public class StreamHeader2 extends StreamContent {
    private boolean extended;

    private boolean checked;
    private short length;
    private byte flags;

    private int count;

    /**
     * Starts non-null, so reading and writing work without calling setHeader first.
     */
    private ColorRefRecord header = new ColorRefRecord();

    public void setCount(int value) {
        this.count = value;
    }

    @Override
    public void writeContent(PdfWriter2 bw_) {
        {
            this.getHeader().writeWith(bw_);
            try {
                AttributeNameTable.writeShort(bw_, this.getLength());
            } catch (Exception ex_) {
                ex_.printStackTrace();
            }

            try {
                // The cast keeps the low 16 bits, so a count of 40000 is written as -25536 and is
                // read back as that value.
                AttributeNameTable.writeShort(bw_, (short) this.getCount());
            } catch (Exception ex_) {
                ex_.printStackTrace();
            }

            // For flags 3 with extended set and checked clear, the byte is 0x23.
            int val_ = 0;
            val_ |= this.getFlags() & 0x0FF;
            val_ |= (this.getIsExtended()) ? (0x020) : (0x000);
            val_ |= (this.getIsChecked()) ? (0x040) : (0x000);
            try {
                AttributeNameTable.writeUnsignedByte(bw_, val_);
            } catch (Exception ex_) {
                ex_.printStackTrace();
            }

        }
    }

    public int getCount() {
        return this.count;
    }

    public void setFlags(byte value_) {
        this.flags = value_;
    }

    public void setHeader(ColorRefRecord value) {
        this.header = value;
    }

    @Override
    public void readContent(ByteStreamReader je_) {
        this.getHeader().readWith(je_);
        try {
            this.setLength(AttributeNameTable.readShort(je_));
        } catch (Exception ex_) {
            ex_.printStackTrace();
        }

        try {
            this.setCount(AttributeNameTable.readShort(je_));
        } catch (Exception ex_) {
            ex_.printStackTrace();
        }

        int val_ = 0;
        try {
            // If this read fails, val_ stays 0, which clears the flags and both booleans.
            val_ = AttributeNameTable.readUnsignedByte(je_);
        } catch (Exception ex_) {
            ex_.printStackTrace();
        }

        // Low five bits are the flags, bit 5 the extended state, bit 6 the checked state.
        this.setFlags((byte) (val_ & 0x01F));
        this.setExtended((((val_ >> 5) & 1) == 1));
        this.setChecked((((val_ >> 6) & 1) == 1));
    }

    public ColorRefRecord getHeader() {
        return this.header;
    }

    public void setLength(short value) {
        this.length = value;
    }

    public void setExtended(boolean value) {
        this.extended = value;
    }

    public short getLength() {
        return this.length;
    }

    public boolean getIsChecked() {
        return this.checked;
    }

    public byte getFlags() {
        return this.flags;
    }

    public boolean getIsExtended() {
        return this.extended;
    }

    public void setChecked(boolean value) {
        this.checked = value;
    }
}
