package com.spire.pdf.packages;

/**
 * A message digest: bytes are fed in with update, and doFinal writes the hash and resets it.
 */
public interface Digest {
    /** The name of the algorithm, such as "SHA-256". */
    String getAlgorithmName();

    /** The size, in bytes, of the hash doFinal writes. */
    int getDigestSize();

    void update(byte input);

    /**
     * Feeds input[inOff] through input[inOff + len - 1].
     */
    void update(byte[] input, int inOff, int len);

    /** Finishes the hash, writes it at outOff and resets the digest; returns the bytes written. */
    int doFinal(byte[] out, int outOff);

    /** Starts again, as if nothing had been fed in. */
    void reset();
}
