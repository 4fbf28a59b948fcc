package com.spire.pdf.packages;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 (FIPS 180-4) as a {@link Digest}, computed by the platform's SHA-256 message digest.
 * (Sha256Digest here is the 28-byte SHA-224 variant.)
 */
public class Sha256Digest2 implements Digest {
    private static final int DIGEST_LENGTH = 32;

    private final MessageDigest md;

    public Sha256Digest2() {
        try {
            this.md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-256";
    }

    @Override
    public int getDigestSize() {
        return DIGEST_LENGTH;
    }

    @Override
    public void update(byte input) {
        this.md.update(input);
    }

    @Override
    public void update(byte[] input, int inOff, int len) {
        this.md.update(input, inOff, len);
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        byte[] hash = this.md.digest();
        System.arraycopy(hash, 0, out, outOff, DIGEST_LENGTH);
        return DIGEST_LENGTH;
    }

    @Override
    public void reset() {
        this.md.reset();
    }
}
