/*
 * Supplies random bytes from a java.security.SecureRandom created in each constructor. It can be
 * seeded from given bytes or from the ASCII bytes of a string, and the BuilderTag constructor
 * ignores its argument. getBytes fills an array directly, while getNonZeroBytes draws batches and
 * keeps only the non-zero bytes until the array is full.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.RandomNumberGenerator;

import java.security.SecureRandom;
import java.util.Random;

public final class RandomBytes extends RandomNumberGenerator {
    private Random random;
    
    // Intentionally empty; called after every use of the generator.
    private void resetState() {
    }
    
    public RandomBytes() {
        this.random = new SecureRandom();
        this.resetState();
    }
    
    public RandomBytes(final byte[] seed) {
        if (seed == null) {
            this.random = new SecureRandom();
        }
        else {
            this.random = new SecureRandom(seed);
        }
        this.resetState();
    }
    
    public RandomBytes(final BuilderTag parameters) {
        this.random = new SecureRandom();
        this.resetState();
    }
    
    public RandomBytes(final String providerName) {
        if (providerName == null) {
            this.random = new SecureRandom();
        }
        else {
            // The string is used only as ASCII seed material, not to choose a provider.
            this.random = new SecureRandom(CodePage2.getAsciiEncoding().encode(providerName));
        }
        this.resetState();
    }
    
    @Override
    public void getBytes(final byte[] data) {
        if (data == null) {
            throw new NullArgumentException("data");
        }
        this.random.nextBytes(data);
        this.resetState();
    }
    
    @Override
    public void getNonZeroBytes(final byte[] data) {
        if (data == null) {
            throw new NullArgumentException("data");
        }
        // Draws twice the needed length per round; e.g. for 4 bytes, an 8-byte batch with 3
        // non-zero bytes fills 3 slots and the next batch supplies the rest. A zero-length array
        // returns at once.
        final byte[] buffer = new byte[data.length * 2];
        int count = 0;
        while (count < data.length) {
            this.random.nextBytes(buffer);
            this.resetState();
            for (int idx = 0; idx < buffer.length && count != data.length; ++idx) {
                if (buffer[idx] != 0) {
                    data[count++] = buffer[idx];
                }
            }
        }
    }
}
