package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Integer functions of the code-based cipher: primality, greatest common divisor, the multiplicative
 * order of an element modulo a prime, byte counts and binomial coefficients.
 */
public final class BitMath {
    private BitMath() {
    }

    /** Whether n is a prime number. */
    public static boolean isPrime(int n) {
        if (n < 2) {
            return false;
        }
        if (n < 4) {
            return true;
        }
        if (n % 2 == 0 || n % 3 == 0) {
            return false;
        }
        // Beyond 2 and 3 every prime is 6k - 1 or 6k + 1, so only 5, 7, 11, 13 and so on are
        // tried; i is long so i * i cannot overflow near Integer.MAX_VALUE.
        for (long i = 5; i * i <= n; i += 6) {
            if (n % i == 0 || n % (i + 2) == 0) {
                return false;
            }
        }
        return true;
    }

    /** The greatest common divisor of a and b. */
    public static int gcd(int a, int b) {
        a = Math.abs(a);
        b = Math.abs(b);
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return a;
    }

    /** The multiplicative order of g modulo p: the least j with g^j = 1 (mod p). */
    public static int order(int g, int p) {
        // Java's % keeps the sign of g, so a negative g is moved into 0..p-1 before the loop.
        int b = g % p;
        if (b < 0) {
            b += p;
        }
        if (b == 0) {
            throw new IllegalArgumentException(g + " is not an element of the multiplicative group modulo " + p);
        }
        // Counts powers until 1: order(2, 7) steps through 2, 4, 1 and returns 3.
        int j = 1;
        while (b != 1) {
            // The long product keeps b * g from overflowing when p is near 2^31.
            b = (int) (((long) b * g) % p);
            if (b < 0) {
                b += p;
            }
            j++;
        }
        return j;
    }

    /** The number of bytes needed to write n (at least one). */
    public static int bitsNeeded(int n) {
        if (n == 0) {
            return 1;
        }
        int m = n < 0 ? -n : n;
        int d = 0;
        // Counts 8-bit groups: 255 needs 1, 256 needs 2. The unsigned shift ends the loop even for
        // Integer.MIN_VALUE, whose negation stays negative.
        while (m != 0) {
            d++;
            m >>>= 8;
        }
        return d;
    }

    /** The binomial coefficient n over t. */
    public static BigInteger modulusOf(int n, int t) {
        if (t < 0 || t > n) {
            return BigInteger.ZERO;
        }
        BigInteger result = BigInteger.ONE;
        for (int i = 1; i <= t; i++) {
            // Multiplying before dividing keeps every division exact, as the value after step i is
            // C(n-t+i, i): C(5, 2) goes 4, then 4 * 5 / 2 = 10.
            result = result.multiply(BigInteger.valueOf(n - t + i)).divide(BigInteger.valueOf(i));
        }
        return result;
    }
}
