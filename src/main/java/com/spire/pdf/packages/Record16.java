package com.spire.pdf.packages;

/**
 * The 32-bit form of the header that may stand before a metafile (METAFILEPICT: mapping mode,
 * x and y extents, metafile handle, four bytes each); {@link BlockHeaderReader} reads the 16-bit
 * form. WmfReader takes this form when the high word of the mapping mode is zero.
 */
public final class Record16 extends BlockHeader {
    @Override
    public int readHeader(final byte[] array, final int n) throws ParseException4 {
        // Four bytes are read but kept as a short, and must be 1 to 8.
        this.tagNumber = (short) BinaryCodec.readInt(array, n);
        if (this.tagNumber < 1 || this.tagNumber > 8) {
            throw new ParseException4(ErrorMessages9.decodeText(""));
        }
        this.contentLength = BinaryCodec.readInt(array, n + 4);
        // The second and third fields must be positive; the fourth is not checked.
        if (this.contentLength < 1) {
            throw new ParseException4(ParseMessages.decodeText(""));
        }
        this.headerLength = BinaryCodec.readInt(array, n + 8);
        if (this.headerLength < 1) {
            throw new ParseException4(ErrorMessages9.decodeText(""));
        }
        this.tagClass = BinaryCodec.readInt(array, n + 12);
        // Four fields of four bytes each make the 16 bytes consumed.
        return 16;
    }
}
