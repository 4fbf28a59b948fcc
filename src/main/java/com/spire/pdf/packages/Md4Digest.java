/*
 * Adapts Bouncy Castle's MD4 to DigestBase: hashCore feeds bytes, hashFinal returns the 16-byte
 * hash, and initialize resets the state for a new message.
 */
package com.spire.pdf.packages;

import org.bouncycastle.crypto.digests.MD4Digest;

/**
 * The MD4 hash (RFC 1320) over the Bouncy Castle digest.
 */
public class Md4Digest extends DigestBase {
    private final MD4Digest digest = new MD4Digest();

    @Override
    public void hashCore(byte[] array, int ibStart, int cbSize) {
        this.digest.update(array, ibStart, cbSize);
    }

    @Override
    public byte[] hashFinal() {
        byte[] hash = new byte[this.digest.getDigestSize()];
        // Bouncy Castle's doFinal also resets the digest, so the next message starts clean.
        this.digest.doFinal(hash, 0);
        return hash;
    }

    @Override
    public void initialize() {
        this.digest.reset();
    }
}
