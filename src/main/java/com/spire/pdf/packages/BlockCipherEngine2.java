/*
 * Feeds bytes straight into one JDK SHA-1 MessageDigest and copies its 20-byte result out, so
 * update, doFinal and reset act only on that digest's state.
 */
package com.spire.pdf.packages;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The SHA-1 digest (FIPS 180-4): a 20-byte hash, over the JDK's SHA-1.
 */
public class BlockCipherEngine2 implements Digest {
    private static final int DIGEST_LENGTH = 20;

    private final MessageDigest sha1;

    public BlockCipherEngine2() {
        try {
            // Every Java platform must provide SHA-1, so this wrap should not fire in practice.
            sha1 = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-1";
    }

    @Override
    public int getDigestSize() {
        return DIGEST_LENGTH;
    }

    @Override
    public void update(byte input) {
        sha1.update(input);
    }

    @Override
    public void update(byte[] input, int inOff, int len) {
        sha1.update(input, inOff, len);
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        // digest() finishes the hash and resets the JDK digest, so the next update starts a new
        // message; out needs 20 bytes from outOff.
        System.arraycopy(sha1.digest(), 0, out, outOff, DIGEST_LENGTH);
        return DIGEST_LENGTH;
    }

    @Override
    public void reset() {
        sha1.reset();
    }
}
