package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Random big integers in a range.
 */
public final class BigIntegerUtil {

    private static final int MAX_ITERATIONS = 1000;

    private BigIntegerUtil() {
    }

    /** Gets a random integer in [min, max], both included. */
    public static BigInteger randomInRange(BigInteger min, BigInteger max, SecureRandom random) {
        int cmp = min.compareTo(max);
        if (cmp >= 0) {
            if (cmp > 0) {
                throw new IllegalArgumentException("'min' may not be greater than 'max'");
            }
            return min;
        }
        if (min.bitLength() > max.bitLength() / 2) {
            return randomInRange(BigInteger.ZERO, max.subtract(min), random).add(min);
        }
        for (int i = 0; i < MAX_ITERATIONS; ++i) {
            BigInteger x = new BigInteger(max.bitLength(), random);
            if (x.compareTo(min) >= 0 && x.compareTo(max) <= 0) {
                return x;
            }
        }
        // fall back to a faster (restricted) method
        return new BigInteger(max.subtract(min).bitLength() - 1, random).add(min);
    }

    /** Gets a random scalar in [1, n - 1], as a private key or nonce modulo the order n. */
    public static BigInteger randomBelow(BigInteger n, SecureRandom random) {
        int bits = n.bitLength();
        BigInteger k;
        do {
            k = new BigInteger(bits, random);
        } while (k.signum() == 0 || k.compareTo(n) >= 0);
        return k;
    }
}
