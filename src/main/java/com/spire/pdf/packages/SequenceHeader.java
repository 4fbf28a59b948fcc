package com.spire.pdf.packages;

/**
 * The fixed part of a list level (the 28-byte LVLF) that SequenceTable reads before the level's
 * property lists: the start number, number format, justification and follow character of the
 * level, and the byte counts of its paragraph properties (read first) and of its character
 * properties (read second).
 */
public class SequenceHeader {
    private byte firstType;
    private byte secondType;
    private byte[] data = new byte[28];

    public void read(ByteStreamReader reader) {
        // Reads all 28 bytes at once; the getters read their fields from this copy.
        this.data = reader.readBytes(28);
        // cbGrpprlChpx at 24, cbGrpprlPapx at 25
        this.secondType = data[24];
        this.firstType = data[25];
    }

    /** The byte count of the level's paragraph properties. */
    public byte getFirstType() {
        return this.firstType;
    }

    /** The byte count of the level's character properties. */
    public byte getSecondType() {
        return this.secondType;
    }

    /** The number the level starts at (iStartAt). */
    public int getStartValue() {
        // The start number is the int at offset 0.
        return ByteConverter2.readInt(this.data, 0);
    }

    /** The number format of the level (nfc). */
    public byte getIndentValue() {
        return this.data[4];
    }

    /** The justification of the number (jc): 0 left, 1 center, 2 right. */
    public int getAlignment() {
        // Only the two low bits hold the justification.
        return this.data[5] & 0x03;
    }

    /** What follows the number (ixchFollow): 0 a tab, 1 a space, 2 nothing. */
    public int getSuffixCode() {
        // Masked so the byte reads unsigned (0..255).
        return this.data[15] & 0xFF;
    }
}
