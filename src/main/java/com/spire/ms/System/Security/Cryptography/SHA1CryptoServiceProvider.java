/*
 * Computes SHA-1 through one JDK MessageDigest per instance: hashCore feeds it slices of data,
 * hashFinal returns the 20-byte result, and initialize clears it for a new message.
 */
package com.spire.ms.System.Security.Cryptography;

import java.security.MessageDigest;

/**
 * The SHA1 hash over the JDK's "SHA-1" message digest.
 */
public class SHA1CryptoServiceProvider extends SHA1 {
    private final MessageDigest digest = JdkHashAlgorithm.newDigest("SHA-1");

    public SHA1CryptoServiceProvider() {
    }

    public static SHA1 create() {
        return new SHA1CryptoServiceProvider();
    }

    @Override
    public void hashCore(byte[] array, int ibStart, int cbSize) {
        this.digest.update(array, ibStart, cbSize);
    }

    @Override
    public byte[] hashFinal() {
        // MessageDigest.digest() also resets the digest, so the next hashCore call starts a fresh
        // message even without initialize.
        return this.digest.digest();
    }

    @Override
    public void initialize() {
        this.digest.reset();
    }
}
