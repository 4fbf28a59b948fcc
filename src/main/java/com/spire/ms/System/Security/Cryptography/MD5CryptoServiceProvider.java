/*
 * Computes MD5 with a MessageDigest of its own, created along with each instance.
 */
package com.spire.ms.System.Security.Cryptography;

import java.security.MessageDigest;

/**
 * The MD5 hash over the JDK's "MD5" message digest.
 */
public class MD5CryptoServiceProvider extends MD5 {
    private final MessageDigest digest = JdkHashAlgorithm.newDigest("MD5");

    public MD5CryptoServiceProvider() {
    }

    public static MD5 create() {
        return new MD5CryptoServiceProvider();
    }

    @Override
    public void hashCore(byte[] array, int ibStart, int cbSize) {
        this.digest.update(array, ibStart, cbSize);
    }

    @Override
    public byte[] hashFinal() {
        // digest() also resets the MessageDigest, so the next hash starts clean even without
        // initialize.
        return this.digest.digest();
    }

    @Override
    public void initialize() {
        this.digest.reset();
    }
}
