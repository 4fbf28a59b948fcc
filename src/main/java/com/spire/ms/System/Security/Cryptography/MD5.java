package com.spire.ms.System.Security.Cryptography;

/**
 * The MD5 hash (128 bits).
 */
public abstract class MD5 extends HashAlgorithm {
    protected MD5() {
        this.hashSizeValue = 128;
    }

    public static MD5 create() {
        return new MD5CryptoServiceProvider();
    }

    /** The MD5 implementation of the given name; the JDK-backed one for any name. */
    public static MD5 Create(String name) {
        return create();
    }
}
