package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.util.BigIntegers;

/**
 * Big integer helpers over Bouncy Castle's: random integers in a range, random scalars modulo an
 * order, and unsigned big-endian byte forms.
 */
public final class BigIntegerBytes {

    private BigIntegerBytes() {
    }

    /** Gets a random integer in [min, max], both included. */
    public static BigInteger randomInRange(BigInteger min, BigInteger max, SecureRandom random) {
        return BigIntegers.createRandomInRange(min, max, random);
    }

    /** Gets a random scalar in [1, n - 1], as a private key or nonce modulo the order n. */
    public static BigInteger randomBelow(BigInteger n, SecureRandom random) {
        // Draws have n's bit length, so at least half of them fall below n and the loop ends
        // quickly.
        int bits = n.bitLength();
        BigInteger k;
        do {
            k = BigIntegers.createRandomBigInteger(bits, random);
        } while (k.signum() == 0 || k.compareTo(n) >= 0);
        return k;
    }

    /** Gets the value's magnitude as big-endian bytes, without a sign byte. */
    public static byte[] toBytes(BigInteger value) {
        return BigIntegers.asUnsignedByteArray(value);
    }

    /** Gets the value's magnitude as exactly length big-endian bytes. */
    public static byte[] toFixedLengthBytes(int length, BigInteger value) {
        return BigIntegers.asUnsignedByteArray(length, value);
    }
}
