package com.spire.pdf.packages;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A {@link Digest} over the JDK's message digest of the given name (MD5, SHA-1, SHA-256, ...).
 */
public class MessageDigestAdapter implements Digest {
    private final MessageDigest digest;

    public MessageDigestAdapter(String algorithm) {
        try {
            digest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException("unknown digest: " + algorithm, e);
        }
    }

    @Override
    public String getAlgorithmName() {
        return digest.getAlgorithm();
    }

    @Override
    public int getDigestSize() {
        return digest.getDigestLength();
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
        byte[] hash = digest.digest();
        System.arraycopy(hash, 0, out, outOff, hash.length);
        return hash.length;
    }

    @Override
    public void reset() {
        digest.reset();
    }
}
