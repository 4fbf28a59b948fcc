package com.aspose.email.internal.cryptography;

import java.security.SecureRandom;

/**
 * Cryptographically strong random bytes.
 */
public class RandomNumberGenerator {
    private final SecureRandom random = new SecureRandom();

    protected RandomNumberGenerator() {
    }

    /**
     * Each call gives a new generator with its own SecureRandom.
     */
    public static RandomNumberGenerator create() {
        return new RandomNumberGenerator();
    }

    /**
     * Fills the array with random bytes.
     */
    public void getBytes(byte[] data) {
        random.nextBytes(data);
    }

    /**
     * Fills the array with random bytes none of which is zero.
     */
    public void getNonZeroBytes(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            byte b;
            do {
                // A zero is redrawn rather than remapped, so each of the values 1..255 stays
                // equally likely; about 1 draw in 256 repeats.
                b = (byte) random.nextInt(256);
            } while (b == 0);
            data[i] = b;
        }
    }
}
