package com.spire.pdf.packages;

/**
 * A key of the CCA2-secure McEliece conversions: private or public, with the digest the
 * conversion hashes with.
 */
public class CipherParameters3 extends ContextBase {
    private final Digest digest;

    public CipherParameters3(boolean isPrivate, Digest digest) {
        super(isPrivate);
        this.digest = digest;
    }

    /** The digest, reset for a new use. */
    public Digest getDigest() {
        // Reset on every get, so state left by an earlier use never carries into the next hash.
        digest.reset();
        return digest;
    }
}
