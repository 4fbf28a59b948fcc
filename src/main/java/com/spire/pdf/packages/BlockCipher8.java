package com.spire.pdf.packages;

/**
 * A stream cipher: keyed once, then it encrypts or decrypts byte by byte (returnByte, or
 * processBytes for a run of bytes).
 */
public interface BlockCipher8
{
    String getAlgorithmName();

    /**
     * Keys the cipher; the flag picks encryption or decryption.
     */
    void init(boolean forEncryption, CipherParameters params) throws IllegalArgumentException;

    /**
     * Transforms one byte and moves the keystream on by one byte.
     */
    byte returnByte(byte input);

    int processBytes(byte[] inBuf, int inOff, int len, byte[] out, int outOff) throws DataLengthException;

    void reset();

    /** A stream cipher works on no blocks: 0. */
    default int getBlockSize() {
        return 0;
    }
}
