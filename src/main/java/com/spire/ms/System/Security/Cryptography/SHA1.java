package com.spire.ms.System.Security.Cryptography;

/**
 * The SHA1 hash (160 bits).
 */
public abstract class SHA1 extends HashAlgorithm {
    protected SHA1() {
        this.hashSizeValue = 160;
    }

    public static SHA1 create() {
        return new SHA1CryptoServiceProvider();
    }

    /** The SHA1 implementation of the given name; the JDK-backed one for any name. */
    public static SHA1 Create(String name) {
        return create();
    }
}
