/*
 * Reads and writes one record made of a fixed 40-byte header, a text payload and an optional array
 * of 32-bit indices. The header holds the origin (8 bytes), text length, data offset, count,
 * bounds (16 bytes) and index offset; the fields not given a size take 4 bytes each. The unicode
 * flag chooses between the label as two-byte characters and the raw data bytes. The inherited
 * fields origin, label, data, count, bounds and indices carry values between readFrom, writeTo and
 * getSize.
 */
package com.spire.pdf.packages;

import com.spire.pdf.tables.table.DataColumnCollection;

import java.io.UnsupportedEncodingException;

public final class PackedRecord extends ImageRegion {
    /**
     * Starts from the 40-byte header, adds the padding that brings offset to an even value in
     * unicode mode, then one or two bytes per label character; with indices the total is passed
     * through alignTo4 before adding 4 bytes per index. Example, if padToEven(5) is 6 and
     * alignTo4(47) is 48: unicode, offset 5, a 3-character label and 2 indices give 41 + 6 = 47,
     * then 48 + 8 = 56.
     */
    public int getSize(boolean unicode, int offset) {
        int lenSize = 40;
        if (unicode) {
            lenSize = 40 + (BinaryCodec.padToEven(offset) - offset);
        }
        if (this.indices == null) {
            return lenSize + (this.label.length() * (unicode ? 2 : 1));
        }
        return BinaryCodec.alignTo4(lenSize + (this.label.length() * (unicode ? 2 : 1))) + (this.indices.length * 4);
    }

    /**
     * Returns cursor - start, where cursor ends just past the last item read. In non-unicode mode
     * with no indices, cursor stays at the start of the data, because the copy does not advance
     * it.
     */
    public int readFrom(byte[] buffer, int offset, int baseOffset, boolean unicode) throws ParseException4 {
        int start = offset;
        int startOff = offset;
        int pos = offset + 8;
        this.origin = BinaryCodec.readPointInt(buffer, startOff);
        int strLen = BinaryCodec.readInt(buffer, pos);
        int pos2 = pos + 4;
        int dataOff = BinaryCodec.readInt(buffer, pos2);
        int pos3 = pos2 + 4;
        this.count = BinaryCodec.readInt(buffer, pos3);
        int pos4 = pos3 + 4;
        this.bounds = BinaryCodec.readRectangleInt(buffer, pos4);
        int pos5 = pos4 + 16;
        int indexOff = BinaryCodec.readInt(buffer, pos5);
        // The payload and index positions are baseOffset plus the stored offsets, not positions
        // relative to offset.
        int cursor = baseOffset + dataOff;
        if (!unicode) {
            this.data = copyBytes(buffer, cursor, strLen);
        } else {
            try {
                // Reads strLen two-byte units. If the charset name is not supported, the fallback
                // reads the same units one char at a time.
                this.label = new String(buffer, cursor, strLen * 2, DataColumnCollection.decodeString(""));
                cursor += strLen * 2;
            } catch (UnsupportedEncodingException e) {
                char[] chars = new char[strLen];
                int charIndex = 0;
                for (int n = 0; n < strLen; n++) {
                    int slot = charIndex;
                    charIndex++;
                    char readChar = BinaryCodec.readChar(buffer, cursor);
                    cursor += 2;
                    chars[slot] = readChar;
                }
                this.label = new String(chars);
            }
        }
        if (indexOff > 0) {
            cursor = baseOffset + indexOff;
            int indexCount = strLen;
            // Bit 8192 of count doubles the number of indices: a 5-character label with that bit
            // set reads 10 ints.
            if ((this.count & 8192) != 0) {
                indexCount *= 2;
            }
            this.indices = new int[indexCount];
            int idxPos = 0;
            for (int n = 0; n < this.indices.length; n++) {
                int[] target = this.indices;
                int slot = idxPos;
                idxPos++;
                target[slot] = BinaryCodec.readInt(buffer, cursor);
                cursor += 4;
            }
        }
        return cursor - start;
    }

    public int writeTo(byte[] buffer, int offset, int baseOffset, boolean unicode) {
        int start = offset;
        int startOff = offset;
        int pos = offset + 8;
        BinaryCodec.writePointInt(buffer, startOff, this.origin);
        BinaryCodec.writeInt(buffer, pos, this.label.length());
        int pos2 = pos + 4;
        // The stored data offset includes baseOffset and is padded to even in unicode mode;
        // indexOffset, when indices exist, is aligned after the data offset plus the payload
        // length.
        int dataOffset = 40 + baseOffset;
        byte[] byteArr = null;
        if (unicode) {
            try {
                byteArr = this.label.getBytes(ShapeStyle.decodeString(""));
                dataOffset = BinaryCodec.padToEven(dataOffset);
            } catch (Exception e) {
            }
        } else {
            byteArr = this.data;
        }
        int indexOffset = 0;
        if (this.indices != null) {
            indexOffset = BinaryCodec.alignTo4(dataOffset + byteArr.length);
        }
        int pos3 = pos2 + 4;
        BinaryCodec.writeInt(buffer, pos2, dataOffset);
        int pos4 = pos3 + 4;
        BinaryCodec.writeInt(buffer, pos3, this.count);
        int pos5 = pos4 + 16;
        BinaryCodec.writeRectangleInt(buffer, pos4, this.bounds);
        // The payload is copied right after the header at offset + 40, whatever data offset value
        // was written above.
        int cursor = pos5 + 4;
        BinaryCodec.writeInt(buffer, pos5, indexOffset);
        System.arraycopy(byteArr, 0, buffer, cursor, byteArr.length);
        cursor += byteArr.length;
        if (indexOffset > 0) {
            // Translates the index position back into this buffer by removing baseOffset and
            // adding start.
            cursor = indexOffset - baseOffset + start;
            int idxPos = 0;
            for (int n = 0; n < this.indices.length; n++) {
                int slot = idxPos;
                idxPos++;
                BinaryCodec.writeInt(buffer, cursor, this.indices[slot]);
                cursor += 4;
            }
        }
        // Returns the absolute buffer position after the last byte written, while readFrom returns
        // a length.
        return cursor;
    }
}
