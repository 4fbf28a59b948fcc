package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * Random bytes for keys, initialisation vectors and salts, from one shared secure random source.
 */
public final class CryptoHelper {
    /**
     * One SecureRandom serves every caller; SecureRandom may be used from several threads at once.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private CryptoHelper() {
    }

    /** A new random key of the given number of bytes. */
    public static byte[] newKeyBytes(int length) {
        return randomBytes(length);
    }

    /** A new random initialisation vector of the given number of bytes. */
    public static byte[] newIvBytes(int length) {
        return randomBytes(length);
    }

    /** A new random salt of the given number of bytes. */
    public static byte[] generateSalt(int length) {
        return randomBytes(length);
    }

    private static byte[] randomBytes(int length) {
        // A negative length throws NegativeArraySizeException; zero gives an empty array.
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
