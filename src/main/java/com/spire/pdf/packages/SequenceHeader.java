package com.spire.pdf.packages;

/**
 * The fixed part of a list level (the 28-byte LVLF) that SequenceTable reads before the level's
 * property lists: the byte counts of its paragraph properties (read first) and of its character
 * properties (read second).
 */
public class SequenceHeader {
    private byte firstType;
    private byte secondType;

    public void read(ByteStreamReader reader) {
        byte[] data = reader.readBytes(28);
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
}
