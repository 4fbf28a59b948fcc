/*
 * Reads and writes a binary record header: a nested ByteStream followed by fixed-width
 * two-byte-char name fields padded with zeros and, in the numeric layout, int fields and ten
 * reserved bytes. readFrom picks its layout from the bytes left in the array and returns how many
 * it consumed. writeTo always writes the numeric layout and returns the offset after it, and
 * getLength reports that size.
 */
package com.spire.pdf.packages;

import java.util.Arrays;

public final class RecordHeader3 {
    private static final int SHORT_FIELD_LENGTH = 32;
    private static final int LONG_FIELD_LENGTH = 64;
    public ByteStream header;

    public String name;
    public String shortName;
    public String secondaryName;
    public int index;
    public int size;
    public int timestamp;
    public int checksum;
    public int crc;
    public byte[] reserved;

    /**
     * Reads length two-byte chars and cuts the string at the first zero char, e.g. "AB" followed
     * by zeros yields "AB"; with no zero char the full length is kept.
     */
    private String readString(byte[] array, int start, int length) {
        char[] chars = new char[length];

        for(int i = 0; i < length; ++i) {
            chars[i] = BinaryCodec.readChar(array, start);
            start += 2;
        }

        int zeroAt = 0;

        while(zeroAt < length && chars[zeroAt] != 0) {
            ++zeroAt;
        }

        if (zeroAt < length) {
            char[] all = new char[zeroAt];

            for(int j = 0; j < zeroAt; ++j) {
                all[j] = chars[j];
            }

            chars = all;
        }

        return new String(chars);
    }

    public RecordHeader3() {
    }

    public RecordHeader3(ByteStream recordHeader) {
        this.header = new ByteStream(recordHeader);
        this.reserved = new byte[10];
        this.name = recordHeader.name;
        this.shortName = "";
    }

    public int getLength() {
        // 192 bytes for the 64- and 32-char names plus 34 for six ints and the ten reserved bytes,
        // matching what writeTo writes.
        return this.header.getSize() + 192 + 34;
    }

    public int readFrom(byte[] array, int start) {
        int shiftStart = start;
        this.header = new ByteStream();
        // ByteStream.readFrom is used as a byte count here, while writeTo below uses
        // header.writeTo's result as the new offset.
        start += this.header.readFrom(array, start);
        this.reserved = new byte[10];
        // Short records carry the numeric fields; longer ones carry a secondary name instead.
        if (array.length - shiftStart <= 160 * 2) {
            this.name = this.readString(array, start, 64);
            start += 128;
            this.shortName = this.readString(array, start, 32);
            start += 64;
            this.index = BinaryCodec.readInt(array, start);
            start += 4;
            this.size = BinaryCodec.readInt(array, start);
            start += 4;
            this.timestamp = BinaryCodec.readInt(array, start);
            // Eight bytes are skipped, so the 4 bytes after timestamp are not read; writeTo puts a
            // zero int in that slot.
            start += 8;
            this.checksum = BinaryCodec.readInt(array, start);
            start += 4;
            this.crc = BinaryCodec.readInt(array, start);
            start += 4;

            for(int i = 0; i < 10; ++i) {
                this.reserved[i] = array[start++];
            }

            start += 2;
        } else {
            this.name = this.readString(array, start, 64);
            start += 128;
            this.shortName = this.readString(array, start, 32);
            start += 64;
            this.secondaryName = this.readString(array, start, 32);
            start += 64;
        }

        return start - shiftStart;
    }

    public int writeTo(byte[] array, int start) {
        start = this.header.writeTo(array, start);
        // Names longer than 64 chars are cut to 64 and shorter ones are zero-padded, e.g. "AB"
        // writes 4 bytes, then 124 zero bytes fill the 128-byte field.
        int l = this.name.length() < 64 ? this.name.length() : 64;

        int i;
        for(i = 0; i < l; ++i) {
            BinaryCodec.writeChar(array, start, this.name.charAt(i));
            start += 2;
        }

        if (l < 64) {
            Arrays.fill(array, start, start + (64 - l) * 2, (byte)0);
        }

        start += (64 - l) * 2;
        // Same rule with a 32-char, 64-byte field; name and shortName must be non-null here, which
        // the no-argument constructor does not ensure.
        l = this.shortName.length() < 32 ? this.shortName.length() : 32;

        for(i = 0; i < l; ++i) {
            BinaryCodec.writeChar(array, start, this.shortName.charAt(i));
            start += 2;
        }

        if (l < 32) {
            Arrays.fill(array, start, start + (32 - l) * 2, (byte)0);
        }

        start += (32 - l) * 2;
        BinaryCodec.writeInt(array, start, this.index);
        start += 4;
        BinaryCodec.writeInt(array, start, this.size);
        start += 4;
        BinaryCodec.writeInt(array, start, this.timestamp);
        start += 4;
        BinaryCodec.writeInt(array, start, 0);
        start += 4;
        BinaryCodec.writeInt(array, start, this.checksum);
        start += 4;
        BinaryCodec.writeInt(array, start, this.crc);
        start += 4;
        // reserved must hold at least 10 bytes; readFrom and the ByteStream constructor both
        // allocate exactly 10.
        System.arraycopy(this.reserved, 0, array, start, 10);
        return start + 10;
    }
}
