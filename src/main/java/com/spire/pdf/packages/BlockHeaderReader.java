/*
 * Parses a fixed 8-byte block header from a byte array at a given offset. It reads four short
 * fields at offsets 0, 2, 4 and 6 into the inherited BlockHeader fields and rejects headers whose
 * tag or lengths are out of range.
 */
package com.spire.pdf.packages;

public final class BlockHeaderReader extends BlockHeader {
    @Override
    public int readHeader(final byte[] array, final int n) throws ParseException4 {
        this.tagNumber = BinaryCodec.readShort(array, n);
        if (this.tagNumber < 1 || this.tagNumber > 8) {
            throw new ParseException4(ErrorMessages9.decodeText(""));
        }
        this.contentLength = BinaryCodec.readShort(array, n + 2);
        if (this.contentLength < 1) {
            throw new ParseException4(ParseMessages.decodeText(""));
        }
        this.headerLength = BinaryCodec.readShort(array, n + 4);
        if (this.headerLength < 1) {
            throw new ParseException4(ErrorMessages9.decodeText(""));
        }
        // The tag class is stored without any range check, unlike the three fields before it.
        this.tagClass = BinaryCodec.readShort(array, n + 6);
        return 8;
    }
}
