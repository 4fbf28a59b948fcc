/*
 * An MD5 hash driven in steps: initialize resets the JDK digest, hashCore feeds it a byte range,
 * and hashFinal returns the 16-byte result, which also resets the digest for the next run.
 */
package com.spire.pdf.packages;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The MD5 hash over the JDK's "MD5" message digest.
 */
public class DefaultHashImpl extends DefaultHash {
    private final MessageDigest digest;

    public DefaultHashImpl() {
        try {
            this.digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so a failure here is reported as an illegal
            // state rather than as a checked exception.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void hashCore(byte[] array, int ibStart, int cbSize) {
        this.digest.update(array, ibStart, cbSize);
    }

    @Override
    public byte[] hashFinal() {
        return this.digest.digest();
    }

    @Override
    public void initialize() {
        this.digest.reset();
    }
}
