package com.spire.ms.System.Security.Cryptography;

import java.security.MessageDigest;

/**
 * The bare SHA-1 engine that SHA-1 implementations delegate to, over the JDK's message digest.
 */
public class SHA1Internal {
    /**
     * Not a HashAlgorithm: no state or dispose checks. hashFinal also resets the digest, as
     * MessageDigest.digest does.
     */
    private final MessageDigest digest = JdkHashAlgorithm.newDigest("SHA-1");

    public SHA1Internal() {
    }

    public void hashCore(byte[] array, int ibStart, int cbSize) {
        this.digest.update(array, ibStart, cbSize);
    }

    public byte[] hashFinal() {
        return this.digest.digest();
    }

    public void initialize() {
        this.digest.reset();
    }
}
