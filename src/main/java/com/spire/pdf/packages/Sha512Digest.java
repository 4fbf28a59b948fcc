package com.spire.pdf.packages;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-512 (FIPS 180-4) as a {@link Digest}, computed by the platform's SHA-512 message digest.
 */
public class Sha512Digest implements Digest {
    private static final int DIGEST_LENGTH = 64;

    private final MessageDigest md;

    public Sha512Digest() {
        try {
            this.md = MessageDigest.getInstance("SHA-512");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-512";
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
