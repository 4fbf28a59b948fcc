package com.spire.pdf.packages;

/**
 * The encoding a KanaEncoderBase's codes are given in: DEFAULT, the JIS X 0208 two-byte codes.
 */
public enum KanaEncodingType {
    /**
     * This is the only constant, so any non-null encoding is this one.
     */
    DEFAULT
}
