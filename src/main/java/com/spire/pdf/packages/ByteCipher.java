package com.spire.pdf.packages;

/**
 * A stream cipher: keyed once, then it encrypts or decrypts byte by byte.
 */
public interface ByteCipher
{
    String getAlgorithmName();

    void init(boolean forEncryption, CipherParameters params) throws IllegalArgumentException;

    byte processByte(byte input);

    int processBytes(byte[] inBuf, int inOff, int len, byte[] out, int outOff) throws DataLengthException;

    void reset();
}
