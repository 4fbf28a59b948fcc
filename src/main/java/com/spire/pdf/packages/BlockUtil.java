package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/** Big-integer helpers for the crypto code: unsigned byte forms and random values in a range. */
public final class BlockUtil {
    private static final int MAX_ITERATIONS = 1000;

    private BlockUtil() {
    }

    /** The magnitude of a non-negative value, big-endian, without a leading sign byte. */
    public static byte[] toUnsignedBytes(BigInteger value) {
        byte[] bytes = value.toByteArray();
        // toByteArray adds a zero sign byte when the top bit is set, so 255 comes as 00 ff and is
        // returned as ff; zero stays a single 00.
        if (bytes.length > 1 && bytes[0] == 0) {
            byte[] tmp = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, tmp, 0, tmp.length);
            return tmp;
        }
        return bytes;
    }

    public static byte[] toBytes(BigInteger value) {
        return toUnsignedBytes(value);
    }

    public static byte[] toFixedBytes(BigInteger value) {
        return toUnsignedBytes(value);
    }

    /** The magnitude of a non-negative value in exactly length bytes, padded with leading zeros. */
    public static byte[] toBytes(int length, BigInteger value) {
        byte[] bytes = value.toByteArray();
        // Returned as is at the right length, even with a sign byte: 255 with length 2 gives 00
        // ff.
        if (bytes.length == length) {
            return bytes;
        }
        // A value one byte too long only because of its sign byte still fits: 255 into length 1
        // gives ff.
        int start = bytes[0] == 0 && bytes.length > 1 ? 1 : 0;
        int count = bytes.length - start;
        if (count > length) {
            throw new IllegalArgumentException("The value does not fit in " + length + " bytes.");
        }
        byte[] tmp = new byte[length];
        System.arraycopy(bytes, start, tmp, length - count, count);
        return tmp;
    }

    /** A random value from min to max, both included. */
    public static BigInteger randomRange(BigInteger min, BigInteger max, SecureRandom random) {
        int cmp = min.compareTo(max);
        if (cmp >= 0) {
            if (cmp > 0) {
                throw new IllegalArgumentException("The minimum is greater than the maximum.");
            }
            // min equal to max leaves one possible value.
            return min;
        }
        // For a large min, draws from 0 to max - min and shifts, so that most draws are not
        // rejected.
        if (min.bitLength() > max.bitLength() / 2) {
            return randomRange(BigInteger.ZERO, max.subtract(min), random).add(min);
        }
        for (int i = 0; i < MAX_ITERATIONS; ++i) {
            // Uniform from 0 to 2^bitLength(max) - 1; draws outside the range are tried again.
            BigInteger x = new BigInteger(max.bitLength(), random);
            if (x.compareTo(min) >= 0 && x.compareTo(max) <= 0) {
                return x;
            }
        }
        return new BigInteger(max.subtract(min).bitLength() - 1, random).add(min);
    }

    public static BigInteger randomBigInteger(BigInteger min, BigInteger max, SecureRandom random) {
        return randomRange(min, max, random);
    }
}
