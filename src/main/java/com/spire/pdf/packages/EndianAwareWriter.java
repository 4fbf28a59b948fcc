/*
 * Writes 16-bit code units as two bytes each, most significant byte first when bigEndian is set
 * and least significant byte first otherwise. A high/low pair is written as two separate units.
 */
package com.spire.pdf.packages;

public class EndianAwareWriter extends CodeUnitEncoder {
    private boolean bigEndian;

    public EndianAwareWriter(boolean bigEndian, TextEncodings options) {
        super(options);
        this.bigEndian = bigEndian;
    }

    @Override
    public int encodedLength(int srcLength) {
        // Example: 3 chars give (3 + 1) << 1 = 8 bytes, which leaves room for one unit beyond the
        // source.
        return (srcLength + 1) << 1;
    }

    @Override
    public void writeUnit(EncodeBuffer dest, int val) {
        if(bigEndian) {
            dest.writeByte((byte)(val >> 8));
            dest.writeByte((byte)(val & 0xFF));
        } else {
            dest.writeByte((byte)(val & 0xFF));
            dest.writeByte((byte)(val >> 8));
        }
    }

    @Override
    public void writePair(EncodeBuffer dest, char high, char low) {
        writeUnit(dest, high);
        writeUnit(dest, low);
    }

    @Override
    public int maxByteCount(char[] texts, int offset, int index, boolean includeEncoding) {
        // Counts two bytes for each of index chars; offset and includeEncoding are ignored.
        return index * 2;
    }
}
