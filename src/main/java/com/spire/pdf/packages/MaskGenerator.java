package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The conversions of the CCA2-secure McEliece schemes between byte strings and error vectors of
 * length n and weight t, by the combinatorial number system (ranks below n over t).
 */
public final class MaskGenerator {
    private MaskGenerator() {
    }

    /** The error vector of length n and weight t whose rank is the unsigned number m. */
    public static IntSet mask(int n, int t, byte[] m) {
        BigInteger c = BitMath.modulusOf(n, t);
        BigInteger i = new BigInteger(1, m);
        IntSet result = new IntSet(n);
        int nn = n;
        int tt = t;
        for (int j = 0; j < n; j++) {
            // If c is C(nn, tt), this makes it C(nn-1, tt), the count of vectors with position j
            // clear; e.g. C(4,2)=6 becomes 6*2/4=3.
            c = c.multiply(BigInteger.valueOf(nn - tt)).divide(BigInteger.valueOf(nn));
            nn--;
            // A rank of at least c means position j is set, and that count is taken off the rank.
            if (c.compareTo(i) <= 0) {
                result.add(j);
                i = i.subtract(c);
                tt--;
                // With as many ones left as positions, c is 1; this also keeps the division below
                // from dividing by zero.
                if (nn == tt) {
                    c = BigInteger.ONE;
                } else {
                    // From C(nn, tt+1) to C(nn, tt): multiply by tt+1, divide by nn-tt.
                    c = c.multiply(BigInteger.valueOf(tt + 1)).divide(BigInteger.valueOf(nn - tt));
                }
            }
        }
        return result;
    }

    /** The rank of the error vector vec (length n, weight t), in its fewest bytes. */
    public static byte[] unmask(int n, int t, IntSet vec) {
        int[] words = vec.getWords();
        BigInteger c = BitMath.modulusOf(n, t);
        BigInteger d = BigInteger.ZERO;
        int nn = n;
        int tt = t;
        for (int i = 0; i < n; i++) {
            c = c.multiply(BigInteger.valueOf(nn - tt)).divide(BigInteger.valueOf(nn));
            nn--;
            // Bit i is bit i & 31 of word i >> 5.
            if ((words[i >> 5] & (1 << (i & 0x1f))) != 0) {
                d = d.add(c);
                tt--;
                if (nn == tt) {
                    c = BigInteger.ONE;
                } else {
                    c = c.multiply(BigInteger.valueOf(tt + 1)).divide(BigInteger.valueOf(nn - tt));
                }
            }
        }
        // toByteArray adds a 0 sign byte when the top bit is set, e.g. 200 gives {0x00, 0xC8}; it
        // is dropped, but a zero rank stays one byte.
        byte[] bytes = d.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) {
            byte[] minimal = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, minimal, 0, minimal.length);
            return minimal;
        }
        return bytes;
    }

    /** The error vector of length n and weight t for a hash: the same map as mask. */
    public static IntSet generate(int n, int t, byte[] hash) {
        return mask(n, t, hash);
    }
}
