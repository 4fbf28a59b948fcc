/*
 * Holds the four 16-bit scale fields of an 8-byte record body. writeBytes fills them from a byte
 * array, and readBytes puts them back in the same order, y denominator first, so a round trip
 * keeps every field in place.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/** A metafile record whose body is four 16-bit words: the x and y numerators and denominators of a scale (the window and viewport extent scales), written last field first. */
public abstract class RecordBase2 extends AbstractDecoder {
    public short yNumerator;
    public short yDenominator;
    public short xNumerator;
    public short xDenominator;

    @Override
    public void writeBytes(byte[] data, int offset, int count) throws EncodingException, IOException {
        this.yDenominator = BinaryCodec.readShort(data, offset);
        offset += 2;
        this.yNumerator = BinaryCodec.readShort(data, offset);
        offset += 2;
        this.xDenominator = BinaryCodec.readShort(data, offset);
        offset += 2;
        this.xNumerator = BinaryCodec.readShort(data, offset);
        offset += 2;
    }

    /**
     * The arguments come x first, unlike the byte order: new RecordBase2(1, 2, 3, 4) sets
     * xNumerator 1, xDenominator 2, yNumerator 3 and yDenominator 4, which readBytes writes as 4,
     * 3, 2, 1.
     */
    public RecordBase2(short v1, short v2, short v3, short v4) {
        super();
        this.xNumerator = v1;
        this.xDenominator = v2;
        this.yNumerator = v3;
        this.yDenominator = v4;
    }

    public RecordBase2() {
        super();
    }

    @Override
    public int getCapacity() {
        return 8;
    }

    @Override
    public int readBytes(byte[] data, int offset) {
        // Returns offset plus 8, the end of the body, matching getCapacity.
        BinaryCodec.writeShort(data, offset, this.yDenominator);
        offset += 2;
        BinaryCodec.writeShort(data, offset, this.yNumerator);
        offset += 2;
        BinaryCodec.writeShort(data, offset, this.xDenominator);
        offset += 2;
        BinaryCodec.writeShort(data, offset, this.xNumerator);
        offset += 2;
        return offset;
    }
}
