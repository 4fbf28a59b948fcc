package com.spire.pdf.packages;

/**
 * Maps the characters of one kana set to their two-byte JIS X 0208 codes (row and cell, each plus
 * 32), as HalfWidthKanaEncoder does for the half-width katakana.
 */
public abstract class KanaEncoderBase {
    /**
     * Row 5, cell 2 becomes the bytes 37 and 34 (0x25, 0x22).
     */
    protected KanaEncoderBase() {
    }

    /** The encoding the mapped codes belong to. */
    public abstract KanaEncodingType getDefaultEncoding();

    /** The JIS X 0208 code of the character; out of range for a character outside the set. */
    public abstract byte[] encodeChar(char ch);
}
