/*
 * Lets a Bouncy Castle ExtendedDigest be used as a CountableSource. Every hashing call is passed
 * to it unchanged, so bytes go in through update and the hash comes out through doFinal.
 */
package com.spire.pdf.packages;

import org.bouncycastle.crypto.ExtendedDigest;

/**
 * A Bouncy Castle digest seen as a CountableSource: the count is the digest's internal block
 * length in bytes.
 */
public class ExtendedDigestAdapter implements CountableSource {
    /**
     * The wrapped digest. Its running state is the adapter's state, so any use of it elsewhere
     * also changes what this adapter hashes.
     */
    private final ExtendedDigest digest;

    public ExtendedDigestAdapter(ExtendedDigest digest) {
        this.digest = digest;
    }

    @Override
    public int getCount() {
        // This is the block length, for example 64 for SHA-256, not the digest size of 32 that
        // getDigestSize returns.
        return digest.getByteLength();
    }

    @Override
    public String getAlgorithmName() {
        return digest.getAlgorithmName();
    }

    @Override
    public int getDigestSize() {
        return digest.getDigestSize();
    }

    @Override
    public void update(byte input) {
        digest.update(input);
    }

    @Override
    public void update(byte[] input, int inOff, int len) {
        digest.update(input, inOff, len);
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        return digest.doFinal(out, outOff);
    }

    @Override
    public void reset() {
        digest.reset();
    }
}
