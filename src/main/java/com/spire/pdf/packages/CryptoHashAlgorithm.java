package com.spire.pdf.packages;

/**
 * The base of a streaming message digest: data is fed in with update, finish pads the message,
 * returns the digest and starts over, and reset drops what was fed in.
 */
public abstract class CryptoHashAlgorithm {
    /** Adds count bytes of buffer, from index on, to the message. */
    public abstract void update(byte[] buffer, int index, int count);

    /** The digest of the message fed in so far; the algorithm is then ready for a new message. */
    public abstract byte[] finish();

    /** Forgets the message fed in so far. */
    public abstract void reset();
}
