/*
 * Fills byte arrays with random data through two abstract methods; create() returns an anonymous
 * subclass that holds one SecureRandom for its lifetime, and its getNonZeroBytes fills the whole
 * array first, then redraws any zero byte.
 */
package com.spire.ms.System.Security.Cryptography;

import java.security.SecureRandom;

/**
 * A source of cryptographically strong random bytes.
 */
public abstract class RandomNumberGenerator {
    protected RandomNumberGenerator() {
    }

    /** A generator over the JDK's {@link SecureRandom}. */
    public static RandomNumberGenerator create() {
        return new RandomNumberGenerator() {
            private final SecureRandom random = new SecureRandom();

            @Override
            public void getBytes(byte[] data) {
                this.random.nextBytes(data);
            }

            @Override
            public void getNonZeroBytes(byte[] data) {
                this.random.nextBytes(data);
                for (int i = 0; i < data.length; i++) {
                    // Each zero byte is redrawn from 0 to 255 until it is nonzero, so the loop has
                    // no fixed bound; a draw of 200 casts to -56, which is kept because it is
                    // nonzero.
                    while (data[i] == 0) {
                        data[i] = (byte) this.random.nextInt(256);
                    }
                }
            }
        };
    }

    public abstract void getBytes(byte[] data);

    public abstract void getNonZeroBytes(byte[] data);
}
