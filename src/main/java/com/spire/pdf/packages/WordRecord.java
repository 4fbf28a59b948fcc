/*
 * A fixed 24-byte record of twelve 16-bit words. The first word is a length, words two to eight
 * are read as unsigned values into ints, and words nine to twelve are read as signed shorts.
 * readFrom and writeTo walk the same layout in the same order, two bytes per field, with byte
 * order left to BinaryCodec.
 */
package com.spire.pdf.packages;

public final class WordRecord {
    public short twelfthWord;
    public short ninthWord;
    public int secondWord;
    public int thirdWord;
    public int fifthWord;
    public int fourthWord;
    public short eleventhWord;
    public int sixthWord;
    public int seventhWord;
    public int eighthWord;
    public short tenthWord;

    public int getSize() {
        return 24;
    }

    /**
     * Returns the stored length rather than the new offset, and never less than 24. A length field
     * of 28 returns 28, so the caller can skip bytes it does not decode; a length of 10 returns
     * 24.
     */
    public int readFrom(byte[] data, int offset) {
        int size = BinaryCodec.readUnsignedShort(data, offset);
        offset += 2;
        this.secondWord = BinaryCodec.readUnsignedShort(data, offset);
        offset += 2;
        this.thirdWord = BinaryCodec.readUnsignedShort(data, offset);
        offset += 2;
        this.fourthWord = BinaryCodec.readUnsignedShort(data, offset);
        offset += 2;
        this.fifthWord = BinaryCodec.readUnsignedShort(data, offset);
        offset += 2;
        this.sixthWord = BinaryCodec.readUnsignedShort(data, offset);
        offset += 2;
        this.seventhWord = BinaryCodec.readUnsignedShort(data, offset);
        offset += 2;
        this.eighthWord = BinaryCodec.readUnsignedShort(data, offset);
        offset += 2;
        this.ninthWord = BinaryCodec.readShort(data, offset);
        offset += 2;
        this.tenthWord = BinaryCodec.readShort(data, offset);
        offset += 2;
        this.eleventhWord = BinaryCodec.readShort(data, offset);
        offset += 2;
        this.twelfthWord = BinaryCodec.readShort(data, offset);
        if (size < 24) {
            return 24;
        }
        return size;
    }

    public int writeTo(byte[] data, int offset) {
        // Always writes 24 as the length, whatever value was read.
        BinaryCodec.writeShort(data, offset, (short) 24);
        offset += 2;
        // The cast keeps the low 16 bits, so 65535 is written as two bytes that readUnsignedShort
        // turns back into 65535.
        BinaryCodec.writeShort(data, offset, (short) this.secondWord);
        offset += 2;
        BinaryCodec.writeShort(data, offset, (short) this.thirdWord);
        offset += 2;
        BinaryCodec.writeShort(data, offset, (short) this.fourthWord);
        offset += 2;
        BinaryCodec.writeShort(data, offset, (short) this.fifthWord);
        offset += 2;
        BinaryCodec.writeShort(data, offset, (short) this.sixthWord);
        offset += 2;
        BinaryCodec.writeShort(data, offset, (short) this.seventhWord);
        offset += 2;
        BinaryCodec.writeShort(data, offset, (short) this.eighthWord);
        offset += 2;
        BinaryCodec.writeShort(data, offset, this.ninthWord);
        offset += 2;
        BinaryCodec.writeShort(data, offset, this.tenthWord);
        offset += 2;
        BinaryCodec.writeShort(data, offset, this.eleventhWord);
        offset += 2;
        BinaryCodec.writeShort(data, offset, this.twelfthWord);
        offset += 2;
        // Unlike readFrom, this returns the position just past the record, which is the starting
        // offset plus 24.
        return offset;
    }
}
