package com.spire.pdf.packages;

/**
 * Translates data block by block between a decoded and an encoded form (for example bytes and
 * their hexadecimal digits). The methods that translate return the number of bytes written.
 */
public interface BlockCipher5 {
    /**
     * Number of bytes in one block of the encoded form.
     */
    int getEncodedBlockSize();

    int encode(byte[] input, int inOff, int length, byte[] output, int outOff);

    /**
     * Number of bytes in one block of the decoded form.
     */
    int getDecodedBlockSize();

    int decode(byte[] input, int inOff, int length, byte[] output, int outOff);
}
