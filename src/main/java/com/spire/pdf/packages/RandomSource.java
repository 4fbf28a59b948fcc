/*
 * Static helpers for integer modular arithmetic, a shuffled ternary coefficient array,
 * exact-length stream reads, a platform check cached from system properties, and a choice between
 * two random codec builders.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RandomSource {
    private static volatile boolean platformResult;
    private static volatile boolean platformChecked;

    public static int mod(int a, int b) {
        // Java's % keeps the sign of the dividend, so for b > 0 this shifts a into 0..b-1 before
        // the gcd step; mod(-3, 7) normalizes a to 4.
        a %= b;
        if (a < 0) {
            a += b;
        }
        ExtendedEuclidResult result = ExtendedEuclidResult.extendedGcd(a, b);
        return result.coefficientX;
    }

    public static int[] randomTernaryArray(int length, int size1, int size2, SecureRandom random) {
        Integer coeff1 = Integer.valueOf(1);
        Integer coeffM1 = Integer.valueOf(-1);
        Integer coeff0 = Integer.valueOf(0);
        // Example: length 5, size1 2 and size2 1 give [1, 1, -1, 0, 0] before shuffling; if size1
        // + size2 exceeds length, only the first length entries after the shuffle are kept.
        List arr = new ArrayList();

        for (int i = 0; i < size1; i++) {
            arr.add(coeff1);
        }

        for (int i = 0; i < size2; i++) {
            arr.add(coeffM1);
        }

        while (arr.size() < length) {
            arr.add(coeff0);
        }

        Collections.shuffle(arr, random);

        int[] intArray = new int[length];
        for (int i = 0; i < length; i++) {
            intArray[i] = (Integer) arr.get(i);
        }
        return intArray;
    }

    public static int modPow(int base, int exponent, int modulus) {
        int result = 1;

        // Multiplies once per unit of exponent, reducing at each step: modPow(3, 4, 5) runs 3, 4,
        // 2, 1. An exponent of zero returns 1. Each step is exact only while (modulus - 1) * base
        // fits in an int.
        for (int i = 0; i < exponent; i++) {
            result = result * base % modulus;
        }

        return result;
    }

    public static byte[] readFully(InputStream dataIn, int requested) throws IOException {
        byte[] arr = new byte[requested];
        // Only one read call is made, so any short read, including end of stream, raises
        // IOException instead of retrying.
        if (dataIn.read(arr) != arr.length) {
            throw new IOException(ResourceStrings.decode(""));
        } else {
            return arr;
        }
    }

    public static boolean checkPlatformFlag() {
        // The result is computed on the first call and kept in the volatile fields; later calls
        // return the stored flag.
        if (!platformChecked) {
            String os = System.getProperty(ResourceStrings.decode(""));
            String arch = System.getProperty(ResourceStrings.decode(""));
            platformResult = ResourceStrings.decode("").equals(os) ||
                    ResourceStrings.decode("").equals(os) ||
                    ResourceStrings.decode("").equals(os) ||
                    ResourceStrings.decode("").equals(arch);
            platformChecked = true;
        }
        return platformResult;
    }

    public static long modPowLong(long base, int exponent, long modulus) {
        long result = 1L;

        for (int i = 0; i < exponent; i++) {
            result = result * base % modulus;
        }

        return result;
    }

    public static Matrix createCodec(int n, int df, int m, boolean fast, SecureRandom random) {
        return !fast ? MatrixFactory.random(n, df, m, random) : ProductFormPolynomial.random(n, df, m, random);
    }

}
