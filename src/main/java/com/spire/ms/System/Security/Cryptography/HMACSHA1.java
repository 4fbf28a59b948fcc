/*
 * Sends each HashAlgorithm step straight to a JDK Mac. Every key change builds a new Mac, and the
 * default constructor draws a random key.
 */
package com.spire.ms.System.Security.Cryptography;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.security.GeneralSecurityException;

/**
 * HMAC with SHA-1, over the JDK's "HmacSHA1" MAC.
 */
public class HMACSHA1 extends KeyedHashAlgorithm {
    private Mac mac;

    public HMACSHA1() {
        this(randomKey());
    }

    public HMACSHA1(byte[] key) {
        this.hashSizeValue = 160;
        setKey(key);
    }

    private static byte[] randomKey() {
        // 64 bytes is SHA-1's block size, so HMAC uses this key as it is, without hashing it
        // first.
        byte[] key = new byte[64];
        new java.security.SecureRandom().nextBytes(key);
        return key;
    }

    @Override
    public void setKey(byte[] value) {
        // The superclass call comes first, so a key change while a hash is under way fails before
        // the Mac is replaced. It also keeps the copy that getKey returns.
        super.setKey(value);
        try {
            this.mac = Mac.getInstance("HmacSHA1");
            // an empty key is legal for HMAC but not for SecretKeySpec: HMAC pads keys with zeros
            this.mac.init(new SecretKeySpec(value.length == 0 ? new byte[1] : value, "HmacSHA1"));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void hashCore(byte[] array, int ibStart, int cbSize) {
        this.mac.update(array, ibStart, cbSize);
    }

    @Override
    public byte[] hashFinal() {
        return this.mac.doFinal();
    }

    @Override
    public void initialize() {
        this.mac.reset();
    }
}
