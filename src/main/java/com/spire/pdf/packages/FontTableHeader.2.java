package com.spire.pdf.packages;

public class FontTableHeader extends FontTable3 {
    /**
    * Reads the byte at offset 0.
    */
    public byte getFirstByte() {
        return buf.readUnsignedByte(0);
    }

    /**
    * Reads the byte at offset 1.
    */
    public byte getSecondByte() {
        return buf.readUnsignedByte(1);
    }

    /**
    * Reads the byte at offset 2.
    */
    public byte getThirdByte() {
        return buf.readUnsignedByte(2);
    }

    /**
    * Reads the byte at offset 3.
    */
    public byte getFourthByte() {
        return buf.readUnsignedByte(3);
    }

    public FontTableHeader(TableTag tag, FontBuffer buf) {
        super(tag, buf);
    }

    @Override
    public TableEditor getSentinel() {
        if (sentinel == null) {
            sentinel = new TableEditor() {
                @Override
                public FontTable3 getTable() {
                    return null;
                }
            };
        }
        return sentinel;
    }
}
