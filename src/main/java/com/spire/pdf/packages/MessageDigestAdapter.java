package com.spire.pdf.packages;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A {@link Digest} over the JDK's message digest of the given name (MD5, SHA-1, SHA-256, ...);
 * its count is the digest's input block length in bytes (128 for SHA-384 and SHA-512, else 64).
 */
public class MessageDigestAdapter implements CountableSource {
    private final MessageDigest digest;

    public MessageDigestAdapter(String algorithm) {
        try {
            // An unknown name surfaces as IllegalArgumentException, with the JDK exception kept as
            // its cause.
            digest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException("unknown digest: " + algorithm, e);
        }
    }

    private MessageDigestAdapter(MessageDigest digest) {
        this.digest = digest;
    }

    /** A digest in the same state as this one (the JDK digest cloned). */
    public MessageDigestAdapter copy() {
        try {
            // The clone carries the bytes already fed in, so both digests can go on separately. A
            // provider that refuses to clone ends in IllegalStateException.
            return new MessageDigestAdapter((MessageDigest) digest.clone());
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException("digest cannot be copied: " + digest.getAlgorithm(), e);
        }
    }

    @Override
    public String getAlgorithmName() {
        return digest.getAlgorithm();
    }

    /** The input block length in bytes, as HMAC needs it. */
    @Override
    public int getCount() {
        // Case and dashes are dropped, so "sha-384" and "SHA-512/256" both match. The truncated
        // SHA-512 variants then also get 128.
        String name = digest.getAlgorithm().toUpperCase(java.util.Locale.ROOT).replace("-", "");
        return name.equals("SHA384") || name.startsWith("SHA512") ? 128 : 64;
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
        // digest() also resets the JDK digest, so the adapter takes new input after doFinal. out
        // needs room for getDigestSize() bytes from outOff.
        byte[] hash = digest.digest();
        System.arraycopy(hash, 0, out, outOff, hash.length);
        return hash.length;
    }

    @Override
    public void reset() {
        digest.reset();
    }
}
