/*
 * Adapts a JDK MessageDigest to HashAlgorithm: data goes to update, hashFinal returns digest(),
 * and initialize resets it.
 */
package com.spire.ms.System.Security.Cryptography;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A hash algorithm over a JDK message digest.
 */
final class JdkHashAlgorithm extends HashAlgorithm {
    private final MessageDigest digest;

    JdkHashAlgorithm(String jdkName) {
        this.digest = newDigest(jdkName);
        // Bytes to bits: SHA-384 gives 48 × 8 = 384.
        this.hashSizeValue = this.digest.getDigestLength() * 8;
    }

    static MessageDigest newDigest(String jdkName) {
        try {
            return MessageDigest.getInstance(jdkName);
        } catch (NoSuchAlgorithmException e) {
            // An unavailable algorithm becomes an unchecked exception, so MD5CryptoServiceProvider
            // can call this in a field initializer.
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
