/*
 * Computes SHA-256 through one JDK MessageDigest per instance: hashCore feeds it data, hashFinal
 * returns the 32-byte result and resets it, and initialize clears it; hashSizeValue is 256 bits to
 * match.
 */
package com.spire.ms.System.Security.Cryptography;

import java.security.MessageDigest;

/**
 * The SHA-256 hash over the JDK's message digest.
 */
public class SHA256Managed extends HashAlgorithm {
    private final MessageDigest digest = JdkHashAlgorithm.newDigest("SHA-256");

    public SHA256Managed() {
        this.hashSizeValue = 256;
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
