package com.spire.pdf.packages;

/**
 * A key wrapper: after init (true to wrap, false to unwrap) it wraps or unwraps one whole key at a time.
 */
public interface BlockCipher6 {
    String getAlgorithmName();

    void init(boolean forWrapping, CipherParameters param);

    byte[] wrap(byte[] in, int inOff, int inLen);

    /**
     * May throw CipherException when the input cannot be unwrapped to a key.
     */
    byte[] unwrap(byte[] in, int inOff, int inLen) throws CipherException;
}
